/*
 * Epoxy model for a spacer row whose view is inflated from a layout resource rather than built in
 * code. The parent HomeSpaceItem supplies the base model behaviour. This subclass adds the debug
 * mutation checks, setters that return the model for chaining, and class-aware equality. It
 * declares no fields, so equals and hashCode add nothing beyond what the base class compares.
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

public final class HomeSpaceItemModel extends HomeSpaceItem implements GeneratedModel<View> {
    /**
     * Throws before bind if the model changed after addTo recorded its state.
     */
    public void handlePreBind(EpoxyViewHolder epoxyViewHolder, @NotNull View object, int index) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", index);

    }

    public void addTo(@NotNull EpoxyController epoxyController) {
        // There are no required props, so adding does nothing beyond what the base addTo and the
        // debug bookkeeping do.
        super.addTo(epoxyController);
        addWithDebugValidation(epoxyController);
    }

    
    public void handlePostBind(@NotNull View object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @NotNull
    public EpoxyModel<View> layout(@LayoutRes int layoutRes) {
        // Replaces the default layout for this model only. The base class keeps the chosen id.
        super.layout(layoutRes);
        return this;
    }

    @NotNull
    
    public HomeSpaceItemModel withHomeSpaceId() {
        // Every model set up through this method gets the same id string, so two such spacers in
        // one build would share an id.
        super.id("homeSpaceItem");
        return this;
    }

    public int getDefaultLayout() {
        // This layout resource is inflated unless layout() was given another one.
        return 2131558571;
    }

    @NotNull
    
    public HomeSpaceItemModel withSpanSize(@NotNull EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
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
        String text = "HomeSpaceItem_{}" + super.toString();
        return text;
    }

    @Override
    public boolean equals(Object o) {
        // Only another HomeSpaceItemModel can be equal, and only if the base class also finds it
        // equal. A plain HomeSpaceItem is never equal to this model.
        if (o == this) {
            return true;
        }
        if (!(o instanceof HomeSpaceItemModel)) {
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
