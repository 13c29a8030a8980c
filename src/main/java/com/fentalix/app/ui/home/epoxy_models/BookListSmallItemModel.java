/*
 * Keeps the props for a single BookListSmallItem row of an Epoxy list and applies them to that
 * view. The chained setters call onMutation, and the ones for book, recommend and sensorData also
 * mark a bit in requiredFields, which addTo checks after the model joins an EpoxyController.
 * Binding copies all props into the view, or only the changed ones when a previous model of this
 * class is given, and handlePostBind finishes with afterPropsSet. The listeners placed on the view
 * receive Epoxy's visibility events and are removed in unbind.
 */
package com.fentalix.app.ui.home.epoxy_models;

import android.view.View;
import android.view.ViewGroup;


import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import app.model2.Book;
import app.model2.StoreRecommend;
import com.fentalix.app.ui.home.ItemSensorData;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

import java.util.BitSet;

/**
 * Epoxy model for a {@link BookListSmallItem} view that is created in code.
 */
public final class BookListSmallItemModel extends EpoxyModel<BookListSmallItem> implements GeneratedModel<BookListSmallItem> {

  /**
   * Only bits 0, 1 and 2 are used, for book, recommend and sensorData. Each is set as soon as its
   * setter runs, even with a null argument, and reset is the only place that clears them.
   */
  public final BitSet requiredFields = new BitSet(7);
  public Book book;
  public StoreRecommend recommend;
  public ItemSensorData sensorData;
  /**
   * The default of 0 applies when setRealPos is never called, and a full bind always sends it to
   * the view.
   */
  public int realPos = 0;
  /**
   * Listener equality here means only "both null" or "both non-null", in equals, hashCode and the
   * diffing bind alike, so swapping in a different non-null function causes no rebind.
   */
  public Function2<? super Boolean, ? super ItemSensorData, Unit> visibleChangeListener = null;
  public Function2<? super Boolean, ? super ItemSensorData, Unit> fullVisibleChangeListener = null;
  public Function4<? super Book, ? super StoreRecommend, ? super String, ? super ItemSensorData, Unit> listener = null;

