/*
 * Describes one product entry for an Epoxy list, sized to its content and holding a product, a
 * realIndex, a selectPos and an Integer-taking callback. Callers fill the public fields directly
 * and give an id with assignId. Epoxy then builds a PaymentSkuDialogItem in code, bind copies all
 * four values, and applyProps runs after binding. equals and hashCode cover product, realIndex,
 * selectPos and whether a listener exists, and the partial bind pushes only the fields that differ
 * from the previous model.
 */
package com.fentalix.app.ui.payment.epoxy_models;

import android.view.View;
import android.view.ViewGroup;


import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.fentalix.app.ui.payment.SkuWrapper;

import java.util.BitSet;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

/**
 * Epoxy model that binds a {@link PaymentSkuDialogItem} view.
 */
public final class PaymentSkuDialogItemModel
    extends EpoxyModel
    implements GeneratedModel<PaymentSkuDialogItem> {
  /**
   * Sized for four bits, but addTo checks only bit 0, and no method here sets any bit, so the
   * caller must set bit 0 before adding.
   */
  public final BitSet requiredFlags = new BitSet(4);
  public SkuWrapper product;
  /**
   * realIndex and selectPos are plain ints handed to the view. Each is compared directly in equals
   * and the partial bind, and both return to 0 on reset.
   */
  public int realIndex = 0;
  public int selectPos = 0;
  /**
   * Counted only by whether it is null for equals, hashCode and the partial bind, and left out of
   * toString.
   */
  public Function1<? super Integer, Unit> listener = null;

  public PaymentSkuDialogItemModel() {
  }

  // Runs before the view is bound.
  @Override
  public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder holder, final PaymentSkuDialogItem dataBindingModel, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void addTo(com.airbnb.epoxy.EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    // Fails whenever bit 0 is unset, whatever product holds, since only the flag is checked.
    if (!requiredFlags.get(0)) {
      throw new IllegalStateException("A value is required for product");
    }
  }

  // Runs after the view is bound.
  @Override
  public void handlePostBind(final PaymentSkuDialogItem object, int position) {
    PaymentSkuDialogItem dataBindingModel = (PaymentSkuDialogItem) object;
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    // The fields are assigned directly in bind, so applyProps lets the view act on them once all
    // are in place.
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
    View view = new PaymentSkuDialogItem(parent.getContext());
    // Wraps content in both directions, unlike the full-width rows, so the item takes only the
    // room its view asks for.
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  @Override
  public void bind(Object object) {
    PaymentSkuDialogItem dataBindingModel = (PaymentSkuDialogItem) object;
    super.bind(dataBindingModel);
    // A full bind writes all four values, selectPos first and the listener last through its
    // setter.
    dataBindingModel.selectPos = selectPos;
    dataBindingModel.product = product;
    dataBindingModel.realIndex = realIndex;
    dataBindingModel.setListener(listener);
  }

  /**
   * If the previous model isn't the same class, a full bind is done. Otherwise only attributes
   * that changed between the models are bound.
   */
  @Override
  public void bind(Object object, EpoxyModel previousModel) {
    PaymentSkuDialogItem dataBindingModel = (PaymentSkuDialogItem) object;
    if (!(previousModel instanceof PaymentSkuDialogItemModel)) {
      bind(object);
      return;
    }
    PaymentSkuDialogItemModel that = (PaymentSkuDialogItemModel) previousModel;
    super.bind(dataBindingModel);
    if (selectPos != that.selectPos) {
      dataBindingModel.selectPos = selectPos;
    }
    // Follows the same product rule as equals: the field is reassigned only when nullness differs,
    // or when both are set and unequal.
    if ((product == null) != (that.product == null)) {
      dataBindingModel.product = product;
    } else
    if (product != null && !product.equals(that.product)) {
      dataBindingModel.product = product;
    }
    if (realIndex != that.realIndex) {
      dataBindingModel.realIndex = realIndex;
    }
    // Only a switch between set and unset rebinds the listener, so a different non-null callback
    // is not pushed.
    if ((listener == null) != (that.listener == null)) {
      dataBindingModel.setListener(listener);
    }
  }

  @Override
  public void unbind(Object object) {
    PaymentSkuDialogItem dataBindingModel = (PaymentSkuDialogItem) object;
    super.unbind(dataBindingModel);
    // Clears the callback so a recycled view holds none from this model.
    dataBindingModel.setListener(null);
  }

  public void assignId(String id) {
    // Sets a string id but returns nothing, so it cannot be chained like the id overloads.
    super.id(id);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof PaymentSkuDialogItemModel)) return false;
    if (!super.equals(o)) return false;
    PaymentSkuDialogItemModel that = (PaymentSkuDialogItemModel) o;
    if ((product == null) != (that.product == null)) {
      return false;
    }
    if (product != null ? !product.equals(that.product) : that.product != null) {
      return false;
    }
    if (realIndex != that.realIndex) {
      return false;
    }
    if (selectPos != that.selectPos) {
      return false;
    }
    if ((listener == null) != (that.listener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // The seed is 31 to the fifth power times super.hashCode(). For example, a super hash of 1, a
    // null product and realIndex 3 give 28629151 * 31 + 3 = 887503684. The next multiply by 31
    // exceeds the int range and wraps.
    int result = 31 * (31 * (31 * (31 * (31 * super.hashCode()))));
    result = result + (product != null ? product.hashCode() : 0);
    result = 31 * result + realIndex;
    result = 31 * result + selectPos;
    result = 31 * result + (listener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "PaymentSkuDialogItemModel_{" +
        "product_SkuWrapper=" + product +
        ", realIndex_Int=" + realIndex +
        ", selectPos_Int=" + selectPos +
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

  @Override
  public EpoxyModel spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback arg0) {
    super.spanSizeOverride(arg0);
    return this;
  }

  @Override
  public EpoxyModel reset() {
    // Clears the flags along with the fields, so bit 0 must be set again before the next addTo.
    this.requiredFlags.clear();
    product = null;
    realIndex = 0;
    selectPos = 0;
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
    super.onVisibilityStateChanged(visibilityState, (PaymentSkuDialogItem) view);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, Object view) {
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, (PaymentSkuDialogItem) view);
  }

  @Override
  public int getViewType() {
    // Returning 0 lets Epoxy assign a view type for this model class itself.
    return 0;
  }

  @Override
  public int getSpanSize(final int totalSpanCount, final int position, final int itemCount) {
    // In a grid the entry still claims every column, although its width wraps content.
    return totalSpanCount;
  }
}
