/*
 * Wraps PaymentChannelItem with Epoxy plumbing for a payment channel row bound through a
 * ViewBindingHolder. It supplies a fixed default layout, mutation checks around binding, fluent id
 * and visibility setters, and value-based equals and hashCode. Those cover the channel, order
 * type, selection flags and select callback, all of them fields declared in PaymentChannelItem. No
 * field is required before addTo, and reset returns each of those fields to its zero value before
 * the base reset runs.
 */
package com.fentalix.app.ui.payment.epoxy_models;


import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.fentalix.app.ui.home.model_helpers.ViewBindingHolder;

import app.model2.PaymentChannel;

import kotlin.jvm.functions.Function1;

public class PaymentChannelItem_ extends PaymentChannelItem implements GeneratedModel<ViewBindingHolder> {

    @Override // com.airbnb.epoxy.EpoxyModel
    public final int getDefaultLayout() {
        // The layout resource Epoxy inflates for this row unless layout(int) replaces it.
        return 2131558762;
    }

    @Override // com.airbnb.epoxy.GeneratedModel
    public final void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder epoxyViewHolder, ViewBindingHolder holder, int position) {
        // Fails if the model was changed after it was added to the controller.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override // com.airbnb.epoxy.GeneratedModel
    public final void handlePostBind(ViewBindingHolder holder, int position) {
        // Unlike PaymentBannerModel, no afterPropsSet hook follows this check.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        // No required-field check follows, so a row with no channel set is still accepted.
        addWithDebugValidation(controller);
    }

    /**
     * Sets orderType to the fixed value 4 through the normal mutation check; no other setter for
     * it appears here.
     */
    public final PaymentChannelItem_ selectOrderType() {
        onMutation();
        this.orderType_Int = 4;
        return this;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final EpoxyModel id(long id) {
        super.id(id);
        return this;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final EpoxyModel id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final EpoxyModel id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final EpoxyModel id(CharSequence key, CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final EpoxyModel id(Number... ids) {
        super.id(ids);
        return this;
    }

    /**
     * Same as id(CharSequence), but it returns this concrete type, so a chain can go on to
     * selectOrderType.
     */
    public final PaymentChannelItem_ stringId(String id) {
        super.id(id);
        return this;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final EpoxyModel id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final EpoxyModel layout(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, ViewBindingHolder holder) {
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final void onVisibilityStateChanged(int visibilityState, ViewBindingHolder holder) {
        super.onVisibilityStateChanged(visibilityState, holder);
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final EpoxyModel spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback) {
        super.spanSizeOverride(callback);
        return this;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final EpoxyModel reset() {
        // Every field is zeroed before super.reset, so a reused model carries no channel, order
        // type, flag or callback over.
        this.onSelect_Action2 = null;
        this.paymentChannel_PaymentChannel = null;
        this.orderType_Int = 0;
        this.selected_Boolean = false;
        this.onlyOneChannel_Boolean = false;
        super.reset();
        return this;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final EpoxyModel show() {
        super.show();
        return this;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final EpoxyModel show(boolean show) {
        super.show(show);
        return this;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final EpoxyModel hide() {
        super.hide();
        return this;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final String toString() {
        return "PaymentChannelItem_{paymentChannel=" + this.paymentChannel_PaymentChannel + ", orderType=" + this.orderType_Int + ", selected=" + this.selected_Boolean + ", onlyOneChannel=" + this.onlyOneChannel_Boolean + "}" + super.toString();
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final void unbind(ViewBindingHolder holder) {
        super.unbind(holder);
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof PaymentChannelItem_)) {
            return false;
        }
        if (super.equals(obj)) {
            PaymentChannelItem_ that = (PaymentChannelItem_) obj;
            that.getClass();
            Function1<? super String, kotlin.Unit> onSelect = this.onSelect_Action2;
            // Unlike the banner, the select callback is compared with equals, so a different
            // callback instance makes the models unequal unless its equals says otherwise.
            if (onSelect == null ? that.onSelect_Action2 != null : !onSelect.equals(that.onSelect_Action2)) {
                return false;
            }
            PaymentChannel paymentChannel = this.paymentChannel_PaymentChannel;
            if (paymentChannel == null ? that.paymentChannel_PaymentChannel != null : !paymentChannel.equals(that.paymentChannel_PaymentChannel)) {
                return false;
            }
            // Order type and both flags must match exactly for the models to count as equal.
            if (this.orderType_Int != that.orderType_Int || this.selected_Boolean != that.selected_Boolean) {
                return false;
            }
            return this.onlyOneChannel_Boolean == that.onlyOneChannel_Boolean;
        }
        return false;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final int hashCode() {
        // Five multiplications by 31 of super.hashCode, then each field is folded in; with
        // super.hashCode 0, null callback and channel, orderType 4 and both flags false, the
        // result is 4*31*31 = 3844.
        int hashCode = 31 * (31 * (31 * (31 * (31 * super.hashCode()))));
        Function1<? super String, kotlin.Unit> onSelect = this.onSelect_Action2;
        int hashCode2 = (hashCode + (onSelect != null ? onSelect.hashCode() : 0)) * 31;
        PaymentChannel paymentChannel = this.paymentChannel_PaymentChannel;
        return ((((((hashCode2 + (paymentChannel != null ? paymentChannel.hashCode() : 0)) * 31) + this.orderType_Int) * 31) + (this.selected_Boolean ? 1 : 0)) * 31) + (this.onlyOneChannel_Boolean ? 1 : 0);
    }
}
