/*
 * Epoxy model for a row inflated from a layout resource, with its model behaviour coming from the
 * parent LoadMoreFailedItem. This subclass wraps the base calls with debug checks that throw when
 * the model changes after addTo. Its setters and id overloads return the model so calls can be
 * chained. It declares no fields, so equality depends on the class and the base comparison alone.
 */
package com.fentalix.app.ui.home.epoxy_models;

import android.view.View;

import androidx.annotation.LayoutRes;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class LoadMoreFailedItemModel extends LoadMoreFailedItem implements GeneratedModel<View> {
    public void handlePreBind(EpoxyViewHolder epoxyViewHolder, @NotNull View object, int index) {
        // Throws before bind if the model changed after it was added.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", index);

    }

    public void addTo(@NotNull EpoxyController epoxyController) {
        super.addTo(epoxyController);
        // There is no required-prop check, so adding cannot fail here for a missing value.
        addWithDebugValidation(epoxyController);
    }

    
    public void handlePostBind(@NotNull View object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @NotNull
    
    public LoadMoreFailedItemModel withStringId(@Nullable String id) {
        // Calls id(CharSequence) but returns the concrete type, so a chain can still reach
        // withSpanSize.
        super.id(id);
        return this;
    }

    public int getDefaultLayout() {
        // This layout resource is inflated unless layout() was given another one.
        return 2131558441;
    }

    @NotNull
    
    public LoadMoreFailedItemModel withSpanSize(@NotNull EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    @NotNull
    public EpoxyModel<View> layout(@LayoutRes int layoutRes) {
        // Replaces the default layout for this model instance only.
        super.layout(layoutRes);
        return this;
    }

    public void onVisibilityStateChanged(int visibilityState, @NotNull View object) {
        super.onVisibilityStateChanged(visibilityState, (View) object);
    }

    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, @NotNull View object) {
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, (View) object);
    }

    public void unbind(@NotNull View object) {
        super.unbind((View) object);
    }

    @NotNull
    public EpoxyModel<View> spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback callback) {
        super.spanSizeOverride(callback);
        return this;
    }

    @NotNull
    public EpoxyModel<View> reset() {
        super.reset();
        return this;
    }

    @NotNull
    public EpoxyModel<View> hide() {
        super.hide();
        return this;
    }

    @NotNull
    public EpoxyModel<View> show() {
        super.show();
        return this;
    }

    @NotNull
    public EpoxyModel<View> id(@Nullable Number... ids) {
        super.id(ids);
        return this;
    }

    @NotNull
    public EpoxyModel<View> show(boolean show) {
        super.show(show);
        return this;
    }

    @NotNull
    public EpoxyModel<View> id(long id) {
        super.id(id);
        return this;
    }

    @NotNull
    public EpoxyModel<View> id(@Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    @NotNull
    public EpoxyModel<View> id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @NotNull
    public EpoxyModel<View> id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @NotNull
    public EpoxyModel<View> id(@Nullable CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @NotNull
    public String toString() {
        String text = "LoadMoreFailedItem_{}" + super.toString();
        return text;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Only another LoadMoreFailedItemModel can be equal, and only if the parent class also
        // finds it equal. A plain LoadMoreFailedItem never matches.
        if (!(o instanceof LoadMoreFailedItemModel)) {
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
        // example, 3 gives 2770563.
        return (((super.hashCode() * 31 + 0) * 31 + 0) * 31 + 0) * 31 + 0;
    }
}
