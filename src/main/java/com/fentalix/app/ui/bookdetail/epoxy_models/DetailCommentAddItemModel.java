/*
 * Describes one programmatically built DetailCommentAddItem row for an Epoxy list. It carries a
 * required BookDetailScoreInfo and two optional no-argument callbacks. Setters store values after
 * calling onMutation, and addTo refuses the model until the score info has been set. bind copies
 * the stored values onto the view: all of them, or, when a previous model of this class is given,
 * only those that differ. unbind clears both callbacks, handlePostBind calls afterPropsSet once
 * the properties are in place, and equals and hashCode see the score info plus whether each
 * callback is present.
 */
package com.fentalix.app.ui.bookdetail.epoxy_models;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.model2.BookDetailScoreInfo;

import kotlin.jvm.functions.Function0;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback;
import com.airbnb.epoxy.GeneratedModel;

import java.util.BitSet;

import kotlin.Unit;

public final class DetailCommentAddItemModel extends EpoxyModel<DetailCommentAddItem> implements GeneratedModel<DetailCommentAddItem> {
    /**
     * Bit 0 is set only by a successful setBookDetailScoreInfo and cleared by reset; addTo reads
     * it to enforce the required value.
     */
    public final BitSet assignedFields = new BitSet(3);
    public BookDetailScoreInfo bookDetailScoreInfo;
    /**
     * Both callbacks count only by presence in equals, hashCode and the diffing bind, never by
     * which function object they are.
     */
    public Function0<Unit> listener = null;
    public Function0<Unit> commentListener = null;

