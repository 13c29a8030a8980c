/*
 * Describes a full-width payment footer row that Epoxy builds in code as a PaymentFooter view
 * rather than from a layout resource. It holds no properties, so binding only runs the base-class
 * bind. After the mutation check in handlePostBind, afterPropsSet is called on the view. A
 * controller sets the fixed id with paymentFooter() and then calls addTo; equality and hashing
 * rest on the base model alone.
 */
package com.fentalix.app.ui.payment.epoxy_models;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;

public final class PaymentFooterModel extends EpoxyModel<PaymentFooter> implements GeneratedModel<PaymentFooter> {
    @Override // com.airbnb.epoxy.GeneratedModel
    public final void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder epoxyViewHolder, PaymentFooter paymentFooter, int position) {
        // Fails if the model was changed between addTo and binding.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override // com.airbnb.epoxy.GeneratedModel
    public final void handlePostBind(PaymentFooter paymentFooter, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        // afterPropsSet runs after the mutation check, once per bind.
        paymentFooter.afterPropsSet();
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        // No required field exists, so no check follows the add.
        addWithDebugValidation(controller);
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Always takes the full row width; for a grid with 3 spans it returns 3.
        return totalSpanCount;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final int getViewType() {
        // Returning 0 skips the base getViewType path, which asks for a layout, since
        // getDefaultLayout throws here.
        return 0;
    }

    public final PaymentFooterModel paymentFooter() {
        // The id comes from a fixed string key, so every call gives the same id.
        super.id("paymentFooter");
        return this;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final View buildView(ViewGroup viewGroup) {
        PaymentFooter paymentFooter = new PaymentFooter(viewGroup.getContext());
        // MATCH_PARENT width (-1) and WRAP_CONTENT height (-2).
        paymentFooter.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        return paymentFooter;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final int getDefaultLayout() {
        // The view comes from buildView, so any layout lookup fails.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final EpoxyModel layout(int layoutRes) {
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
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

    @Override // com.airbnb.epoxy.EpoxyModel
    public final EpoxyModel id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final EpoxyModel spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback) {
        super.spanSizeOverride(callback);
        return this;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final EpoxyModel reset() {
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
        return "PaymentFooterModel_{}" + super.toString();
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final void bind(PaymentFooter paymentFooter, EpoxyModel<?> previousModel) {
        // With or without a previous footer model there is nothing to diff, so both branches do
        // the same base bind.
        if (!(previousModel instanceof PaymentFooterModel)) {
            super.bind(paymentFooter);
        } else {
            PaymentFooterModel previous = (PaymentFooterModel) previousModel;
            super.bind(paymentFooter);
        }
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof PaymentFooterModel)) {
            return false;
        }
        // No fields exist beyond the base, so equal base state means equal models.
        if (super.equals(obj)) {
            ((PaymentFooterModel) obj).getClass();
            return true;
        }
        return false;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final int hashCode() {
        // The added zeros change nothing, so the result is super.hashCode times 31^4; for 1 that
        // is 923521.
        return ((((((super.hashCode() * 31) + 0) * 31) + 0) * 31) + 0) * 31;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final void bind(PaymentFooter paymentFooter) {
        // No properties to push; only the base bind runs.
        super.bind(paymentFooter);
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, PaymentFooter paymentFooter) {
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, paymentFooter);
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final void onVisibilityStateChanged(int visibilityState, PaymentFooter paymentFooter) {
        super.onVisibilityStateChanged(visibilityState, paymentFooter);
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final void unbind(PaymentFooter paymentFooter) {
        // There are no callbacks to clear, so unbinding only reaches the base class.
        super.unbind(paymentFooter);
    }
}
