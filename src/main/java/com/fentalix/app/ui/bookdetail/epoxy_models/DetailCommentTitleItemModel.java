/*
 * Describes a programmatically built DetailCommentTitleItem row for an Epoxy list. Its only
 * property is an optional no-argument callback. setListener records the change through onMutation,
 * bind hands the callback to the view, and unbind removes it again; handlePostBind calls
 * afterPropsSet after binding. addTo adds debug validation but requires nothing, so the model can
 * be added with no callback at all, and equals and hashCode see only whether the callback is
 * present.
 */
package com.fentalix.app.ui.bookdetail.epoxy_models;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.jvm.functions.Function0;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback;
import com.airbnb.epoxy.GeneratedModel;

import kotlin.Unit;

public final class DetailCommentTitleItemModel extends EpoxyModel<DetailCommentTitleItem> implements GeneratedModel<DetailCommentTitleItem> {
    /**
     * Null means no callback; equals, hashCode and the diffing bind look only at whether it is
     * null.
     */
    public Function0<Unit> listener = null;

    @Override
    public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder holder, DetailCommentTitleItem detailCommentTitleItem, int i) {
        // Throws if the model changed between being added to the controller and being bound.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    @NonNull
    public DetailCommentTitleItemModel setListener(@Nullable Function0<Unit> unitCallback) {
        // onMutation runs before the assignment, so Epoxy can reject a change to an already-added
        // model before any field has changed.
        onMutation();
        this.listener = unitCallback;
        return this;
    }

    @NonNull
    public DetailCommentTitleItemModel setDefaultId() {
        // Every instance that uses this shares the same fixed id.
        super.id("detailCommentTitleItem");
        return this;
    }

    @Override
    public void handlePostBind(DetailCommentTitleItem detailCommentTitleItem, int i) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
        // Runs after the callback has been bound, so the view receives afterPropsSet with it in
        // place.
        detailCommentTitleItem.afterPropsSet();
    }

    @Override
    public void addTo(@NonNull EpoxyController epoxyController) {
        super.addTo(epoxyController);
        // No required-field check follows, since the only property is optional.
        addWithDebugValidation(epoxyController);
    }

    @Override
    public int getSpanSize(int i, int i2, int i3) {
        // Returning the total span count makes the title take the full width of a grid.
        return i;
    }

    @Override
    public int getViewType() {
        // Returns 0 because there is no layout id to use as the view type.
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
        DetailCommentTitleItem detailCommentTitleItem = new DetailCommentTitleItem(viewGroup.getContext());
        // Full parent width (MATCH_PARENT), with the height wrapping the content.
        detailCommentTitleItem.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        return detailCommentTitleItem;
    }

    @Override
    public void unbind(@NonNull DetailCommentTitleItem detailCommentTitleItem) {
        super.unbind(detailCommentTitleItem);
        // Removing the callback keeps a recycled view from invoking the previous model's handler.
        detailCommentTitleItem.setListener(null);
    }

    @Override
    public void bind(@NonNull DetailCommentTitleItem detailCommentTitleItem) {
        super.bind(detailCommentTitleItem);
        detailCommentTitleItem.setListener(this.listener);
    }

    @Override
    public void bind(@NonNull DetailCommentTitleItem detailCommentTitleItem, @NonNull EpoxyModel<?> epoxyModel) {
        // Without a previous model of this class to compare against, the callback is set
        // unconditionally.
        if (!(epoxyModel instanceof DetailCommentTitleItemModel)) {
            super.bind(detailCommentTitleItem);
            detailCommentTitleItem.setListener(this.listener);
            return;
        }
        DetailCommentTitleItemModel detailCommentTitleItemModel = (DetailCommentTitleItemModel) epoxyModel;
        super.bind(detailCommentTitleItem);
        // The callback is re-set only when presence flips: previous null and current set calls
        // setListener, but two different non-null callbacks skip it.
        if ((this.listener == null) != (detailCommentTitleItemModel.listener == null)) {
            detailCommentTitleItem.setListener(this.listener);
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof DetailCommentTitleItemModel) || !super.equals(obj)) {
            return false;
        }
        DetailCommentTitleItemModel detailCommentTitleItemModel = (DetailCommentTitleItemModel) obj;
        // Models of this class are equal when the superclass agrees and both have, or both lack, a
        // callback.
        return (this.listener == null) == (detailCommentTitleItemModel.listener == null);
    }

    /**
     * Example: with a superclass hash of 1 and a listener set, the result is 28629151 + 1 =
     * 28629152; overflow wraps around.
     */
    @Override
    public int hashCode() {
        // The superclass hash through the fixed 31-fold mix, plus 1 when a listener is set.
        return 31 * (31 * (31 * (31 * (31 * super.hashCode())))) + (this.listener != null ? 1 : 0);
    }

    @Override
    public String toString() {
        // Nothing about the callback is printed.
        return "DetailCommentTitleItemModel_{}" + super.toString();
    }

    @Override
    public EpoxyModel<DetailCommentTitleItem> reset() {
        // The callback is cleared before the superclass reset, leaving the model as if freshly
        // created.
        this.listener = null;
        super.reset();
        return this;
    }

    @NonNull
    public DetailCommentTitleItemModel setSpanSize(SpanSizeOverrideCallback spanSizeOverrideCallback) {
        // Epoxy consults a span size override before getSpanSize, so setting one replaces the
        // full-width default.
        super.spanSizeOverride(spanSizeOverrideCallback);
        return this;
    }

    @Override
    public EpoxyModel<DetailCommentTitleItem> hide() {
        super.hide();
        return this;
    }

    @Override
    public EpoxyModel<DetailCommentTitleItem> id(CharSequence charSequence) {
        // These id overloads, together with show and hide, only narrow the return type for
        // chaining.
        super.id(charSequence);
        return this;
    }

    @Override
    public EpoxyModel<DetailCommentTitleItem> id(CharSequence charSequence, CharSequence[] charSequenceArr) {
        super.id(charSequence, charSequenceArr);
        return this;
    }

    @Override
    public EpoxyModel<DetailCommentTitleItem> id(long j) {
        super.id(j);
        return this;
    }

    @Override
    public void onVisibilityChanged(float f, float f2, int i, int i2, DetailCommentTitleItem detailCommentTitleItem) {
        super.onVisibilityChanged(f, f2, i, i2, detailCommentTitleItem);
    }

    @Override
    public void onVisibilityStateChanged(int i, DetailCommentTitleItem detailCommentTitleItem) {
        super.onVisibilityStateChanged(i, detailCommentTitleItem);
    }

    @Override
    public EpoxyModel<DetailCommentTitleItem> id(CharSequence charSequence, long j) {
        super.id(charSequence, j);
        return this;
    }

    @Override
    public EpoxyModel<DetailCommentTitleItem> id(Number... numberArr) {
        super.id(numberArr);
        return this;
    }

    @Override
    public EpoxyModel<DetailCommentTitleItem> spanSizeOverride(SpanSizeOverrideCallback spanSizeOverrideCallback) {
        super.spanSizeOverride(spanSizeOverrideCallback);
        return this;
    }

    @Override
    public EpoxyModel<DetailCommentTitleItem> id(long j, long j2) {
        super.id(j, j2);
        return this;
    }

    @Override
    public EpoxyModel<DetailCommentTitleItem> layout(int i) {
        // Any layout id is rejected, since the view is always built in code.
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    @Override
    public EpoxyModel<DetailCommentTitleItem> show() {
        super.show();
        return this;
    }

    @Override
    public EpoxyModel<DetailCommentTitleItem> show(boolean z) {
        super.show(z);
        return this;
    }
}
