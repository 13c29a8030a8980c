/*
 * Describes one programmatically built DetailCommentItem row for an Epoxy list. It holds a
 * required Comment, an int index and an optional three-argument callback. Setters call onMutation,
 * and setComment records the comment in a bit that addTo checks, so a model added without ever
 * setting a comment throws IllegalStateException. bind pushes index, callback and comment onto the
 * view, or, given a previous model of this class, only those that changed; handlePostBind then
 * calls afterPropsSet. Comment and index compare by value, the callback only by presence.
 */
package com.fentalix.app.ui.bookdetail.epoxy_models;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.jvm.functions.Function3;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback;
import com.airbnb.epoxy.GeneratedModel;

import app.comment.Comment;

import java.util.BitSet;

import kotlin.Unit;

public final class DetailCommentItemModel extends EpoxyModel<DetailCommentItem> implements GeneratedModel<DetailCommentItem> {
    /**
     * Bit 0 records that setComment was called; reset clears it.
     */
    public final BitSet assignedFields = new BitSet(3);
    public Comment comment;
    /**
     * Stays 0 when setIndex is never called, and reset returns it to 0.
     */
    public int index = 0;
    public Function3<? super View, ? super Comment, ? super Integer, Unit> listener = null;

    @Override
    public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder holder, DetailCommentItem detailCommentItem, int i) {
        // Throws if the model changed after being added to the controller.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    @NonNull
    public DetailCommentItemModel setComment(@NonNull Comment comment2) {
        // No null check comes first here, so setComment(null) still marks the comment as assigned
        // and passes the addTo check.
        this.assignedFields.set(0);
        onMutation();
        this.comment = comment2;
        return this;
    }

    @NonNull
    public DetailCommentItemModel setIndex(int i) {
        onMutation();
        this.index = i;
        return this;
    }

    @NonNull
    public DetailCommentItemModel setListener(@Nullable Function3<? super View, ? super Comment, ? super Integer, Unit> bannerVisibilityListener) {
        onMutation();
        this.listener = bannerVisibilityListener;
        return this;
    }

    @NonNull
    public DetailCommentItemModel setStringId(@NonNull String str) {
        // The caller supplies the id, so each comment row needs its own string for Epoxy to tell
        // the rows apart.
        super.id(str);
        return this;
    }

    @Override
    public void handlePostBind(DetailCommentItem detailCommentItem, int i) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
        // Runs after bind has set index, callback and comment, so the view gets afterPropsSet with
        // every value in place.
        detailCommentItem.afterPropsSet();
    }

    @Override
    public void addTo(@NonNull EpoxyController epoxyController) {
        super.addTo(epoxyController);
        addWithDebugValidation(epoxyController);
        // A model added without ever calling setComment fails here with IllegalStateException.
        if (!this.assignedFields.get(0)) {
            throw new IllegalStateException("A value is required for comment");
        }
    }

    @Override
    public int getSpanSize(int i, int i2, int i3) {
        // Returning the total span count makes the row span the full width of a grid.
        return i;
    }

    @Override
    public int getViewType() {
        return 0;
    }

    @Override
    public int getDefaultLayout() {
        // The view comes from buildView, so there is no layout resource.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    @NonNull
    public View buildView(@NonNull ViewGroup viewGroup) {
        DetailCommentItem detailCommentItem = new DetailCommentItem(viewGroup.getContext());
        // The row is full width (MATCH_PARENT), and its height wraps its content.
        detailCommentItem.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        return detailCommentItem;
    }

    @Override
    public void unbind(@NonNull DetailCommentItem detailCommentItem) {
        super.unbind(detailCommentItem);
        // Only the callback is cleared; the index and comment stay on the view until the next
        // bind.
        detailCommentItem.setListener(null);
    }

    @Override
    public void bind(@NonNull DetailCommentItem detailCommentItem) {
        super.bind(detailCommentItem);
        // The index and callback go through setters, while the comment is written straight to the
        // field.
        detailCommentItem.setIndex(this.index);
        detailCommentItem.setListener(this.listener);
        detailCommentItem.comment = this.comment;
    }

    @Override
    public void bind(@NonNull DetailCommentItem detailCommentItem, @NonNull EpoxyModel<?> epoxyModel) {
        // Without a previous model of this class there is nothing to diff against, so all three
        // values are pushed.
        if (!(epoxyModel instanceof DetailCommentItemModel)) {
            super.bind(detailCommentItem);
            detailCommentItem.setIndex(this.index);
            detailCommentItem.setListener(this.listener);
            detailCommentItem.comment = this.comment;
            return;
        }
        DetailCommentItemModel detailCommentItemModel = (DetailCommentItemModel) epoxyModel;
        super.bind(detailCommentItem);
        int i = this.index;
        // The index is pushed only when it differs: previous 3 and current 4 calls setIndex(4),
        // while 4 and 4 skip the call.
        if (i != detailCommentItemModel.index) {
            detailCommentItem.setIndex(i);
        }
        // The callback is re-set only when its presence flips; two different non-null callbacks
        // are treated as equal.
        if ((this.listener == null) != (detailCommentItemModel.listener == null)) {
            detailCommentItem.setListener(this.listener);
        }
        Comment comment2 = this.comment;
        Comment comment3 = detailCommentItemModel.comment;
        // The comment is handled last, so returning early here skips nothing else; both null, or
        // equal comments, leave the view's field untouched.
        if (comment2 != null) {
            if (comment2.equals(comment3)) {
                return;
            }
        } else if (comment3 == null) {
            return;
        }
        detailCommentItem.comment = this.comment;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof DetailCommentItemModel) || !super.equals(obj)) {
            return false;
        }
        DetailCommentItemModel detailCommentItemModel = (DetailCommentItemModel) obj;
        Comment comment2 = this.comment;
        // Both null match, exactly one null fails, otherwise Comment.equals decides.
        if (comment2 == null ? detailCommentItemModel.comment != null : !comment2.equals(detailCommentItemModel.comment)) {
            return false;
        }
        if (this.index != detailCommentItemModel.index) {
            return false;
        }
        return (this.listener == null) == (detailCommentItemModel.listener == null);
    }

    /**
     * Example: with a superclass hash of 0, a null comment, index 2 and a listener set, the result
     * is (0 * 31 + 2) * 31 + 1 = 63; overflow wraps around.
     */
    @Override
    public int hashCode() {
        return ((31 * (31 * (31 * (31 * (31 * super.hashCode())))) + (this.comment != null ? this.comment.hashCode() : 0)) * 31 + this.index) * 31 + (this.listener != null ? 1 : 0);
    }

    @Override
    public String toString() {
        // Prints the comment and index, but not the callback.
        return "DetailCommentItemModel_{comment_Comment=" + this.comment + ", index_Int=" + this.index + "}" + super.toString();
    }

    @Override
    public EpoxyModel<DetailCommentItem> reset() {
        // With the bit cleared, addTo again requires setComment before a reset model can be added.
        this.assignedFields.clear();
        this.comment = null;
        this.index = 0;
        this.listener = null;
        super.reset();
        return this;
    }

    @NonNull
    public DetailCommentItemModel setSpanSize(SpanSizeOverrideCallback spanSizeOverrideCallback) {
        // Epoxy consults a span size override before getSpanSize, so setting one replaces the
        // full-width default.
        super.spanSizeOverride(spanSizeOverrideCallback);
        return this;
    }

    @Override
    public EpoxyModel<DetailCommentItem> hide() {
        super.hide();
        return this;
    }

    @Override
    public EpoxyModel<DetailCommentItem> id(CharSequence charSequence) {
        // These id overloads, together with show and hide, only narrow the return type for
        // chaining.
        super.id(charSequence);
        return this;
    }

    @Override
    public EpoxyModel<DetailCommentItem> id(CharSequence charSequence, CharSequence[] charSequenceArr) {
        super.id(charSequence, charSequenceArr);
        return this;
    }

    @Override
    public EpoxyModel<DetailCommentItem> id(long j) {
        super.id(j);
        return this;
    }

    @Override
    public void onVisibilityChanged(float f, float f2, int i, int i2, DetailCommentItem detailCommentItem) {
        super.onVisibilityChanged(f, f2, i, i2, detailCommentItem);
    }

    @Override
    public void onVisibilityStateChanged(int i, DetailCommentItem detailCommentItem) {
        super.onVisibilityStateChanged(i, detailCommentItem);
    }

    @Override
    public EpoxyModel<DetailCommentItem> id(CharSequence charSequence, long j) {
        super.id(charSequence, j);
        return this;
    }

    @Override
    public EpoxyModel<DetailCommentItem> id(Number... numberArr) {
        super.id(numberArr);
        return this;
    }

    @Override
    public EpoxyModel<DetailCommentItem> spanSizeOverride(SpanSizeOverrideCallback spanSizeOverrideCallback) {
        super.spanSizeOverride(spanSizeOverrideCallback);
        return this;
    }

    @Override
    public EpoxyModel<DetailCommentItem> id(long j, long j2) {
        super.id(j, j2);
        return this;
    }

    @Override
    public EpoxyModel<DetailCommentItem> layout(int i) {
        // Any layout id is rejected, since the view is always built in code.
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    @Override
    public EpoxyModel<DetailCommentItem> show() {
        super.show();
        return this;
    }

    @Override
    public EpoxyModel<DetailCommentItem> show(boolean z) {
        super.show(z);
        return this;
    }
}
