/*
 * Holds the data for one book ranking row and pushes it onto a view built in code, since layout
 * resources are rejected. addTo refuses a model whose assignedFields does not mark book, recommend
 * and sensorData as set. A full bind copies every property to the view. The bind that takes a
 * previous model copies only what differs, and unbind detaches the listeners. Visibility-state
 * callbacks forward to the listeners already stored on the view. equals and hashCode treat each
 * listener only as present or absent, so swapping one non-null lambda for another does not count
 * as a change.
 */
package com.fentalix.app.ui.home.epoxy_models;

import android.view.View;
import android.view.ViewGroup;


import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.fentalix.app.ui.home.ItemSensorData;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import app.model2.Book;
import app.model2.StoreRecommend;

import java.util.BitSet;

/**
 * Epoxy model that binds a {@link com.fentalix.app.ui.home.epoxy_models.BookRankingSmallItem}.
 */
public final class BookRankingSmallItemModel extends EpoxyModel<BookRankingSmallItem> implements GeneratedModel<BookRankingSmallItem> {
  /**
   * Each bit marks a property as set, by index. The bits addTo tests are 0 for book, 1 for
   * recommend and 2 for sensorData, as its messages show. reset clears them all.
   */
  public final BitSet assignedFields = new BitSet(7);

  public Book book;

  public StoreRecommend recommend;

  public ItemSensorData sensorData;

  public int realPos = 0;

  /**
   * The three listeners reach the view through its setters on bind and are set to null on unbind.
   * equals, hashCode and the partial bind only look at whether each one is null.
   */
  public Function2<? super Boolean, ? super ItemSensorData, Unit> visibleChangeListener = null;

  public Function2<? super Boolean, ? super ItemSensorData, Unit> fullVisibleChangeListener = null;

  public Function3<? super Book, ? super StoreRecommend, ? super ItemSensorData, Unit> listener = null;

  public BookRankingSmallItemModel() {
  }

  @Override
  public final void addTo(EpoxyController controller) {
    // The model is registered with the controller and debug-validated before the required-field
    // checks run, so a missing value throws only after both calls. The checks run book,
    // sensorData, recommend, so with two missing the message names the first of those in that
    // order.
    super.addTo(controller);
    addWithDebugValidation(controller);
    if (!assignedFields.get(0)) {
      throw new IllegalStateException("A value is required for book");
    }
    if (!assignedFields.get(2)) {
      throw new IllegalStateException("A value is required for sensorData");
    }
    if (!assignedFields.get(1)) {
      throw new IllegalStateException("A value is required for recommend");
    }
  }

