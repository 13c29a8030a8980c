/*
 * Describes one full-width list row whose BookLikeItem view is built in code rather than from a
 * layout. Chained setters record the book, sensor data and listeners, and mark the two required
 * values in assignedFlags. addTo registers the model with an EpoxyController and then rejects it
 * if either required value was never set. bind copies the values and listeners onto the view,
 * either all of them or, against a previous model of the same class, only those that differ;
 * handlePostBind then calls afterPropsSet. Visibility-state callbacks pass the view's sensor data
 * to the listeners stored on the view, and unbind detaches every listener.
 */
package com.fentalix.app.ui.home.epoxy_models;

import android.view.View;
import android.view.ViewGroup;


import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import app.model2.Book;

import com.fentalix.app.ui.home.ItemSensorData;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import java.util.BitSet;

public final class BookLikeItemModel extends EpoxyModel
    implements GeneratedModel<BookLikeItem> {

  /**
   * Bit 0 is set by setBook and bit 1 by setSensorData, and reset clears both. A setter called
   * with null still sets its bit, so addTo proves that a value was assigned, not that it is
   * non-null.
   */
  public final BitSet assignedFlags = new BitSet(7);

  public Book book;

  public ItemSensorData sensorData;

  public Function2<? super Book, ? super ItemSensorData, kotlin.Unit> bookListener = null;

  public Function2<? super String, ? super String, kotlin.Unit> tagListener = null;

  public Function2<? super Boolean, ? super ItemSensorData, kotlin.Unit> visibleChangeListener = null;

  @Override
  public void addTo(EpoxyController controller) {
    // The flag checks run after super.addTo has handed the model to the controller, so a missing
    // book or sensorData throws with the model already added; book is checked first.
    super.addTo(controller);
    addWithDebugValidation(controller);
    if (!assignedFlags.get(0)) {
      throw new IllegalStateException("A value is required for book");
    }
    if (!assignedFlags.get(1)) {
      throw new IllegalStateException("A value is required for sensorData");
    }
  }

  /**
   * Copies every property onto the view. The full-visibility listener is always set to null
   * because this model holds none.
   */
  public void bind(BookLikeItem object) {
    super.bind(object);
    object.setVisibleChangeListener(visibleChangeListener);
    object.setFullVisibleChangeListener(null);
    object.book = book;
    object.sensorData = sensorData;
    object.setListener(bookListener);
    object.setTagListener(tagListener);
  }

  @Override
  public void bind(Object object) {
    bind((BookLikeItem) object);
  }

  @Override
  public void handlePostBind(BookLikeItem object, int position) {
    // afterPropsSet runs after the state check, so the view reacts only once all of its properties
    // have been assigned.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    object.afterPropsSet();
  }

  @Override
  public void handlePreBind(EpoxyViewHolder epoxyViewHolder, BookLikeItem object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * Falls back to the full bind when the previous model is of another class. Book and sensorData
   * are compared with equals and are reassigned only when they differ. A listener is re-set only
   * when it switches between null and non-null, which matches how equals and hashCode treat
   * listeners. The full-visibility listener is never touched on this path, so it keeps what the
   * full bind or unbind left.
   */
  @Override
  public void bind(Object object, EpoxyModel previousModel) {
    BookLikeItem view = (BookLikeItem) object;
    if (!(previousModel instanceof BookLikeItemModel)) {
      bind(view);
      return;
    }
    BookLikeItemModel that = (BookLikeItemModel) previousModel;
    super.bind(view);
    if ((visibleChangeListener == null) != (that.visibleChangeListener == null)) {
      view.setVisibleChangeListener(visibleChangeListener);
    }
    if ((book != null ? !book.equals(that.book) : that.book != null)) {
      view.book = book;
    }
    if ((sensorData != null ? !sensorData.equals(that.sensorData) : that.sensorData != null)) {
      view.sensorData = sensorData;
    }
    if ((bookListener == null) != (that.bookListener == null)) {
      view.setListener(bookListener);
    }
    if ((tagListener == null) != (that.tagListener == null)) {
      view.setTagListener(tagListener);
    }
  }

  @Override
  public void unbind(Object object) {
    BookLikeItem view = (BookLikeItem) object;
    // All four listeners are cleared so that a recycled view cannot call back with this row's
    // listeners. Book and sensorData are left on the view.
    super.unbind(view);
    view.setListener(null);
    view.setTagListener(null);
    view.setVisibleChangeListener(null);
    view.setFullVisibleChangeListener(null);
  }

  @Override
  public View buildView(ViewGroup parent) {
    BookLikeItem v = new BookLikeItem(parent.getContext());
    // MarginLayoutParams lets the parent apply margins; the width fills the parent and the height
    // follows the content.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, Object object) {
    BookLikeItem view = (BookLikeItem) object;
    {
      String name2 = view.getBook().name;
      int id2 = view.getBook().id;
      int identity = System.identityHashCode(view);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, Object object) {
    // The listeners are read from the view, not from the model. After a full bind from this model,
    // view.fullVisibleChangeListener is null, so cases 3 and 4 invoke nothing.
    BookLikeItem view = (BookLikeItem) object;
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
          // State 3 reports FALSE and state 4 reports TRUE. Both pass the view's sensor data, not
          // the model's field.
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
          // State 5 reports TRUE and state 6 reports FALSE. Any state outside 0 to 6 falls to
          // default and only reaches the base class.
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
    // The view always comes from buildView, and layout() throws for the same reason, so no layout
    // resource can be attached.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  public BookLikeItemModel setIdString(String idString) {
    // The string becomes the model's id key through id(CharSequence).
    super.id(idString);
    return this;
  }

  public BookLikeItemModel setSpanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  public BookLikeItemModel setBook(Book book) {
    // The flag is set and onMutation is called before the field is written, so a change to a model
    // that is already added can be detected.
    this.assignedFlags.set(0);
    this.onMutation();
    this.book = book;
    return this;
  }

  public BookLikeItemModel setSensorData(ItemSensorData sensorData) {
    this.assignedFlags.set(1);
    this.onMutation();
    this.sensorData = sensorData;
    return this;
  }

  public BookLikeItemModel setBookListener(
      Function2<? super Book, ? super ItemSensorData, Unit> bookListener) {
    // The listener setters set no flag, so every listener is optional and stays null unless set.
    this.onMutation();
    this.bookListener = bookListener;
    return this;
  }

  public BookLikeItemModel setTagListener(
      Function2<? super String, ? super String, Unit> tagListener) {
    this.onMutation();
    this.tagListener = tagListener;
    return this;
  }

  public BookLikeItemModel setVisibleChangeListener(
      Function2<? super Boolean, ? super ItemSensorData, Unit> visibleChangeListener) {
    this.onMutation();
    this.visibleChangeListener = visibleChangeListener;
    return this;
  }

  @Override
  public EpoxyModel reset() {
    // The flags are cleared with the fields so that a reused model must have book and sensorData
    // set again before addTo passes.
    this.assignedFlags.clear();
    book = null;
    sensorData = null;
    bookListener = null;
    tagListener = null;
    visibleChangeListener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof BookLikeItemModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    BookLikeItemModel that = (BookLikeItemModel) o;
    if ((book != null ? !book.equals(that.book) : that.book != null)) {
      return false;
    }
    if ((sensorData != null ? !sensorData.equals(that.sensorData) : that.sensorData != null)) {
      return false;
    }
    if ((bookListener == null) != (that.bookListener == null)) {
      return false;
    }
    if ((tagListener == null) != (that.tagListener == null)) {
      return false;
    }
    if ((visibleChangeListener == null) != (that.visibleChangeListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // The base hash is multiplied by 31 five times before book is added. Each later term
    // multiplies the running value by 31 once more, with int overflow wrapping.
    int result = 31 * (31 * (31 * (31 * (31 * super.hashCode()))));
    result = result + (book != null ? book.hashCode() : 0);
    result = 31 * result + (sensorData != null ? sensorData.hashCode() : 0);
    result = 31 * result + 0;
    // Each listener adds 1 or 0. With book and sensorData null and only bookListener set, that 1
    // is then multiplied by 31 three more times, adding 29791 on top of the base term.
    result = 31 * result + (bookListener != null ? 1 : 0);
    result = 31 * result + (tagListener != null ? 1 : 0);
    result = 31 * result + (visibleChangeListener != null ? 1 : 0);
    result = 31 * result + 0;
    return result;
  }

  @Override
  public String toString() {
    // realPos_Int is always printed as 0, since this class has no field behind it.
    return "BookLikeItemModel_{"
        + "book_Book=" + book
        + ", sensorData_ItemSensorData=" + sensorData
        + ", realPos_Int=" + 0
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
