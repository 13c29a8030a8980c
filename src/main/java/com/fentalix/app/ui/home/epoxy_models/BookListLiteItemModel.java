/*
 * Holds the props for one BookListLiteItem row in an Epoxy list and pushes them into that view.
 * Callers fill it through the chained setters, which call onMutation and record the required props
 * in requiredFields, then add it to an EpoxyController, where addTo rejects it unless book,
 * recommend and sensorData were set. When Epoxy binds a view, bind copies every prop into it, the
 * diffing bind copies only what changed against the previous model, and handlePostBind then calls
 * afterPropsSet. Visibility events are routed to the listeners stored on the view, and unbind
 * removes those listeners.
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
 * Epoxy model for a {@link BookListLiteItem} view that is created in code.
 */
public final class BookListLiteItemModel extends EpoxyModel<BookListLiteItem> implements GeneratedModel<BookListLiteItem> {

  /**
   * Bit 0 marks book, bit 1 recommend and bit 2 sensorData; a setter sets its bit whatever the
   * value, so passing null still counts as provided. No other prop uses a bit, and only reset
   * clears them.
   */
  public final BitSet requiredFields = new BitSet(7);
  public Book book;
  public StoreRecommend recommend;
  public ItemSensorData sensorData;
  /**
   * Optional: it stays 0 unless setRealPos is called, and a full bind always pushes it to the
   * view.
   */
  public int realPos = 0;
  /**
   * All three listeners are compared only by whether they are null, in equals, hashCode and the
   * diffing bind, so replacing one non-null function with another is not seen as a change.
   */
  public Function2<? super Boolean, ? super ItemSensorData, Unit> visibleChangeListener = null;
  public Function2<? super Boolean, ? super ItemSensorData, Unit> fullVisibleChangeListener = null;
  public Function4<? super Book, ? super StoreRecommend, ? super String, ? super ItemSensorData, Unit> listener = null;

