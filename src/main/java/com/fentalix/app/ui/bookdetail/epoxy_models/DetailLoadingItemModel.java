/*
 * Describes the loading row of the book detail list. Layout handling, binding and any fields come
 * from LoadingItemBaseModel, and this class adds Epoxy's validation hooks, a fixed-id helper and
 * overrides that return the model for chaining. Epoxy inflates the resource returned by
 * getDefaultLayout, checks before and after bind that the model was not changed, and compares
 * instances by class plus the base model's equality.
 */
package com.fentalix.app.ui.bookdetail.epoxy_models;

import android.view.View;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;

/**
 * Epoxy model for the loading row of the book detail list.
 */
public final class DetailLoadingItemModel extends LoadingItemBaseModel
    implements GeneratedModel<View> {

  public DetailLoadingItemModel() {
    super();
  }

  /**
   * Fails if the model changed between addTo and this bind, as detected by
   * validateStateHasNotChangedSinceAdded.
   */
  @Override
  public final void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder holder, View object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * There are no required properties, so adding only registers the model and runs its debug
   * validation.
   */
  @Override
  public final void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  /**
   * Resource id of the layout inflated for this row; layout(int) can still replace it.
   */
  @Override
  public final int getDefaultLayout() {
    return 2131558452;
  }

  @Override
  public final void handlePostBind(View object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public final void unbind(View object) {
    super.unbind(object);
  }

  /**
   * Fixed string id, so across rebuilds the loading row diffs as the same item.
   */
  public final DetailLoadingItemModel withDetailLoadingId() {
    super.id("detailLoadingItem");
    return this;
  }

  @Override
  public final void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int totalViewHeight, int totalViewWidth, View object) {
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, totalViewHeight, totalViewWidth, object);
  }

  @Override
  public final void onVisibilityStateChanged(int visibilityState, View object) {
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public final EpoxyModel<View> reset() {
    super.reset();
    return this;
  }

  @Override
  public final EpoxyModel<View> id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public final EpoxyModel<View> id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public final EpoxyModel<View> id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public final EpoxyModel<View> id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public final EpoxyModel<View> id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public final EpoxyModel<View> id(Number... ids) {
    super.id(ids);
    return this;
  }

  /**
   * Unlike the models whose views are built in code, this row accepts a different layout resource.
   */
  @Override
  public final EpoxyModel<View> layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  /**
   * Same as {@link #spanSizeOverride}, but returns this model for chaining.
   */
  public final DetailLoadingItemModel withSpanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public final EpoxyModel<View> spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  /**
   * The class has no fields of its own, so equality reduces to the same class plus the base
   * model's equals.
   */
  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof DetailLoadingItemModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    return true;
  }

  /**
   * Each step adds 0, so the result is super.hashCode() times 31^4; a super hash of 2 gives 2 *
   * 923521 = 1847042.
   */
  @Override
  public final int hashCode() {
    return (((super.hashCode() * 31 + 0) * 31 + 0) * 31 + 0) * 31 + 0;
  }

  @Override
  public final String toString() {
    return "DetailLoadingItem_{"
        + "}"
        + super.toString();
  }

  @Override
  public final EpoxyModel<View> show() {
    super.show();
    return this;
  }

  @Override
  public final EpoxyModel<View> show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public final EpoxyModel<View> hide() {
    super.hide();
    return this;
  }
}
