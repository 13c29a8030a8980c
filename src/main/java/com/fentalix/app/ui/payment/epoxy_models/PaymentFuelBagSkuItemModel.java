/*
 * Describes one full-width fuel-bag product row for an Epoxy list. setProduct must be called
 * before addTo. Epoxy then builds a PaymentFuelBagSkuItem in code, bind copies product and
 * listener onto it, and handlePostBind calls applyProps. equals and hashCode drive Epoxy's
 * diffing, and the two-argument bind uses the previous model to skip fields that did not change.
 */
package com.fentalix.app.ui.payment.epoxy_models;

import android.view.View;
import android.view.ViewGroup;


import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.fentalix.app.ui.payment.SkuWrapper;
import com.fentalix.app.ui.payment.dialog.PaymentDialogClickListener;

import java.util.BitSet;

/**
 * Epoxy model that binds a {@link PaymentFuelBagSkuItem} view.
 */
public final class PaymentFuelBagSkuItemModel
    extends EpoxyModel
    implements GeneratedModel<PaymentFuelBagSkuItem> {
  /**
   * Tracks which required attributes have been set; only bit 0 (product) is ever set or checked
   * here, by setProduct and addTo.
   */
  public final BitSet requiredFlags = new BitSet(2);
  public SkuWrapper product;
  /**
   * Compared only by whether it is null in equals, hashCode and the partial bind, so replacing one
   * non-null listener with another does not count as a change.
   */
  public View.OnClickListener listener = null;

  public PaymentFuelBagSkuItemModel() {
  }

  // Runs before the view is bound.
  @Override
  public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder holder, final PaymentFuelBagSkuItem dataBindingModel, final int position) {
    // Compares the model's current hashCode with the one Epoxy recorded when it was added, and
    // throws if any field changed in between.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    // Bit 0 is set only by setProduct, so a model built without a product, or reset afterwards,
    // fails here when added.
    if (!requiredFlags.get(0)) {
      throw new IllegalStateException("A value is required for product");
    }
  }

  // Runs after the view is bound.
  @Override
  public void handlePostBind(final PaymentFuelBagSkuItem object, int position) {
    PaymentFuelBagSkuItem dataBindingModel = (PaymentFuelBagSkuItem) object;
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    // bind writes product straight into the view's field, so applyProps runs last to let the view
    // act on the bound values.
    dataBindingModel.applyProps();
  }

  @Override
  public int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public EpoxyModel layout(int arg0) {
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public View buildView(ViewGroup parent) {
    View view = new PaymentFuelBagSkuItem(parent.getContext());
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  @Override
  public void bind(Object object) {
    PaymentFuelBagSkuItem dataBindingModel = (PaymentFuelBagSkuItem) object;
    super.bind(dataBindingModel);
    dataBindingModel.product = product;
    dataBindingModel.setListener(listener);
  }

  /**
   * If the previous model isn't the same class, a full bind is done. Otherwise only attributes
   * that changed between the models are bound.
   */
  @Override
  public void bind(Object object, EpoxyModel previousModel) {
    PaymentFuelBagSkuItem dataBindingModel = (PaymentFuelBagSkuItem) object;
    if (!(previousModel instanceof PaymentFuelBagSkuItemModel)) {
      bind(object);
      return;
    }
    PaymentFuelBagSkuItemModel that = (PaymentFuelBagSkuItemModel) previousModel;
    super.bind(dataBindingModel);
    // Product is reassigned when exactly one side is null, or when both are non-null and unequal;
    // a new product equal to the previous one leaves the view untouched.
    if ((product == null) != (that.product == null)) {
      dataBindingModel.product = product;
    } else
    if (product != null && !product.equals(that.product)) {
      dataBindingModel.product = product;
    }
    // Only a switch between set and unset rebinds the listener, matching equals.
    if ((listener == null) != (that.listener == null)) {
      dataBindingModel.setListener(listener);
    }
  }

  @Override
  public void unbind(Object object) {
    PaymentFuelBagSkuItem dataBindingModel = (PaymentFuelBagSkuItem) object;
    super.unbind(dataBindingModel);
    // Clears the listener so a recycled view keeps no handler from this model.
    dataBindingModel.setListener(null);
  }

  public PaymentFuelBagSkuItemModel setProduct(SkuWrapper product) {
    if (product == null) {
      // Rejects null up front, so the required flag always means a non-null product was supplied.
      throw new IllegalArgumentException("product cannot be null");
    }
    this.requiredFlags.set(0);
    // Lets Epoxy reject changes to a model that is already added, before the field is touched.
    onMutation();
    this.product = product;
    return this;
  }

  public PaymentFuelBagSkuItemModel setListener(PaymentDialogClickListener listener) {
    onMutation();
    this.listener = listener;
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof PaymentFuelBagSkuItemModel)) return false;
    if (!super.equals(o)) return false;
    PaymentFuelBagSkuItemModel that = (PaymentFuelBagSkuItemModel) o;
    if ((product == null) != (that.product == null)) {
      return false;
    }
    if (product != null ? !product.equals(that.product) : that.product != null) {
      return false;
    }
    if ((listener == null) != (that.listener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // The seed is super.hashCode() times 31 to the fifth power, which is 28629151. For example, a
    // super hash of 1 and a product hash of 5 give 28629156; times 31 plus 1 for a set listener
    // gives 887503837. Int overflow wraps.
    int result = 31 * (31 * (31 * (31 * (31 * super.hashCode()))));
    result = result + (product != null ? product.hashCode() : 0);
    result = 31 * result + (listener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "PaymentFuelBagSkuItemModel_{" +
        "product_SkuWrapper=" + product +
        ", listener_OnClickListener=" + listener +
        "}" + super.toString();
  }

  @Override
  public EpoxyModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public EpoxyModel id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public EpoxyModel id(CharSequence key, long secondaryKey) {
    super.id(key, secondaryKey);
    return this;
  }

  @Override
  public EpoxyModel id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public EpoxyModel id(Number... _epoxyIds) {
    super.id(_epoxyIds);
    return this;
  }

  @Override
  public EpoxyModel id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  /**
   * Uses a fixed id for this item.
   */
  public PaymentFuelBagSkuItemModel withDefaultId() {
    // With a constant string id, only one model using it can appear in a single controller build
    // without an id clash.
    super.id("paymentFuelBagSkuItem");
    return this;
  }

  @Override
  public EpoxyModel spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback arg0) {
    super.spanSizeOverride(arg0);
    return this;
  }

  @Override
  public EpoxyModel reset() {
    // Clearing the flags means setProduct must be called again before the next addTo.
    this.requiredFlags.clear();
    product = null;
    listener = null;
    super.reset();
    return this;
  }

  @Override
  public EpoxyModel hide() {
    super.hide();
    return this;
  }

  @Override
  public EpoxyModel show() {
    super.show();
    return this;
  }

  @Override
  public EpoxyModel show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, Object view) {
    super.onVisibilityStateChanged(visibilityState, (PaymentFuelBagSkuItem) view);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, Object view) {
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, (PaymentFuelBagSkuItem) view);
  }

  @Override
  public int getViewType() {
    // Returning 0 leaves Epoxy to assign a view type per model class, since no layout id exists.
    return 0;
  }

  @Override
  public int getSpanSize(final int totalSpanCount, final int position, final int itemCount) {
    // Spans every column of a grid, so the item takes a full row.
    return totalSpanCount;
  }
}
