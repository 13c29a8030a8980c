/*
 * Describes one full-width SKU row for an Epoxy list: it holds a SkuWrapper and two optional
 * callbacks and copies them onto a PaymentSkuItem view that it builds in code. The controller
 * calls addTo, which records the model's hash and requires that a product was set. Epoxy then
 * calls bind, either in full or diffed against the previous model, then handlePostBind, and calls
 * unbind when the view is recycled. Each setter calls onMutation before writing, so Epoxy's
 * validation reports any change made after the model was added. equals and hashCode compare the
 * product by value but the callbacks only by whether they are null.
 */
package com.fentalix.app.ui.payment.epoxy_models;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.fentalix.app.ui.payment.SkuWrapper;

import java.util.BitSet;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class PaymentSkuItemModel extends EpoxyModel<PaymentSkuItem> implements GeneratedModel<PaymentSkuItem> {
    /**
     * Bit 0 records that setProduct was called. addTo checks it and reset clears it; no other bit
     * is read here.
     */
    public final BitSet setFlags = new BitSet(4);

    public SkuWrapper product;
    /**
     * Both callbacks go to the view in bind and are detached in unbind. Only whether each is set,
     * not which function it is, counts in equals and hashCode.
     */
    public Function1<? super SkuWrapper, Unit> listener = null;
    public kotlin.jvm.functions.Function0<Unit> limitFinishListener = null;

    public PaymentSkuItemModel() {
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Stores the hash at add time so that handlePreBind and handlePostBind can detect later
        // changes to props while debug validation is enabled.
        addWithDebugValidation(controller);
        // product is the only required prop, so the add fails here if setProduct has not been
        // called since construction or the last reset.
        if (!setFlags.get(0)) {
            throw new IllegalStateException("A value is required for product");
        }
    }

    @SuppressWarnings({"unchecked", "UnnecessaryLocalVariable"})
    @Override
    public void bind(@NonNull final PaymentSkuItem object) {
        super.bind(object);
        // A full bind pushes every prop with no comparison. The diffing overload below falls back
        // to this when the previous model is of another class.
        object.product = product;
        object.setLimitFinishListener(limitFinishListener);
        object.setListener(listener);
    }

    @SuppressWarnings({"unchecked", "UnnecessaryLocalVariable"})
    @Override
    public void bind(@NonNull final PaymentSkuItem object, @NonNull final EpoxyModel<?> previousModel) {
        if (!(previousModel instanceof PaymentSkuItemModel)) {
            bind(object);
            return;
        }
        final PaymentSkuItemModel that = (PaymentSkuItemModel) previousModel;
        super.bind(object);
        // The product is compared with equals, so an equal but distinct SkuWrapper leaves the
        // view's current product in place.
        if (product != null ? !product.equals(that.product) : that.product != null) {
            object.product = product;
        }
        // A callback is re-sent only when one side is null and the other is not. Replacing one
        // non-null function with another non-null one leaves the view with the earlier function,
        // which matches equals treating the two as the same.
        if ((limitFinishListener == null) != (that.limitFinishListener == null)) {
            object.setLimitFinishListener(limitFinishListener);
        }
        if ((listener == null) != (that.listener == null)) {
            object.setListener(listener);
        }
    }

    @Override
    public void unbind(@NonNull PaymentSkuItem object) {
        super.unbind(object);
        // Detaches both callbacks so a recycled view keeps none from this model. The product stays
        // on the view until the next bind.
        object.setListener(null);
        object.setLimitFinishListener(null);
    }

    @Override
    public int getDefaultLayout() {
        // The view comes from buildView, so there is no layout resource, and layout(int) refuses
        // one as well.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public View buildView(@NonNull ViewGroup parent) {
        final PaymentSkuItem paymentSkuItem = new PaymentSkuItem(parent.getContext());
        // The row fills the parent's width and wraps its content height. MarginLayoutParams lets
        // the parent apply margins to it.
        paymentSkuItem.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return paymentSkuItem;
    }

    public PaymentSkuItemModel withId(@NonNull String id) {
        // A String is a CharSequence, so this resolves to the base id(CharSequence) and returns
        // the concrete type for chaining.
        super.id(id);
        return this;
    }

    public PaymentSkuItemModel setLimitFinishListener(
            @Nullable kotlin.jvm.functions.Function0<Unit> limitFinishListener) {
        // onMutation runs before the write, so a change to an already added model is reported
        // before the field changes.
        onMutation();
        this.limitFinishListener = limitFinishListener;
        return this;
    }

    public PaymentSkuItemModel setListener(
            @Nullable Function1<? super SkuWrapper, Unit> listener) {
        onMutation();
        this.listener = listener;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PaymentSkuItemModel)) return false;
        if (!super.equals(o)) return false;
        PaymentSkuItemModel that = (PaymentSkuItemModel) o;
        if (product != null ? !product.equals(that.product) : that.product != null)
            return false;
        if ((listener == null) != (that.listener == null)) return false;
        if ((limitFinishListener == null) != (that.limitFinishListener == null)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Starts from super.hashCode() times 31 to the fifth power, then folds in the product, a
        // constant 0, and 1 or 0 for each callback. Example: with super.hashCode() 0, no product,
        // listener set and limitFinishListener null, the steps give 0, 0, 0, 0*31+1 = 1, then
        // 1*31+0 = 31.
        int result = 31 * (31 * (31 * (31 * (31 * super.hashCode()))));
        result = result + (product != null ? product.hashCode() : 0);
        // realIndex is always 0
        result = 31 * result + 0;
        result = 31 * result + (listener != null ? 1 : 0);
        result = 31 * result + (limitFinishListener != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "PaymentSkuItemModel_{" +
                "product_SkuWrapper=" + product +
                ", realIndex_Int=0" +
                "}" + super.toString();
    }


    public PaymentSkuItemModel setProduct(@NonNull SkuWrapper product) {
        // Setting bit 0 is what satisfies the check in addTo.
        this.setFlags.set(0);
        onMutation();
        this.product = product;
        return this;
    }

    @Override
    public int getViewType() {
        // No layout resource can serve as the view type, so this returns 0 and leaves the choice
        // to Epoxy.
        return 0;
    }

    @Override
    public EpoxyModel<PaymentSkuItem> id(long id) {
        // Each id overload forwards to the base class and returns this. The declared return type
        // is the base model, so chaining into this class's setters after it needs a cast.
        super.id(id);
        return this;
    }

    @Override
    public EpoxyModel<PaymentSkuItem> id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public EpoxyModel<PaymentSkuItem> id(@Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public EpoxyModel<PaymentSkuItem> id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public EpoxyModel<PaymentSkuItem> id(@Nullable CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public EpoxyModel<PaymentSkuItem> id(@Nullable Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public EpoxyModel<PaymentSkuItem> layout(@LayoutRes int layoutRes) {
        // Views are built in code, so a layout resource cannot be supplied.
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    @Override
    public EpoxyModel<PaymentSkuItem> spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    @Override
    public EpoxyModel<PaymentSkuItem> show() {
        super.show();
        return this;
    }

    @Override
    public EpoxyModel<PaymentSkuItem> show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public EpoxyModel<PaymentSkuItem> hide() {
        super.hide();
        return this;
    }

    @Override
    public EpoxyModel<PaymentSkuItem> reset() {
        // Clears the required flag and every prop, so a reset model must receive a product again
        // before addTo accepts it.
        setFlags.clear();
        product = null;
        listener = null;
        limitFinishListener = null;
        super.reset();
        return this;
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, PaymentSkuItem view) {
        super.onVisibilityStateChanged(visibilityState, view);
    }

    @SuppressWarnings({"unchecked", "VisibilityModifier", "UnnecessaryLocalVariable"})
    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
                                       int visibleHeight, int visibleWidth,
                                       PaymentSkuItem view) {
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight,
                visibleWidth, view);
    }

    @Override
    public int getSpanSize(int totalSpanSize, int position, int itemCount) {
        // Returning the full span count makes the row take a whole line when a grid layout is
        // used.
        return totalSpanSize;
    }

    @Override
    public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder epoxyViewHolder, @NonNull PaymentSkuItem view, int position) {
        // Fails if the hash differs from the one recorded in addTo, which means a prop was changed
        // after the model was added.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(@NonNull PaymentSkuItem view, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        // Runs after bind has copied every prop, so the view can act on all of them at once.
        view.afterPropsSet();
    }
}
