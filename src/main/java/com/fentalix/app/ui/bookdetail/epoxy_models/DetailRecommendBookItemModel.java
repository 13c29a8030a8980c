/*
 * Describes a full-width recommended-book row in the book detail list and carries its data and
 * callbacks to a DetailRecommendBookItem built in code. Callers must set book, recommend and
 * sensorData before addTo, while realPos and three callbacks are optional. bind copies the values
 * onto the view, handlePostBind then calls afterPropsSet, and Epoxy visibility events reach the
 * view before the base handling. Equality and hashing compare the data and realPos by value but
 * the callbacks only by presence, and the diffing bind applies the same rule when deciding what to
 * push to a reused view.
 */
package com.fentalix.app.ui.bookdetail.epoxy_models;

import android.view.View;
import android.view.ViewGroup;


import bookset.BookSetEndRecommendList;
import bookset.BookSetOtherBook;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;

import com.fentalix.app.ui.home.ItemSensorData;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import java.util.BitSet;

import kotlin.Unit;

/**
 * Epoxy model that builds a {@link DetailRecommendBookItem} in code.
 */
public final class DetailRecommendBookItemModel extends EpoxyModel<DetailRecommendBookItem>
    implements GeneratedModel<DetailRecommendBookItem> {

  /**
   * Required-property bits are 0 for book, 1 for recommend and 2 for sensorData; setters set them
   * and reset clears them.
   */
  public final BitSet requiredFlags = new BitSet(7);
  public BookSetOtherBook book_BookSetOtherBook;

  public DetailRecommendBookItemModel() {
    super();
  }

  @Override
  public final void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder holder, DetailRecommendBookItem object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * The checks run after the model is added, in the order book, sensorData, recommend, so the
   * exception names the first missing one in that order. Passing null to a setter still counts as
   * set.
   */
  @Override
  public final void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    if (!requiredFlags.get(0)) {
      throw new IllegalStateException("A value is required for book");
    }
    if (!requiredFlags.get(2)) {
      throw new IllegalStateException("A value is required for sensorData");
    }
    if (!requiredFlags.get(1)) {
      throw new IllegalStateException("A value is required for recommend");
    }
  }

  /**
   * The view is built in code at full width with wrapped height; no layout resource is involved.
   */
  @Override
  public final View buildView(ViewGroup parent) {
    DetailRecommendBookItem view = new DetailRecommendBookItem(parent.getContext());
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  /**
   * Both layout hooks throw, since this view never comes from a layout resource.
   */
  @Override
  public final int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public final EpoxyModel<DetailRecommendBookItem> layout(int layoutRes) {
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  /**
   * Full bind, used for a new view or a differently typed previous model: callbacks go through the
   * view's setters and the data goes straight into its public fields.
   */
  @Override
  public final void bind(DetailRecommendBookItem object) {
    super.bind(object);
    object.setVisibleChangeListener(visibleChangeListener_BannerClickListener);
    object.setFullVisibleChangeListener(fullVisibleChangeListener_BannerClickListener);
    object.book = book_BookSetOtherBook;
    object.sensorData = sensorData_ItemSensorData;
    object.setListener(listener_BannerVisibilityListener);
    object.recommend = recommendBookSet_BookSetEndRecommendList;
  }

  /**
   * afterPropsSet runs only after every property is on the view, whichever bind path ran; the
   * check fails if bind changed the model.
   */
  @Override
  public final void handlePostBind(DetailRecommendBookItem object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    object.afterPropsSet();
  }

  /**
   * Pushes only what differs from previousModel. Data is compared with equals and callbacks only
   * by null-ness, so swapping one non-null callback for another keeps the view's old one. A change
   * in realPos alone makes the models unequal but sets nothing on the view.
   */
  @Override
  public final void bind(DetailRecommendBookItem object, EpoxyModel previousModel) {
    if (!(previousModel instanceof DetailRecommendBookItemModel)) {
      bind(object);
      return;
    }
    DetailRecommendBookItemModel that = (DetailRecommendBookItemModel) previousModel;
    super.bind(object);
    if ((visibleChangeListener_BannerClickListener == null) != (that.visibleChangeListener_BannerClickListener == null)) {
      object.setVisibleChangeListener(visibleChangeListener_BannerClickListener);
    }
    if ((fullVisibleChangeListener_BannerClickListener == null) != (that.fullVisibleChangeListener_BannerClickListener == null)) {
      object.setFullVisibleChangeListener(fullVisibleChangeListener_BannerClickListener);
    }
    if (book_BookSetOtherBook != null ? !book_BookSetOtherBook.equals(that.book_BookSetOtherBook) : that.book_BookSetOtherBook != null) {
      object.book = book_BookSetOtherBook;
    }
    if (sensorData_ItemSensorData != null ? !sensorData_ItemSensorData.equals(that.sensorData_ItemSensorData) : that.sensorData_ItemSensorData != null) {
      object.sensorData = sensorData_ItemSensorData;
    }
    if ((listener_BannerVisibilityListener == null) != (that.listener_BannerVisibilityListener == null)) {
      object.setListener(listener_BannerVisibilityListener);
    }
    if (recommendBookSet_BookSetEndRecommendList != null ? !recommendBookSet_BookSetEndRecommendList.equals(that.recommendBookSet_BookSetEndRecommendList) : that.recommendBookSet_BookSetEndRecommendList != null) {
      object.recommend = recommendBookSet_BookSetEndRecommendList;
    }
  }

  /**
   * Drops all three callbacks so a recycled view stops calling this row's handlers; the data
   * fields are left as they are.
   */
  @Override
  public final void unbind(DetailRecommendBookItem object) {
    super.unbind(object);
    object.setListener(null);
    object.setVisibleChangeListener(null);
    object.setFullVisibleChangeListener(null);
  }

  /**
   * Uses the caller's string as the id, so each recommend row needs a distinct string to be diffed
   * as its own item.
   */
  public final DetailRecommendBookItemModel withDetailRecommendId(String position) {
    super.id(position);
    return this;
  }

  /**
   * Sets bit 0, then calls onMutation, which lets Epoxy refuse changes to a model that has already
   * been added.
   */
  public final DetailRecommendBookItemModel book(BookSetOtherBook book) {
    this.requiredFlags.set(0);
    onMutation();
    this.book_BookSetOtherBook = book;
    return this;
  }

  /**
   * Optional callback that receives a Boolean and the row's sensor data; null means none.
   */
  public Function2<? super Boolean, ? super ItemSensorData, Unit> visibleChangeListener_BannerClickListener = null;

  public final DetailRecommendBookItemModel visibleChangeListener(
      Function2<? super Boolean, ? super ItemSensorData, Unit> visibleChangeListener) {
    onMutation();
    this.visibleChangeListener_BannerClickListener = visibleChangeListener;
    return this;
  }

  /**
   * Optional callback of the same shape as visibleChangeListener, handed to the view's
   * setFullVisibleChangeListener.
   */
  public Function2<? super Boolean, ? super ItemSensorData, Unit> fullVisibleChangeListener_BannerClickListener = null;

  public final DetailRecommendBookItemModel fullVisibleChangeListener(
      Function2<? super Boolean, ? super ItemSensorData, Unit> fullVisibleChangeListener) {
    onMutation();
    this.fullVisibleChangeListener_BannerClickListener = fullVisibleChangeListener;
    return this;
  }

  /**
   * Required (bit 2), and compared with equals in equals, hashCode and the diffing bind.
   */
  public ItemSensorData sensorData_ItemSensorData;

  public final DetailRecommendBookItemModel sensorData(ItemSensorData sensorData) {
    this.requiredFlags.set(2);
    onMutation();
    this.sensorData_ItemSensorData = sensorData;
    return this;
  }

  /**
   * Required (bit 1), and written to the view's recommend field.
   */
  public BookSetEndRecommendList recommendBookSet_BookSetEndRecommendList;

  public final DetailRecommendBookItemModel recommend(BookSetEndRecommendList recommendBookSet) {
    this.requiredFlags.set(1);
    onMutation();
    this.recommendBookSet_BookSetEndRecommendList = recommendBookSet;
    return this;
  }

  /**
   * Optional and defaults to 0. It stays on the model, where it affects only equals, hashCode and
   * toString.
   */
  public int realPos_Int = 0;

  public final DetailRecommendBookItemModel realPos(int realPos) {
    onMutation();
    this.realPos_Int = realPos;
    return this;
  }

  /**
   * Optional callback that takes the book, the recommend list and the sensor data.
   */
  public Function3<? super BookSetOtherBook, ? super BookSetEndRecommendList, ? super ItemSensorData, Unit> listener_BannerVisibilityListener = null;

  public final DetailRecommendBookItemModel listener(
      Function3<? super BookSetOtherBook, ? super BookSetEndRecommendList, ? super ItemSensorData, Unit> listener) {
    onMutation();
    this.listener_BannerVisibilityListener = listener;
    return this;
  }

  @Override
  public final int getViewType() {
    return 0;
  }

  /**
   * The view handles the change before the base model sees it.
   */
  @Override
  public final void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int totalViewHeight, int totalViewWidth, DetailRecommendBookItem object) {
    object.handleVisibilityChanged();
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, totalViewHeight, totalViewWidth, object);
  }

  /**
   * Passes Epoxy's visibility state to the view first, then to the base model.
   */
  @Override
  public final void onVisibilityStateChanged(int visibilityState, DetailRecommendBookItem object) {
    object.handleVisibilityState(visibilityState);
    super.onVisibilityStateChanged(visibilityState, object);
  }

  /**
   * Returns every property to its default and clears all required bits, so a reused instance must
   * set book, recommend and sensorData again.
   */
  @Override
  public final EpoxyModel<DetailRecommendBookItem> reset() {
    requiredFlags.clear();
    book_BookSetOtherBook = null;
    recommendBookSet_BookSetEndRecommendList = null;
    sensorData_ItemSensorData = null;
    realPos_Int = 0;
    listener_BannerVisibilityListener = null;
    visibleChangeListener_BannerClickListener = null;
    fullVisibleChangeListener_BannerClickListener = null;
    super.reset();
    return this;
  }

  @Override
  public final EpoxyModel<DetailRecommendBookItem> id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public final EpoxyModel<DetailRecommendBookItem> id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public final EpoxyModel<DetailRecommendBookItem> id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public final EpoxyModel<DetailRecommendBookItem> id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public final EpoxyModel<DetailRecommendBookItem> id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public final EpoxyModel<DetailRecommendBookItem> id(Number... ids) {
    super.id(ids);
    return this;
  }

  /**
   * Same as {@link #spanSizeOverride}, but returns this model for chaining.
   */
  public final DetailRecommendBookItemModel withSpanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public final EpoxyModel<DetailRecommendBookItem> spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  /**
   * Always returns the full span count, for example 2 in a 2-column grid, so the row stands alone.
   */
  @Override
  public final int getSpanSize(int totalSpanCount, int position, int itemCount) {
    return totalSpanCount;
  }

  /**
   * Checks in this order: identity, class, base model, then book, recommend, sensorData, realPos,
   * and finally the three callbacks by presence.
   */
  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof DetailRecommendBookItemModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    DetailRecommendBookItemModel that = (DetailRecommendBookItemModel) o;
    if (book_BookSetOtherBook != null ? !book_BookSetOtherBook.equals(that.book_BookSetOtherBook) : that.book_BookSetOtherBook != null) {
      return false;
    }
    if (recommendBookSet_BookSetEndRecommendList != null ? !recommendBookSet_BookSetEndRecommendList.equals(that.recommendBookSet_BookSetEndRecommendList) : that.recommendBookSet_BookSetEndRecommendList != null) {
      return false;
    }
    if (sensorData_ItemSensorData != null ? !sensorData_ItemSensorData.equals(that.sensorData_ItemSensorData) : that.sensorData_ItemSensorData != null) {
      return false;
    }
    if (realPos_Int != that.realPos_Int) {
      return false;
    }
    if ((listener_BannerVisibilityListener == null) != (that.listener_BannerVisibilityListener == null)) {
      return false;
    }
    if ((visibleChangeListener_BannerClickListener == null) != (that.visibleChangeListener_BannerClickListener == null)) {
      return false;
    }
    return (fullVisibleChangeListener_BannerClickListener == null) == (that.fullVisibleChangeListener_BannerClickListener == null);
  }

  /**
   * Multiplies the super hash by 31 five times and adds the book hash; each later property then
   * applies result = 31 * result + value, where a callback counts as 1 if set. realPos enters as
   * its raw int, so realPos 3 versus 4 shifts the hash by 31^3 = 29791 when nothing else differs.
   */
  @Override
  public final int hashCode() {
    int result = 31 * (31 * (31 * (31 * (31 * super.hashCode()))));
    result = result + (book_BookSetOtherBook != null ? book_BookSetOtherBook.hashCode() : 0);
    result = 31 * result + (recommendBookSet_BookSetEndRecommendList != null ? recommendBookSet_BookSetEndRecommendList.hashCode() : 0);
    result = 31 * result + (sensorData_ItemSensorData != null ? sensorData_ItemSensorData.hashCode() : 0);
    result = 31 * result + realPos_Int;
    result = 31 * result + (listener_BannerVisibilityListener != null ? 1 : 0);
    result = 31 * result + (visibleChangeListener_BannerClickListener != null ? 1 : 0);
    result = 31 * result + (fullVisibleChangeListener_BannerClickListener != null ? 1 : 0);
    return result;
  }

  /**
   * Lists the data values and realPos and leaves the callbacks out.
   */
  @Override
  public final String toString() {
    return "DetailRecommendBookItemModel_{"
        + "book_BookSetOtherBook=" + book_BookSetOtherBook
        + ", recommend_BookSetEndRecommendList=" + recommendBookSet_BookSetEndRecommendList
        + ", sensorData_ItemSensorData=" + sensorData_ItemSensorData
        + ", realPos_Int=" + realPos_Int
        + "}"
        + super.toString();
  }

  @Override
  public final EpoxyModel<DetailRecommendBookItem> show() {
    super.show();
    return this;
  }

  @Override
  public final EpoxyModel<DetailRecommendBookItem> show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public final EpoxyModel<DetailRecommendBookItem> hide() {
    super.hide();
    return this;
  }
}
