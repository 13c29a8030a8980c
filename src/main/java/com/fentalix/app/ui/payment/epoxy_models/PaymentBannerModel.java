/*
 * Describes one full-width payment banner row in an Epoxy list. A controller fills the model
 * through chained setters and registers it with addTo. Epoxy then builds a PaymentBanner view in
 * code, binds the operation and two callbacks onto it, and passes visibility events to it. The
 * required act value is tracked in bit 0 of assignedFlags, so adding the model before act(...) has
 * been called fails. Each setter calls onMutation before writing, which lets Epoxy's validation
 * catch changes made after the model was added. equals and hashCode compare act by value but
 * compare the callbacks only by whether they are null.
 */
package com.fentalix.app.ui.payment.epoxy_models;

import android.view.View;
import android.view.ViewGroup;


import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.elritix.domain.model.ActOperation;

import java.util.BitSet;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;

public final class PaymentBannerModel extends EpoxyModel<PaymentBanner> implements GeneratedModel<PaymentBanner> {
    public ActOperation act;
    /**
     * Only bit 0 is read or written here; it marks that act was given a non-null value, and reset
     * clears it.
     */
    public final BitSet assignedFlags = new BitSet(3);
    /**
     * Click callback handed to the view; equals, hashCode and the diffing bind only look at
     * whether it is null.
     */
    public Function0<Unit> listener = null;
    /**
     * Callback the view receives for visibility changes; like listener, it is compared only by
     * null-ness.
     */
    public Function1<? super Boolean, Unit> visibleChangeListener = null;

    @Override // com.airbnb.epoxy.GeneratedModel
    public final void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder epoxyViewHolder, PaymentBanner paymentBanner, int position) {
        // Fails if the model no longer matches its state from addTo time, so edits made after
        // adding surface here rather than as stale data on screen.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override // com.airbnb.epoxy.GeneratedModel
    public final void handlePostBind(PaymentBanner paymentBanner, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        // Runs after the mutation check, once bind has put act and both listeners on the view.
        paymentBanner.afterPropsSet();
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        // The act check runs only after the model has been handed to the controller, so callers
        // must call act(...) before addTo or this throws.
        addWithDebugValidation(controller);
        if (this.assignedFlags.get(0)) {
            return;
        }
        throw new IllegalStateException("A value is required for act");
    }

    /**
     * Null is rejected before anything changes, so bit 0 is only ever set together with a non-null
     * act; onMutation runs before the field is written.
     */
    public final PaymentBannerModel act(ActOperation actOperation) {
        if (actOperation != null) {
            this.assignedFlags.set(0);
            onMutation();
            this.act = actOperation;
            return this;
        }
        throw new IllegalArgumentException("act cannot be null");
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Always spans the whole row; in a grid with 2 spans this returns 2.
        return totalSpanCount;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final int getViewType() {
        // A fixed 0 replaces the base getViewType, which would ask getLayout for a layout and so
        // reach getDefaultLayout, which throws for this model.
        return 0;
    }

    public final PaymentBannerModel paymentBanner() {
        // The id comes from a fixed string key, so every call gives the same id.
        super.id("paymentBanner");
        return this;
    }

    public final PaymentBannerModel listener(Function0<Unit> listener) {
        onMutation();
        this.listener = listener;
        return this;
    }

    public final PaymentBannerModel visibleChangeListener(Function1<? super Boolean, Unit> visibleChangeListener) {
        onMutation();
        this.visibleChangeListener = visibleChangeListener;
        return this;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final View buildView(ViewGroup viewGroup) {
        PaymentBanner paymentBanner = new PaymentBanner(viewGroup.getContext());
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full width, with the height fitting the
        // content.
        paymentBanner.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        return paymentBanner;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final int getDefaultLayout() {
        // The view comes from buildView, so any request for a layout resource fails.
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
        this.assignedFlags.clear();
        this.act = null;
        this.listener = null;
        this.visibleChangeListener = null;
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
        return "PaymentBannerModel_{act_ActOperation=" + this.act + "}" + super.toString();
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final void bind(PaymentBanner paymentBanner, EpoxyModel<?> previousModel) {
        // With no earlier PaymentBannerModel to diff against, every property is pushed to the
        // view, just as bind(PaymentBanner) does.
        if (!(previousModel instanceof PaymentBannerModel)) {
            super.bind(paymentBanner);
            paymentBanner.act = this.act;
            paymentBanner.setVisibleChangeListener(this.visibleChangeListener);
            paymentBanner.setListener(this.listener);
            return;
        }
        PaymentBannerModel previous = (PaymentBannerModel) previousModel;
        super.bind(paymentBanner);
        ActOperation actOperation = this.act;
        // act is copied only when it differs by equals, with null counted; for example, a previous
        // null act and a new non-null act writes the new value.
        if (actOperation != null ? !actOperation.equals(previous.act) : previous.act != null) {
            paymentBanner.act = this.act;
        }
        // A listener is set again only when its null-ness flips, which matches how equals and
        // hashCode treat the callbacks.
        if ((this.visibleChangeListener == null) != (previous.visibleChangeListener == null)) {
            paymentBanner.setVisibleChangeListener(this.visibleChangeListener);
        }
        if ((this.listener == null) != (previous.listener == null)) {
            paymentBanner.setListener(this.listener);
        }
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final void unbind(PaymentBanner paymentBanner) {
        super.unbind(paymentBanner);
        // Clearing both callbacks on unbind means a recycled view keeps no reference to this
        // model's lambdas.
        paymentBanner.setListener(null);
        paymentBanner.setVisibleChangeListener(null);
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof PaymentBannerModel)) {
            return false;
        }
        if (super.equals(obj)) {
            PaymentBannerModel that = (PaymentBannerModel) obj;
            that.getClass();
            ActOperation actOperation = this.act;
            // act is compared null-safely by value; the two callbacks then count as equal when
            // both are null or both are non-null.
            if (actOperation == null ? that.act != null : !actOperation.equals(that.act)) {
                return false;
            }
            if ((this.listener == null) == (that.listener == null)) {
                return (this.visibleChangeListener == null) == (that.visibleChangeListener == null);
            }
            return false;
        }
        return false;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final int hashCode() {
        // super.hashCode is multiplied by 31 five times, and then act's hash and a 0 or 1 for each
        // callback are folded in; with super.hashCode 0, a null act and both callbacks set, the
        // result is (0*31+1)*31+1 = 32.
        int hashCode = 31 * (31 * (31 * (31 * (31 * super.hashCode()))));
        ActOperation actOperation = this.act;
        return ((hashCode + (actOperation != null ? actOperation.hashCode() : 0)) * 31 + (this.listener != null ? 1 : 0)) * 31 + (this.visibleChangeListener != null ? 1 : 0);
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final void bind(PaymentBanner paymentBanner) {
        super.bind(paymentBanner);
        paymentBanner.act = this.act;
        paymentBanner.setVisibleChangeListener(this.visibleChangeListener);
        paymentBanner.setListener(this.listener);
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, PaymentBanner paymentBanner) {
        // The view handles the event first, then the base class records it.
        paymentBanner.handleVisibilityChanged();
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, paymentBanner);
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final void onVisibilityStateChanged(int visibilityState, PaymentBanner paymentBanner) {
        // Same order as onVisibilityChanged: view first, then the base class.
        paymentBanner.handleVisibilityStateChanged(visibilityState);
        super.onVisibilityStateChanged(visibilityState, paymentBanner);
    }
}
