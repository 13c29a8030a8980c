/*
 * Describes one full-width list row whose BookListItem view is built in code, carrying a book, a
 * StoreRecommend, sensor data and a position. addTo registers the model with an EpoxyController
 * and then requires assigned flags for book, sensorData and recommend. bind copies the data and
 * three listeners onto the view, in full or as a difference against a previous model of the same
 * class; handlePostBind then calls afterPropsSet. Visibility-state callbacks pass the view's
 * sensor data to the two visibility listeners stored on the view, and unbind detaches those
 * listeners.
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

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

import java.util.BitSet;

public final class BookListItemModel extends EpoxyModel
    implements GeneratedModel<BookListItem> {

  /**
   * Going by the messages in addTo, bit 0 stands for book, bit 1 for recommend and bit 2 for
   * sensorData. reset clears them all.
   */
  public final BitSet assignedFlags = new BitSet(8);

  public Book book;

  public StoreRecommend recommend;

  public ItemSensorData sensorData;

  /**
   * position takes part in equals, hashCode and toString but is never copied onto the view.
   */
  public int position = 0;

  public Function2<? super Boolean, ? super ItemSensorData, kotlin.Unit> visibleChangeListener = null;

  public Function2<? super Boolean, ? super ItemSensorData, kotlin.Unit> fullVisibleChangeListener = null;

  public Function4<? super Book, ? super StoreRecommend, ? super String, ? super ItemSensorData, kotlin.Unit> listener = null;

  @Override
  public void addTo(EpoxyController controller) {
    // The model is handed to the controller before the checks, so a missing value throws after
    // registration. The checks run in the order book, sensorData, recommend.
    super.addTo(controller);
    addWithDebugValidation(controller);
    if (!assignedFlags.get(0)) {
      throw new IllegalStateException("A value is required for book");
    }
    if (!assignedFlags.get(2)) {
      throw new IllegalStateException("A value is required for sensorData");
    }
    if (!assignedFlags.get(1)) {
      throw new IllegalStateException("A value is required for recommend");
    }
  }

  /**
   * Installs both visibility listeners from the model and assigns all three data fields directly
   * on the view.
   */
  public void bind(BookListItem object) {
    super.bind(object);
    object.setVisibleChangeListener(visibleChangeListener);
    object.setFullVisibleChangeListener(fullVisibleChangeListener);
    object.book = book;
    object.sensorData = sensorData;
    object.setListener(listener);
    object.recommend = recommend;
  }

  @Override
  public void bind(Object object) {
    bind((BookListItem) object);
  }

  @Override
  public void handlePostBind(BookListItem object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    // afterPropsSet runs after the state check, once every property is on the view.
    object.afterPropsSet();
  }

  @Override
  public void handlePreBind(EpoxyViewHolder epoxyViewHolder, BookListItem object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * Falls back to the full bind for a previous model of another class. Book, sensorData and
   * recommend are reassigned only when equals reports a difference. Each listener is re-set only
   * when it switches between null and non-null.
   */
  @Override
  public void bind(Object object, EpoxyModel previousModel) {
    BookListItem view = (BookListItem) object;
    if (!(previousModel instanceof BookListItemModel)) {
      bind(view);
      return;
    }
    BookListItemModel that = (BookListItemModel) previousModel;
    super.bind(view);
    if ((visibleChangeListener == null) != (that.visibleChangeListener == null)) {
      view.setVisibleChangeListener(visibleChangeListener);
    }
    if ((fullVisibleChangeListener == null) != (that.fullVisibleChangeListener == null)) {
      view.setFullVisibleChangeListener(fullVisibleChangeListener);
    }
    if ((book != null ? !book.equals(that.book) : that.book != null)) {
      view.book = book;
    }
    if ((sensorData != null ? !sensorData.equals(that.sensorData) : that.sensorData != null)) {
      view.sensorData = sensorData;
    }
    if ((listener == null) != (that.listener == null)) {
      view.setListener(listener);
    }
    if ((recommend != null ? !recommend.equals(that.recommend) : that.recommend != null)) {
      view.recommend = recommend;
    }
  }

  @Override
  public void unbind(Object object) {
    BookListItem view = (BookListItem) object;
    // Clears the three listeners so that a recycled view cannot call back for this row. Book,
    // sensorData and recommend stay on the view.
    super.unbind(view);
    view.setVisibleChangeListener(null);
    view.setFullVisibleChangeListener(null);
    view.setListener(null);
  }

  @Override
  public View buildView(ViewGroup parent) {
    BookListItem v = new BookListItem(parent.getContext());
    // The width fills the parent and the height wraps the content.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, Object object) {
    BookListItem view = (BookListItem) object;
    {
      String name2 = view.getBook().name;
      int id2 = view.getBook().id;
      int identity = System.identityHashCode(view);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, Object object) {
    // The listeners come from the view, so they are the ones bind installed. Here both can be
    // non-null.
    BookListItem view = (BookListItem) object;
    // States 3/4 drive the full-visibility listener, 5/6 the visibility listener.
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
        if (fullVisibleListener != null) {
          // State 3 reports FALSE and state 4 reports TRUE to the full-visibility listener.
          fullVisibleListener.invoke(Boolean.FALSE, view.getSensorData());
        }
        String name = view.getBook().name;
        int id = view.getBook().id;
        break;
      }
      case 4: {
        Function2 fullVisibleListener = view.fullVisibleChangeListener;
        if (fullVisibleListener != null) {
          fullVisibleListener.invoke(Boolean.TRUE, view.getSensorData());
        }
        String name = view.getBook().name;
        int id = view.getBook().id;
        break;
      }
      case 5: {
        Function2 visibleListener = view.visibleChangeListener;
        if (visibleListener != null) {
          // State 5 reports TRUE and state 6 reports FALSE to the visibility listener. Other
          // values reach only the base class.
          visibleListener.invoke(Boolean.TRUE, view.getSensorData());
        }
        String name = view.getBook().name;
        int id = view.getBook().id;
        break;
      }
      case 6: {
        Function2 visibleListener = view.visibleChangeListener;
        if (visibleListener != null) {
          visibleListener.invoke(Boolean.FALSE, view.getSensorData());
        }
        String name = view.getBook().name;
        int id = view.getBook().id;
        break;
      }
      default:
        break;
    }
    super.onVisibilityStateChanged(visibilityState, view);
  }

  @Override
  public int getDefaultLayout() {
    // No layout resource applies, because the view is built in buildView.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  public BookListItemModel setIdString(String idString) {
    // The string is used as the id key through id(CharSequence).
    super.id(idString);
    return this;
  }

  public BookListItemModel setSpanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public EpoxyModel reset() {
    // Clearing the flags means that book, recommend and sensorData must be marked again before
    // addTo passes.
    this.assignedFlags.clear();
    book = null;
    recommend = null;
    sensorData = null;
    position = 0;
    visibleChangeListener = null;
    fullVisibleChangeListener = null;
    listener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof BookListItemModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    BookListItemModel that = (BookListItemModel) o;
    if ((book != null ? !book.equals(that.book) : that.book != null)) {
      return false;
    }
    if ((recommend != null ? !recommend.equals(that.recommend) : that.recommend != null)) {
      return false;
    }
    if ((sensorData != null ? !sensorData.equals(that.sensorData) : that.sensorData != null)) {
      return false;
    }
    if (position != that.position) {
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
    // The base hash is multiplied by 31 five times, then book is added without a further multiply.
    int result = 31 * (31 * (31 * (31 * (31 * super.hashCode()))));
    result = result + (book != null ? book.hashCode() : 0);
    result = 31 * result + (recommend != null ? recommend.hashCode() : 0);
    result = 31 * result + (sensorData != null ? sensorData.hashCode() : 0);
    // position is multiplied by 31 four more times after this step. For example, position 2 adds 2
    // × 923521 = 1847042 before any wrap.
    result = 31 * result + position;
    result = 31 * result + 0;
    result = 31 * result + (visibleChangeListener != null ? 1 : 0);
    result = 31 * result + (fullVisibleChangeListener != null ? 1 : 0);
    // The listener terms add 1 or 0. The last one is not multiplied again, so listener alone adds
    // 1, fullVisibleChangeListener alone adds 31 and visibleChangeListener alone adds 961.
    result = 31 * result + (listener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // realIndexInPage_Int is always printed as 0, while realPos_Int shows the position field.
    return "BookListItemModel_{"
        + "book_Book=" + book
        + ", recommend_StoreRecommend=" + recommend
        + ", sensorData_ItemSensorData=" + sensorData
        + ", realPos_Int=" + position
        + ", realIndexInPage_Int=" + 0
        + "}"
        + super.toString();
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
  public EpoxyModel hide() {
    super.hide();
    return this;
  }

  @Override
  public EpoxyModel layout(int layoutRes) {
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public EpoxyModel spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
      return totalSpanCount;
  }

  @Override
  public EpoxyModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public EpoxyModel id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public EpoxyModel id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public EpoxyModel id(CharSequence key, CharSequence ... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public EpoxyModel id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public EpoxyModel id(Number ... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public int getViewType() {
    return 0;
  }
}
