/*
 * Backs one coupon row in an Epoxy-built list, holding a DedicatedData value and a no-argument
 * click callback that the parent class binds into a ViewBindingHolder. Setters call onMutation
 * before writing a field. addTo records the model's hashCode, and handlePreBind and handlePostBind
 * check it again, so a change after the model was added is reported. equals and hashCode cover the
 * parent state plus both fields, which lets Epoxy's diffing decide whether the row must be
 * rebound.
 */
package com.fentalix.app.ui.reader.end.epoxy_model;


import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.fentalix.app.ui.home.model_helpers.ViewBindingHolder;

import kotlin.jvm.functions.Function0;
import app.model2.DedicatedData;
import kotlin.Unit;

public class EndBookCouponItem_ extends EndBookCouponItem implements GeneratedModel<ViewBindingHolder> {
    /**
     * Epoxy compares the current hashCode with the one recorded in addTo and throws with this
     * message if a setter ran after the model was added; i is the adapter position.
     */
    @Override
    public final void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder holder, ViewBindingHolder obj, int i) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    @Override
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Records this model's hashCode at the moment it joins the controller, which is the
        // baseline the pre- and post-bind checks compare against.
        addWithDebugValidation(controller);
    }

    @Override
    public final void handlePostBind(ViewBindingHolder obj, int i) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
    }

    public final EndBookCouponItem_ setDedicatedData(DedicatedData dedicatedData) {
        // onMutation runs before the write so a setter called on a model already added to a
        // controller is caught before its state changes.
        onMutation();
        this.dedicatedData = dedicatedData;
        return this;
    }

    public final EndBookCouponItem_ withDefaultCouponId() {
        // The id is a fixed string, so two coupon items added to the same controller would share
        // one id.
        super.id("endBookCouponItem");
        return this;
    }

    /**
     * Accepts a raw Function0 and stores it in the Function0<Unit> field unchecked.
     */
    public final EndBookCouponItem_ setClickListener(Function0 unitCallback) {
        onMutation();
        this.clickListener = unitCallback;
        return this;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof EndBookCouponItem_)) {
            return false;
        }
        // Parent state must match first; only then are this class's two fields compared, with null
        // equal only to null.
        if (super.equals(obj)) {
            EndBookCouponItem_ endBookCouponItem_ = (EndBookCouponItem_) obj;
            endBookCouponItem_.getClass();
            DedicatedData dedicatedData = this.dedicatedData;
            if (dedicatedData == null ? endBookCouponItem_.dedicatedData != null : !dedicatedData.equals(endBookCouponItem_.dedicatedData)) {
                return false;
            }
            Function0<Unit> unitCallback = this.clickListener;
            Function0<Unit> unitCallback2 = endBookCouponItem_.clickListener;
            // A callback without its own equals compares by identity, so passing a new lambda on
            // each build makes the models unequal and forces a rebind.
            if (unitCallback == null ? unitCallback2 == null : unitCallback.equals(unitCallback2)) {
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public final int getDefaultLayout() {
        // Resource id of the layout Epoxy inflates when layout(int) has not been called.
        return 2131558538;
    }

    @Override
    public final int hashCode() {
        // Example: with super.hashCode() of 1, c is 31^5 = 28629151, and for larger values the
        // multiplication wraps in int arithmetic.
        int c = 31 * (31 * (31 * (31 * (31 * super.hashCode()))));
        DedicatedData dedicatedData = this.dedicatedData;
        // Each field is folded in as (running + fieldHash) * 31, with a null field adding 0.
        int hashCode = (c + (dedicatedData != null ? dedicatedData.hashCode() : 0)) * 31;
        Function0<Unit> unitCallback = this.clickListener;
        return hashCode + (unitCallback != null ? unitCallback.hashCode() : 0);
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

    /**
     * The cast throws ClassCastException if Epoxy passes a holder that is not a ViewBindingHolder.
     */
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
        // Own fields are cleared before super.reset() restores the parent's id and state, so a
        // reset model carries no stale data or listener.
        this.dedicatedData = null;
        this.clickListener = null;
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
        // Only dedicatedData is printed; the click callback is left out.
        return "EndBookCouponItem_{dedicatedData=" + this.dedicatedData + "}" + super.toString();
    }

    @Override
    public final void unbind(EpoxyHolder holder) {
        super.unbind((ViewBindingHolder) holder);
    }

    /**
     * Each id overload forwards to the parent and returns this, so chained calls keep working on
     * the same instance.
     */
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