    @Override
    public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder holder, DetailCommentAddItem detailCommentAddItem, int i) {
        // Throws if the model's state no longer matches what it was when added to the controller;
        // the position i is passed along to the check.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    @NonNull
    public DetailCommentAddItemModel setBookDetailScoreInfo(@NonNull BookDetailScoreInfo bookDetailScoreInfo2) {
        // A null argument is rejected before the bit is set, so bit 0 being set means a non-null
        // value was stored.
        if (bookDetailScoreInfo2 == null) {
            throw new IllegalArgumentException("bookDetailScoreInfo cannot be null");
        }
        this.assignedFields.set(0);
        // onMutation runs before the assignment, so Epoxy can reject a change to an already-added
        // model before any field has changed.
        onMutation();
        this.bookDetailScoreInfo = bookDetailScoreInfo2;
        return this;
    }

    @NonNull
    public DetailCommentAddItemModel setListener(@Nullable Function0<Unit> unitCallback) {
        onMutation();
        this.listener = unitCallback;
        return this;
    }

    @NonNull
    public DetailCommentAddItemModel setCommentListener(@Nullable Function0<Unit> unitCallback) {
        onMutation();
        this.commentListener = unitCallback;
        return this;
    }

    @NonNull
    public DetailCommentAddItemModel setDefaultId() {
        // Every instance that uses this shares the same fixed id.
        super.id("detailCommentAddItem");
        return this;
    }

    @Override
    public void handlePostBind(DetailCommentAddItem detailCommentAddItem, int i) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
        // Runs after bind has pushed every property, so the view receives afterPropsSet with the
        // full set in place.
        detailCommentAddItem.afterPropsSet();
    }

    @Override
    public void addTo(@NonNull EpoxyController epoxyController) {
        super.addTo(epoxyController);
        addWithDebugValidation(epoxyController);
        // Checked after the add: a controller build that never called setBookDetailScoreInfo fails
        // here with IllegalStateException.
        if (!this.assignedFields.get(0)) {
            throw new IllegalStateException("A value is required for bookDetailScoreInfo");
        }
    }

    @Override
    public int getSpanSize(int i, int i2, int i3) {
        // The first argument is the total span count, so returning it makes the row take the full
        // width of a grid.
        return i;
    }

    @Override
    public int getViewType() {
        // Returns 0 because there is no layout id to use as the view type.
        return 0;
    }

    @Override
    public int getDefaultLayout() {
        // Views come from buildView, so there is no layout resource to return.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    @NonNull
    public View buildView(@NonNull ViewGroup viewGroup) {
        DetailCommentAddItem detailCommentAddItem = new DetailCommentAddItem(viewGroup.getContext());
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: the row takes the parent's full width and
        // its height from its content.
        detailCommentAddItem.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        return detailCommentAddItem;
    }

    @Override
    public void unbind(@NonNull DetailCommentAddItem detailCommentAddItem) {
        super.unbind(detailCommentAddItem);
        // Clearing the callbacks keeps a recycled view from invoking the previous model's
        // handlers.
        detailCommentAddItem.setListener(null);
        detailCommentAddItem.setCommentlistener(null);
    }

    @Override
    public void bind(@NonNull DetailCommentAddItem detailCommentAddItem) {
        super.bind(detailCommentAddItem);
        detailCommentAddItem.setCommentlistener(this.commentListener);
        detailCommentAddItem.setListener(this.listener);
        // The score info is written straight to the view's field; no setter runs for it.
        detailCommentAddItem.bookDetailScoreInfo = this.bookDetailScoreInfo;
    }

    @Override
    public void bind(@NonNull DetailCommentAddItem detailCommentAddItem, @NonNull EpoxyModel<?> epoxyModel) {
        // Without a previous model of this class there is nothing to diff against, so every
        // property is pushed as the plain bind does.
        if (!(epoxyModel instanceof DetailCommentAddItemModel)) {
            super.bind(detailCommentAddItem);
            detailCommentAddItem.setCommentlistener(this.commentListener);
            detailCommentAddItem.setListener(this.listener);
            detailCommentAddItem.bookDetailScoreInfo = this.bookDetailScoreInfo;
            return;
        }
        DetailCommentAddItemModel detailCommentAddItemModel = (DetailCommentAddItemModel) epoxyModel;
        super.bind(detailCommentAddItem);
        // A callback is re-set only when its presence flips, e.g. previous null and current
        // non-null; two different non-null callbacks are treated as equal, matching equals.
        if ((this.commentListener == null) != (detailCommentAddItemModel.commentListener == null)) {
            detailCommentAddItem.setCommentlistener(this.commentListener);
        }
        if ((this.listener == null) != (detailCommentAddItemModel.listener == null)) {
            detailCommentAddItem.setListener(this.listener);
        }
        BookDetailScoreInfo bookDetailScoreInfo2 = this.bookDetailScoreInfo;
        BookDetailScoreInfo bookDetailScoreInfo3 = detailCommentAddItemModel.bookDetailScoreInfo;
        // Both null, or equal values, end the bind without touching the view; previous null with a
        // current value, or two unequal values, fall through to the assignment.
        if (bookDetailScoreInfo2 != null) {
            if (bookDetailScoreInfo2.equals(bookDetailScoreInfo3)) {
                return;
            }
        } else if (bookDetailScoreInfo3 == null) {
            return;
        }
        detailCommentAddItem.bookDetailScoreInfo = this.bookDetailScoreInfo;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof DetailCommentAddItemModel) || !super.equals(obj)) {
            return false;
        }
        DetailCommentAddItemModel detailCommentAddItemModel = (DetailCommentAddItemModel) obj;
        BookDetailScoreInfo bookDetailScoreInfo2 = this.bookDetailScoreInfo;
        // Both null match, exactly one null fails, otherwise BookDetailScoreInfo.equals decides.
        if (bookDetailScoreInfo2 == null ? detailCommentAddItemModel.bookDetailScoreInfo != null : !bookDetailScoreInfo2.equals(detailCommentAddItemModel.bookDetailScoreInfo)) {
            return false;
        }
        if (!((this.listener == null) == (detailCommentAddItemModel.listener == null))) {
            return false;
        }
        return (this.commentListener == null) == (detailCommentAddItemModel.commentListener == null);
    }

    /**
     * Example: with a superclass hash of 0, null score info, a listener set and no comment
     * listener, the result is ((0 + 0) * 31 + 1) * 31 + 0 = 31; overflow wraps around.
     */
    @Override
    public int hashCode() {
        // Starts from the superclass hash through the fixed 31-fold mix, then adds the score info
        // hash and a 1 or 0 for each listener's presence. This agrees with equals.
        return ((31 * (31 * (31 * (31 * (31 * super.hashCode())))) + (this.bookDetailScoreInfo != null ? this.bookDetailScoreInfo.hashCode() : 0)) * 31 + (this.listener != null ? 1 : 0)) * 31 + (this.commentListener != null ? 1 : 0);
    }

    @Override
    public String toString() {
        // Only the score info is printed; the callbacks are left out.
        return "DetailCommentAddItemModel_{bookDetailScoreInfo_BookDetailScoreInfo=" + this.bookDetailScoreInfo + "}" + super.toString();
    }

    @Override
    public EpoxyModel<DetailCommentAddItem> reset() {
        // With the bit cleared, addTo demands a fresh score info before a reset model can be added
        // again.
        this.assignedFields.clear();
        this.bookDetailScoreInfo = null;
        this.listener = null;
        this.commentListener = null;
        super.reset();
        return this;
    }

    @NonNull
    public DetailCommentAddItemModel setSpanSize(SpanSizeOverrideCallback spanSizeOverrideCallback) {
        // Epoxy consults a span size override before getSpanSize, so setting one replaces the
        // full-width default.
        super.spanSizeOverride(spanSizeOverrideCallback);
        return this;
    }

    @Override
    public EpoxyModel<DetailCommentAddItem> hide() {
        super.hide();
        return this;
    }

    @Override
    public EpoxyModel<DetailCommentAddItem> id(CharSequence charSequence) {
        // These id overloads, together with show and hide, only narrow the return type for
        // chaining; the behavior is the superclass's.
        super.id(charSequence);
        return this;
    }

    @Override
    public EpoxyModel<DetailCommentAddItem> id(CharSequence charSequence, CharSequence[] charSequenceArr) {
        super.id(charSequence, charSequenceArr);
        return this;
    }

    @Override
    public EpoxyModel<DetailCommentAddItem> id(long j) {
        super.id(j);
        return this;
    }

    @Override
    public void onVisibilityChanged(float f, float f2, int i, int i2, DetailCommentAddItem detailCommentAddItem) {
        super.onVisibilityChanged(f, f2, i, i2, detailCommentAddItem);
    }

    @Override
    public void onVisibilityStateChanged(int i, DetailCommentAddItem detailCommentAddItem) {
        super.onVisibilityStateChanged(i, detailCommentAddItem);
    }

    @Override
    public EpoxyModel<DetailCommentAddItem> id(CharSequence charSequence, long j) {
        super.id(charSequence, j);
        return this;
    }

    @Override
    public EpoxyModel<DetailCommentAddItem> id(Number... numberArr) {
        super.id(numberArr);
        return this;
    }

    @Override
    public EpoxyModel<DetailCommentAddItem> spanSizeOverride(SpanSizeOverrideCallback spanSizeOverrideCallback) {
        super.spanSizeOverride(spanSizeOverrideCallback);
        return this;
    }

    @Override
    public EpoxyModel<DetailCommentAddItem> id(long j, long j2) {
        super.id(j, j2);
        return this;
    }

    @Override
    public EpoxyModel<DetailCommentAddItem> layout(int i) {
        // Rejects any layout id outright, since the view is always built in code.
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    @Override
    public EpoxyModel<DetailCommentAddItem> show() {
        super.show();
        return this;
    }

    @Override
    public EpoxyModel<DetailCommentAddItem> show(boolean z) {
        super.show(z);
        return this;
    }
}
