/*
 * Epoxy model for a full-width row whose view is a LoadMoreEndedItem built in code. It has no
 * props, so both binds only run the base bind. handlePostBind then calls the view's afterPropsSet.
 * The debug checks before and after bind compare the model with the state addTo recorded. Layout
 * resources are refused, since the view never comes from one.
 */
package com.fentalix.app.ui.home.epoxy_models;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class LoadMoreEndedItemModel extends EpoxyModel<LoadMoreEndedItem> implements GeneratedModel<LoadMoreEndedItem> {
    public void handlePreBind(EpoxyViewHolder epoxyViewHolder, @NotNull LoadMoreEndedItem object, int index) {
        // Throws before bind if the model changed after it was added to the controller.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", index);

    }

    public void bind(@NotNull LoadMoreEndedItem object) {
        // There are no props to copy. Any work the view needs happens in afterPropsSet during
        // handlePostBind.
        super.bind(object);
    }

    public void addTo(@NotNull EpoxyController epoxyController) {
        super.addTo(epoxyController);
        addWithDebugValidation(epoxyController);
    }

    
    public void handlePostBind(@NotNull LoadMoreEndedItem object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        // afterPropsSet runs only after the mutation check passes.
        object.afterPropsSet();
    }

    @NotNull
    
    public LoadMoreEndedItemModel withStringId(@Nullable String id) {
        // Calls id(CharSequence) but returns the concrete type, so a chain can still reach
        // withSpanSize.
        super.id(id);
        return this;
    }

    @NotNull
    
    public View buildView(@NotNull ViewGroup parent) {
        // The view is made in code with MATCH_PARENT width (-1) and WRAP_CONTENT height (-2).
        View view = new LoadMoreEndedItem(parent.getContext());
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        return view;
    }

    @NotNull
    
    public LoadMoreEndedItemModel withSpanSize(@NotNull EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    public void onVisibilityStateChanged(int visibilityState, @NotNull LoadMoreEndedItem object) {
        super.onVisibilityStateChanged(visibilityState, (LoadMoreEndedItem) object);
    }

    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, @NotNull LoadMoreEndedItem object) {
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, (LoadMoreEndedItem) object);
    }

    public void unbind(@NotNull LoadMoreEndedItem object) {
        super.unbind(object);
    }

    @NotNull
    public EpoxyModel<LoadMoreEndedItem> spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback callback) {
        super.spanSizeOverride(callback);
        return this;
    }

    @NotNull
    public EpoxyModel<LoadMoreEndedItem> reset() {
        super.reset();
        return this;
    }

    @NotNull
    public EpoxyModel<LoadMoreEndedItem> hide() {
        super.hide();
        return this;
    }

    @NotNull
    public EpoxyModel<LoadMoreEndedItem> show() {
        super.show();
        return this;
    }

    @NotNull
    public EpoxyModel<LoadMoreEndedItem> id(@Nullable Number... ids) {
        super.id(ids);
        return this;
    }

    @NotNull
    public EpoxyModel<LoadMoreEndedItem> show(boolean show) {
        super.show(show);
        return this;
    }

    @NotNull
    public EpoxyModel<LoadMoreEndedItem> id(long id) {
        super.id(id);
        return this;
    }

    @NotNull
    public EpoxyModel<LoadMoreEndedItem> id(@Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    @NotNull
    public EpoxyModel<LoadMoreEndedItem> id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @NotNull
    public EpoxyModel<LoadMoreEndedItem> id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @NotNull
    public EpoxyModel<LoadMoreEndedItem> id(@Nullable CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    public void bind(@NotNull LoadMoreEndedItem object, @NotNull EpoxyModel<?> previousModel) {
        // With no props there is nothing to diff against the previous model, so every rebind is a
        // plain base bind.
        super.bind(object);
    }

    @NotNull
    public String toString() {
        String text = "LoadMoreEndedItemModel_{}" + super.toString();
        return text;
    }

    public int getDefaultLayout() {
        // The view only comes from buildView, so asking for a layout throws.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @NotNull
    public EpoxyModel<LoadMoreEndedItem> layout(int layoutRes) {
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    @Override
    public int getViewType() {
        // Overriding this keeps Epoxy from deriving the view type from a layout, which
        // getDefaultLayout refuses.
        return 0;
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Always spans the full grid. For example, with 4 spans this returns 4.
        return totalSpanCount;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Only another LoadMoreEndedItemModel can be equal, and only if the base comparison
        // agrees.
        if (!(o instanceof LoadMoreEndedItemModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The result is super.hashCode() times 31 to the fourth, with int overflow wrapping. For
        // example, 2 gives 1847042.
        return (((super.hashCode() * 31 + 0) * 31 + 0) * 31 + 0) * 31 + 0;
    }
}
