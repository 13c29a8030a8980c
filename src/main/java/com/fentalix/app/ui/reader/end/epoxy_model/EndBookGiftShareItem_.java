/*
 * Backs a share row in an Epoxy-built list, holding one callback that takes an Integer and that
 * the parent class wires into its ViewBindingHolder binding. setOnShareSelected goes through
 * onMutation, and the hashCode recorded in addTo is checked again before and after binding. equals
 * and hashCode combine parent state with the callback, so Epoxy rebinds the row whenever the
 * callback instance changes.
 */
package com.fentalix.app.ui.reader.end.epoxy_model;


import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.fentalix.app.ui.home.model_helpers.ViewBindingHolder;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public class EndBookGiftShareItem_ extends EndBookGiftShareItem implements GeneratedModel<ViewBindingHolder> {
    @Override
    public final void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder holder, ViewBindingHolder obj, int i) {
        // Throws with this message when the hashCode differs from the value recorded in addTo,
        // which means a setter ran after the model was added.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    @Override
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Stores the hashCode at add time as the reference value for both bind-time checks.
        addWithDebugValidation(controller);
    }

    @Override
    public final void handlePostBind(ViewBindingHolder obj, int i) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
    }

    public final EndBookGiftShareItem_ withDefaultGiftShareId() {
        // The fixed id means only one gift share item can be told apart in a controller's list.
        super.id("endBookGiftShareItem");
        return this;
    }

    public final EndBookGiftShareItem_ setOnShareSelected(Function1 action2) {
        // Guards against changing the callback once the model belongs to a controller.
        onMutation();
        this.onShareSelected = action2;
        return this;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof EndBookGiftShareItem_)) {
            return false;
        }
        if (super.equals(obj)) {
            EndBookGiftShareItem_ endBookGiftShareItem_ = (EndBookGiftShareItem_) obj;
            endBookGiftShareItem_.getClass();
            Function1<? super Integer, Unit> action2 = this.onShareSelected;
            Function1<? super Integer, Unit> action22 = endBookGiftShareItem_.onShareSelected;
            // The callback is the only field compared; a lambda that does not override equals
            // matches only itself, so a fresh lambda per build counts as a change.
            if (action2 == null ? action22 != null : !action2.equals(action22)) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public final int getDefaultLayout() {
        return 2131558539;
    }

    @Override
    public final int hashCode() {
        // Example: super.hashCode() of 2 gives c = 2 * 28629151 = 57258302; the callback's hash is
        // then added without a further * 31.
        int c = 31 * (31 * (31 * (31 * (31 * super.hashCode()))));
        Function1<? super Integer, Unit> action2 = this.onShareSelected;
        return c + (action2 != null ? action2.hashCode() : 0);
    }

    @Override
    public final EpoxyModel hide() {
        super.hide();
        return this;
    }

    @Override
    public final EpoxyModel id(long j) {
        super.id(j);
        return this;
    }

    @Override
    public final EpoxyModel layout(int i) {
        super.layout(i);
        return this;
    }

    @Override
    public final void onVisibilityChanged(float f, float f2, int i, int i2, EpoxyHolder holder) {
        super.onVisibilityChanged(f, f2, i, i2, (ViewBindingHolder) holder);
    }

    @Override
    public final void onVisibilityStateChanged(int i, EpoxyHolder holder) {
        super.onVisibilityStateChanged(i, (ViewBindingHolder) holder);
    }

    @Override
    public final EpoxyModel reset() {
        // Drops the callback before super.reset() clears the parent's id and state.
        this.onShareSelected = null;
        super.reset();
        return this;
    }

    @Override
    public final EpoxyModel show() {
        super.show();
        return this;
    }

    @Override
    public final EpoxyModel spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback) {
        super.spanSizeOverride(callback);
        return this;
    }

    @Override
    public final String toString() {
        // Prints no fields of its own, only the parent's description.
        return "EndBookGiftShareItem_{}" + super.toString();
    }

    @Override
    public final void unbind(EpoxyHolder holder) {
        // The holder is cast to ViewBindingHolder before the parent unbinds it.
        super.unbind((ViewBindingHolder) holder);
    }

    @Override
    public final EpoxyModel id(Number... numberArr) {
        super.id(numberArr);
        return this;
    }

    @Override
    public final EpoxyModel show(boolean z) {
        super.show(z);
        return this;
    }

    @Override
    public final EpoxyModel id(long j, long j2) {
        super.id(j, j2);
        return this;
    }




    @Override
    public final EpoxyModel id(CharSequence charSequence) {
        super.id(charSequence);
        return this;
    }

    @Override
    public final EpoxyModel id(CharSequence charSequence, CharSequence[] charSequenceArr) {
        super.id(charSequence, charSequenceArr);
        return this;
    }

    @Override
    public final EpoxyModel id(CharSequence charSequence, long j) {
        super.id(charSequence, j);
        return this;
    }
}