  // Runs before the view is bound.
  @Override
  public final void handlePreBind(EpoxyViewHolder epoxyViewHolder, BookListSmallItem object, int position) {
    // Throws if the state differs from the state that addWithDebugValidation recorded when the
    // model was added, which catches setters called after addTo.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.",
        position);
  }

  // Runs after the view is bound; lets the view apply the new props.
  @Override
  public final void handlePostBind(BookListSmallItem object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    // Called after all of bind's setters, so the view handles the props as a whole.
    object.afterPropsSet();
  }

  public final BookListSmallItemModel setBook(Book book) {
    // The required bit is recorded first and does not depend on book being non-null.
    this.requiredFields.set(0);
    // Under Epoxy's debug validation, changing a model that is already added throws here, so all
    // props should be set before addTo.
    this.onMutation();
    this.book = book;
    return this;
  }

  public final BookListSmallItemModel setRecommend(StoreRecommend recommend) {
    this.requiredFields.set(1);
    this.onMutation();
    this.recommend = recommend;
    return this;
  }

  public final BookListSmallItemModel setSensorData(ItemSensorData sensorData) {
    this.requiredFields.set(2);
    this.onMutation();
    this.sensorData = sensorData;
    return this;
  }

  /**
   * This setter marks no required bit, so realPos is optional.
   */
  public final BookListSmallItemModel setRealPos(int realPos) {
    this.onMutation();
    this.realPos = realPos;
    return this;
  }

  public final BookListSmallItemModel setVisibleChangeListener(Function2<? super Boolean, ? super ItemSensorData, Unit> visibleChangeListener) {
    this.onMutation();
    this.visibleChangeListener = visibleChangeListener;
    return this;
  }

  public final BookListSmallItemModel setFullVisibleChangeListener(Function2<? super Boolean, ? super ItemSensorData, Unit> fullVisibleChangeListener) {
    this.onMutation();
    this.fullVisibleChangeListener = fullVisibleChangeListener;
    return this;
  }

  public final BookListSmallItemModel setListener(Function4<? super Book, ? super StoreRecommend, ? super String, ? super ItemSensorData, Unit> listener) {
    this.onMutation();
    this.listener = listener;
    return this;
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Keeps a record of the state as added, which handlePreBind and handlePostBind compare
    // against.
    this.addWithDebugValidation(controller);
    // The first missing prop in the order book, sensorData, recommend is reported. For example, if
    // setBook and setRecommend ran but setSensorData did not, the sensorData message is thrown.
    if (!this.requiredFields.get(0)) {
      throw new IllegalStateException("A value is required for book");
    }
    if (!this.requiredFields.get(2)) {
      throw new IllegalStateException("A value is required for sensorData");
    }
    if (!this.requiredFields.get(1)) {
      throw new IllegalStateException("A value is required for recommend");
    }
  }

  @Override
  public View buildView(
      ViewGroup parent) {
    BookListSmallItem v = new BookListSmallItem(parent.getContext());
    // The view spans the parent's width and wraps its content height, with margin support from
    // MarginLayoutParams.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  /**
   * A full bind sets listeners before data, and sets realPos last.
   */
  @Override
  public void bind(final BookListSmallItem object) {
    super.bind(object);
    object.setVisibleChangeListener(visibleChangeListener);
    object.setFullVisibleChangeListener(fullVisibleChangeListener);
    object.setBook(book);
    object.setSensorData(sensorData);
    object.setListener(listener);
    object.setRecommend(recommend);
    object.setRealPos(realPos);
  }

  @Override
  public void bind(final BookListSmallItem object, EpoxyModel<?> previousModel) {
    // Anything that is not a BookListSmallItemModel, null included, falls back to the full bind.
    if (!(previousModel instanceof BookListSmallItemModel)) {
      bind(object);
      return;
    }
    BookListSmallItemModel that = (BookListSmallItemModel) previousModel;
    super.bind(object);
    // Only the differences are applied: data props via null-safe equals, realPos by value and
    // listeners by presence. For example, if only sensorData changed, setSensorData is the sole
    // view call.
    if ((visibleChangeListener == null) != (that.visibleChangeListener == null)) {
      object.setVisibleChangeListener(visibleChangeListener);
    }
    if ((fullVisibleChangeListener == null) != (that.fullVisibleChangeListener == null)) {
      object.setFullVisibleChangeListener(fullVisibleChangeListener);
    }
    if ((book != null ? !book.equals(that.book) : that.book != null)) {
      object.setBook(book);
    }
    if ((sensorData != null ? !sensorData.equals(that.sensorData) : that.sensorData != null)) {
      object.setSensorData(sensorData);
    }
    if ((listener == null) != (that.listener == null)) {
      object.setListener(listener);
    }
    if ((recommend != null ? !recommend.equals(that.recommend) : that.recommend != null)) {
      object.setRecommend(recommend);
    }
    if (realPos != that.realPos) {
      object.setRealPos(realPos);
    }
  }

  @Override
  public void unbind(BookListSmallItem object) {
    super.unbind(object);
    // The data props are left in place on the view, and the next bind replaces them.
    object.setVisibleChangeListener(null);
    object.setFullVisibleChangeListener(null);
    object.setListener(null);
  }

  public BookListSmallItemModel idString(String id) {
    super.id(id);
    return this;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // The row is always full width in a grid: a span count of 4 yields 4, independent of position.
    return totalSpanCount;
  }

  @Override
  public int getViewType() {
    // The view type is always 0, because no layout resource exists for this model and both
    // getDefaultLayout and layout throw.
    return 0;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof BookListSmallItemModel)) return false;
    // The base state must match before any prop is compared.
    if (!super.equals(o)) return false;
    BookListSmallItemModel that = (BookListSmallItemModel) o;
    if ((book != null ? !book.equals(that.book) : that.book != null)) {
      return false;
    }
    if ((recommend != null ? !recommend.equals(that.recommend) : that.recommend != null)) {
      return false;
    }
    if ((sensorData != null ? !sensorData.equals(that.sensorData) : that.sensorData != null)) {
      return false;
    }
    if (realPos != that.realPos) {
      return false;
    }
    if ((visibleChangeListener == null) != (that.visibleChangeListener == null)) {
      return false;
    }
    if ((fullVisibleChangeListener == null) != (that.fullVisibleChangeListener == null)) {
      return false;
    }
    if ((listener == null) != (that.listener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Mixes the super hash with four empty leading slots before the props.
    int result = 31 * (31 * (31 * (31 * (31 * super.hashCode()))));
    result = result + (book != null ? book.hashCode() : 0);
    result = 31 * result + (recommend != null ? recommend.hashCode() : 0);
    result = 31 * result + (sensorData != null ? sensorData.hashCode() : 0);
    result = 31 * result + realPos;
    // Listeners contribute only 1 or 0, in step with equals, which looks only at their null-ness.
    result = 31 * result + (visibleChangeListener != null ? 1 : 0);
    result = 31 * result + (fullVisibleChangeListener != null ? 1 : 0);
    result = 31 * result + (listener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only the data props and realPos are printed, followed by the base text.
    return "BookListSmallItemModel_{" +
        "book_Book=" + book +
        ", recommend_StoreRecommend=" + recommend +
        ", sensorData_ItemSensorData=" + sensorData +
        ", realPos_Int=" + realPos +
        "}" + super.toString();
  }

  @Override
  public int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public BookListSmallItemModel id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public BookListSmallItemModel id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public BookListSmallItemModel id(CharSequence key, long secondaryKey) {
    super.id(key, secondaryKey);
    return this;
  }

  @Override
  public BookListSmallItemModel id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public BookListSmallItemModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public BookListSmallItemModel id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public BookListSmallItemModel layout(int layoutRes) {
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public BookListSmallItemModel spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public BookListSmallItemModel show() {
    super.show();
    return this;
  }

  @Override
  public BookListSmallItemModel show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public BookListSmallItemModel hide() {
    super.hide();
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, BookListSmallItem view) {
    // States 3/4 report to the full-visibility listener, 5/6 to the visibility listener.
    switch (visibilityState) {
      // States 0, 1 and 2, and the default case, call no listener.
      case 0: {
        String name = view.getBook().name;
        int id = view.getBook().id;
        break;
      }
      case 1: {
        String name = view.getBook().name;
        int id = view.getBook().id;
        break;
      }
      case 2: {
        String name = view.getBook().name;
        int id = view.getBook().id;
        break;
      }
      case 3: {
        // The listeners come from the view's fields and are set there by bind, so after unbind
        // they are null and nothing fires; the sensor data passed along is the view's too.
        if (view.fullVisibleChangeListener != null)
          view.fullVisibleChangeListener.invoke(Boolean.FALSE, view.getSensorData());
        String name = view.getBook().name;
        int id = view.getBook().id;
        break;
      }
      case 4: {
        if (view.fullVisibleChangeListener != null)
          view.fullVisibleChangeListener.invoke(Boolean.TRUE, view.getSensorData());
        String name = view.getBook().name;
        int id = view.getBook().id;
        break;
      }
      case 5: {
        if (view.visibleChangeListener != null)
          view.visibleChangeListener.invoke(Boolean.TRUE, view.getSensorData());
        String name = view.getBook().name;
        int id = view.getBook().id;
        break;
      }
      case 6: {
        if (view.visibleChangeListener != null)
          view.visibleChangeListener.invoke(Boolean.FALSE, view.getSensorData());
        String name = view.getBook().name;
        int id = view.getBook().id;
        break;
      }
      default:
        break;
    }
    // Every state, with or without a listener call, ends in the base handler.
    super.onVisibilityStateChanged(visibilityState, view);
  }

  @Override
  public void onVisibilityChanged(
      final float percentVisibleHeight, final float percentVisibleWidth, final int visibleHeight,
      final int visibleWidth, final BookListSmallItem view) {
    String name = view.getBook().name;
    int id = view.getBook().id;
    int hc = System.identityHashCode(view);
    // The base handler receives the visibility values exactly as given.
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
  }

  @Override
  public BookListSmallItemModel reset() {
    // A reused model starts over with no required props marked, so addTo throws until book,
    // recommend and sensorData are set again.
    requiredFields.clear();
    book = null;
    recommend = null;
    sensorData = null;
    realPos = 0;
    visibleChangeListener = null;
    fullVisibleChangeListener = null;
    listener = null;
    super.reset();
    return this;
  }
}