  // Runs before the view is bound.
  @Override
  public final void handlePreBind(EpoxyViewHolder epoxyViewHolder, BookListLiteItem object, int position) {
    // Epoxy compares the model's current state with the state recorded by addWithDebugValidation
    // in addTo, and throws with this message and the position if a setter ran in between.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.",
        position);
  }

  // Runs after the view is bound; lets the view apply the new props.
  @Override
  public final void handlePostBind(BookListLiteItem object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    // Runs once after every setter in bind has run, so the view acts on the complete set of props
    // rather than on each one as it arrives.
    object.afterPropsSet();
  }

  public final BookListLiteItemModel setBook(Book book) {
    // The bit is set before onMutation runs, and it is set even when book is null.
    this.requiredFields.set(0);
    // With Epoxy's debug validation on, this rejects changes to a model that is already added, so
    // the setters belong before addTo.
    this.onMutation();
    this.book = book;
    return this;
  }

  public final BookListLiteItemModel setRecommend(StoreRecommend recommend) {
    this.requiredFields.set(1);
    this.onMutation();
    this.recommend = recommend;
    return this;
  }

  public final BookListLiteItemModel setSensorData(ItemSensorData sensorData) {
    this.requiredFields.set(2);
    this.onMutation();
    this.sensorData = sensorData;
    return this;
  }

  /**
   * realPos has no required bit, so it may be left at its default.
   */
  public final BookListLiteItemModel setRealPos(int realPos) {
    this.onMutation();
    this.realPos = realPos;
    return this;
  }

  public final BookListLiteItemModel setVisibleChangeListener(Function2<? super Boolean, ? super ItemSensorData, Unit> visibleChangeListener) {
    this.onMutation();
    this.visibleChangeListener = visibleChangeListener;
    return this;
  }

  public final BookListLiteItemModel setFullVisibleChangeListener(Function2<? super Boolean, ? super ItemSensorData, Unit> fullVisibleChangeListener) {
    this.onMutation();
    this.fullVisibleChangeListener = fullVisibleChangeListener;
    return this;
  }

  public final BookListLiteItemModel setListener(Function4<? super Book, ? super StoreRecommend, ? super String, ? super ItemSensorData, Unit> listener) {
    this.onMutation();
    this.listener = listener;
    return this;
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records the current state so the pre-bind and post-bind checks can detect later changes.
    this.addWithDebugValidation(controller);
    // The checks run in the order book, sensorData, recommend and stop at the first one missing.
    // For example, a model where only setBook was called throws the sensorData message, although
    // recommend is also missing.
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
    BookListLiteItem v = new BookListLiteItem(parent.getContext());
    // The view fills the parent's width and wraps its content height; MarginLayoutParams lets the
    // parent apply margins.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  /**
   * A full bind pushes every prop. Listeners go first, so they are already in place
   * when the data setters run.
   */
  @Override
  public void bind(final BookListLiteItem object) {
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
  public void bind(final BookListLiteItem object, EpoxyModel<?> previousModel) {
    // A null previous model fails instanceof, so it gets the full bind just like a model of
    // another class.
    if (!(previousModel instanceof BookListLiteItemModel)) {
      bind(object);
      return;
    }
    BookListLiteItemModel that = (BookListLiteItemModel) previousModel;
    super.bind(object);
    // Each prop is pushed only if it differs from the previous model: data props by null-safe
    // equals, realPos by value and listeners by null-ness. For example, a previous realPos of 3
    // and a current one of 5, with everything else equal, calls only setRealPos(5).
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
  public void unbind(BookListLiteItem object) {
    super.unbind(object);
    // Only the listeners are cleared; book, recommend, sensorData and realPos stay on the view
    // until the next bind overwrites them.
    object.setVisibleChangeListener(null);
    object.setFullVisibleChangeListener(null);
    object.setListener(null);
  }

  public BookListLiteItemModel idString(String id) {
    super.id(id);
    return this;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // The item always takes the whole row in a grid: with 3 spans it returns 3, at any position.
    return totalSpanCount;
  }

  @Override
  public int getViewType() {
    // The view type is fixed at 0; no layout resource backs this model, since getDefaultLayout and
    // layout both throw.
    return 0;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof BookListLiteItemModel)) return false;
    // The base state is compared first; then the data props are compared by equals and realPos by
    // value.
    if (!super.equals(o)) return false;
    BookListLiteItemModel that = (BookListLiteItemModel) o;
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
    // Each listener adds 1 or 0, which keeps hashCode consistent with equals, since equals sees
    // only whether each listener is present.
    result = 31 * result + (visibleChangeListener != null ? 1 : 0);
    result = 31 * result + (fullVisibleChangeListener != null ? 1 : 0);
    result = 31 * result + (listener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // The listeners are left out of the text.
    return "BookListLiteItemModel_{" +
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
  public BookListLiteItemModel id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public BookListLiteItemModel id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public BookListLiteItemModel id(CharSequence key, long secondaryKey) {
    super.id(key, secondaryKey);
    return this;
  }

  @Override
  public BookListLiteItemModel id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public BookListLiteItemModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public BookListLiteItemModel id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public BookListLiteItemModel layout(int layoutRes) {
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public BookListLiteItemModel spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public BookListLiteItemModel show() {
    super.show();
    return this;
  }

  @Override
  public BookListLiteItemModel show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public BookListLiteItemModel hide() {
    super.hide();
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, BookListLiteItem view) {
    // States 3/4 report to the full-visibility listener, 5/6 to the visibility listener.
    switch (visibilityState) {
      // States 0, 1 and 2, and any value outside 0 to 6, invoke no listener.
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
        // The listener and the sensor data are read from the view, not from this model, so the
        // listener fires only while the view is bound; after unbind the field is null and the call
        // is skipped.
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
    // The base handler runs last for every state, after any listener call.
    super.onVisibilityStateChanged(visibilityState, view);
  }

  @Override
  public void onVisibilityChanged(
      final float percentVisibleHeight, final float percentVisibleWidth, final int visibleHeight,
      final int visibleWidth, final BookListLiteItem view) {
    String name = view.getBook().name;
    int id = view.getBook().id;
    int hc = System.identityHashCode(view);
    // The visibility percentages and pixel sizes reach the base handler unchanged.
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
  }

  @Override
  public BookListLiteItemModel reset() {
    // With the bits cleared, a reused model must have book, recommend and sensorData set again
    // before addTo accepts it.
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