  @Override
  public final void onVisibilityStateChanged(int visibilityState,
      com.fentalix.app.ui.home.epoxy_models.BookRankingSmallItem view) {
    // Only states 3 to 6 reach a listener, and they read it from the view, where bind put it,
    // rather than from this model's fields. State 4 sends true and 3 sends false to the
    // full-visibility listener, 5 sends true and 6 sends false to the visibility listener, each
    // with the view's sensor data. States 0 to 6 all call view.getBook(), so the view must hold a
    // book by then.
    switch (visibilityState) {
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
        Function2 fullVisibleListener = view.fullVisibleChangeListener;
        if(null != fullVisibleListener) {
          fullVisibleListener.invoke(false, view.getSensorData());
        }
        String name = view.getBook().name;
        int id = view.getBook().id;
        break;
      }
      case 4: {
        Function2 fullVisibleListener = view.fullVisibleChangeListener;
        if(null != fullVisibleListener) {
          fullVisibleListener.invoke(true, view.getSensorData());
        }
        String name = view.getBook().name;
        int id = view.getBook().id;
        break;
      }
      case 5: {
        Function2 visibleListener = view.visibleChangeListener;
        if(null != visibleListener) {
          visibleListener.invoke(true, view.getSensorData());
        }
        String name = view.getBook().name;
        int id = view.getBook().id;
        break;
      }
      case 6: {
        Function2 visibleListener = view.visibleChangeListener;
        if(null != visibleListener) {
          visibleListener.invoke(false, view.getSensorData());
        }
        String name = view.getBook().name;
        int id = view.getBook().id;
        break;
      }
      default: {
        break;
      }
    }
    // The base handling runs for every state, after any listener call, including states the switch
    // ignores.
    super.onVisibilityStateChanged(visibilityState, view);
  }

  @Override
  public final int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public final View buildView(ViewGroup parent) {
    BookRankingSmallItem view = new BookRankingSmallItem(parent.getContext());
    // MarginLayoutParams lets margins be applied later; both dimensions wrap content.
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  // Checks before binding that the model was not changed after being added.
  @Override
  public final void handlePreBind(EpoxyViewHolder epoxyViewHolder, BookRankingSmallItem object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public final void bind(BookRankingSmallItem object) {
    // Listeners go through the view's setters while data fields are assigned directly, and all
    // seven properties are copied regardless of assignedFields.
    super.bind(object);
    object.setVisibleChangeListener(visibleChangeListener);
    object.setFullVisibleChangeListener(fullVisibleChangeListener);
    object.book = book;
    object.sensorData = sensorData;
    object.setListener(listener);
    object.recommend = recommend;
    object.realPos = realPos;
  }

  @Override
  public final void bind(BookRankingSmallItem object, EpoxyModel previousModel) {
    // A previous model of another type says nothing about what the view holds, so everything is
    // copied.
    if (!(previousModel instanceof BookRankingSmallItemModel)) {
      bind(object);
      return;
    }
    BookRankingSmallItemModel that = (BookRankingSmallItemModel) previousModel;
    super.bind(object);
    // A listener setter runs only when nullness changes. If a non-null listener replaces another
    // non-null one, no call is made and the view keeps the instance it already has.
    if ((visibleChangeListener == null) != (that.visibleChangeListener == null)) {
      object.setVisibleChangeListener(visibleChangeListener);
    }
    if ((fullVisibleChangeListener == null) != (that.fullVisibleChangeListener == null)) {
      object.setFullVisibleChangeListener(fullVisibleChangeListener);
    }
    // Data fields are compared with equals, with two nulls counted as equal, so a change from a
    // book to null does assign null to the view.
    if (book != null ? !book.equals(that.book) : that.book != null) {
      object.book = book;
    }
    if (sensorData != null ? !sensorData.equals(that.sensorData) : that.sensorData != null) {
      object.sensorData = sensorData;
    }
    if ((listener == null) != (that.listener == null)) {
      object.setListener(listener);
    }
    if (recommend != null ? !recommend.equals(that.recommend) : that.recommend != null) {
      object.recommend = recommend;
    }
    if (realPos != that.realPos) {
      object.realPos = realPos;
    }
  }

  @Override
  public final void unbind(BookRankingSmallItem object) {
    // Only the listeners are cleared; book, recommend, sensorData and realPos stay on the view
    // until the next bind overwrites them.
    super.unbind(object);
    object.setVisibleChangeListener(null);
    object.setFullVisibleChangeListener(null);
    object.setListener(null);
  }

  public final void setId(String id) {
    // The string is passed on as a CharSequence id key.
    super.id(id);
  }

  public final void setSpanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback) {
    super.spanSizeOverride(callback);
  }

  @Override
  public final EpoxyModel<BookRankingSmallItem> reset() {
    // Clearing the bits means addTo throws again until book, recommend and sensorData are marked
    // set anew.
    assignedFields.clear();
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

  // Checks after binding that the model was not changed during the bind call.
  @Override
  public final void handlePostBind(BookRankingSmallItem object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    // Runs after bind has assigned every property, so the refresh sees the complete new state.
    object.refreshView();
  }

  @Override
  public final EpoxyModel<BookRankingSmallItem> show() {
    super.show();
    return this;
  }

  @Override
  public final EpoxyModel<BookRankingSmallItem> show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public final EpoxyModel<BookRankingSmallItem> hide() {
    super.hide();
    return this;
  }

  @Override
  public final EpoxyModel<BookRankingSmallItem> id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public final EpoxyModel<BookRankingSmallItem> id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public final EpoxyModel<BookRankingSmallItem> id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public final EpoxyModel<BookRankingSmallItem> id(CharSequence key, CharSequence[] otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public final EpoxyModel<BookRankingSmallItem> id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public final EpoxyModel<BookRankingSmallItem> id(Number[] ids) {
    super.id(ids);
    return this;
  }

  @Override
  public final EpoxyModel<BookRankingSmallItem> layout(int layoutRes) {
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public final EpoxyModel<BookRankingSmallItem> spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public final void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, com.fentalix.app.ui.home.epoxy_models.BookRankingSmallItem view) {
    String name = view.getBook().name;
    int id = view.getBook().id;
    System.identityHashCode(view);
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
  }

  @Override
  public final boolean equals(Object o) {
    // Two models are equal when the base state, book, recommend, sensorData and realPos match and
    // each listener is present in both or absent in both.
    if (this == o) {
      return true;
    }
    if (!(o instanceof BookRankingSmallItemModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    BookRankingSmallItemModel that = (BookRankingSmallItemModel) o;
    if (book != null ? !book.equals(that.book) : that.book != null) {
      return false;
    }
    if (recommend != null ? !recommend.equals(that.recommend) : that.recommend != null) {
      return false;
    }
    if (sensorData != null ? !sensorData.equals(that.sensorData) : that.sensorData != null) {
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
  public final int hashCode() {
    // The base hash is multiplied by 31 five times before the fields are folded in. Each listener
    // adds only 1 or 0, matching equals, which ignores listener identity. For example, a set
    // listener adds 1 as the final step.
    int result = 31 * (31 * (31 * (31 * (31 * super.hashCode()))));
    result = result + (book != null ? book.hashCode() : 0);
    result = 31 * result + (recommend != null ? recommend.hashCode() : 0);
    result = 31 * result + (sensorData != null ? sensorData.hashCode() : 0);
    result = 31 * result + realPos;
    result = 31 * result + (visibleChangeListener != null ? 1 : 0);
    result = 31 * result + (fullVisibleChangeListener != null ? 1 : 0);
    result = 31 * result + (listener != null ? 1 : 0);
    return result;
  }

  @Override
  public final String toString() {
    // Listeners are left out of the text; only the data fields and realPos appear.
    return "BookRankingSmallItemModel_{"
        + "book_Book=" + book
        + ", recommend_StoreRecommend=" + recommend
        + ", sensorData_ItemSensorData=" + sensorData
        + ", realPos_Int=" + realPos
        + "}"
        + super.toString();
  }

  @Override
  public final int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Always takes the whole row: in a grid with 3 spans this returns 3.
    return totalSpanCount;
  }

  @Override
  public final int getViewType() {
    return 0;
  }
}
