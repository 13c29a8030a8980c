/*
 * Describes one full-width row of the book list for an Epoxy controller and pushes its values into
 * a BookMoreListItem view built in code. Setters store values and mark the required ones in
 * requiredFlags, and addTo refuses the model unless the book and sensorData flags are set. On
 * bind, the book, the sensor data and three callbacks are copied into the view; the two-argument
 * bind copies only what differs from the previous model. Epoxy visibility events are turned into
 * calls of the view's visible-change callback. Unbind drops the callbacks from the view, so a
 * recycled view keeps none of them.
 */
package com.fentalix.app.ui.home.more;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.fentalix.app.ui.home.ItemSensorData;

import app.model2.Book;

import java.util.BitSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class BookMoreListItemModel extends EpoxyModel implements GeneratedModel {

   /**
    * Bit 0 stands for book and bit 1 for sensorData, the two values addTo checks; the other bits
    * are not read here.
    */
   public final BitSet requiredFlags= new BitSet(6);

   public Book book;

   public ItemSensorData sensorData;

   public Function1<? super Book, Unit> listener= null;

   /**
    * Called with true or false, the book and the sensor data when the row reaches one of the two
    * visibility states handled in onVisibilityStateChanged.
    */
   public Function3<? super Boolean, ? super Book, ? super ItemSensorData, Unit> visibleChangeListener= null;

   public Function1<? super String, Unit> itemClickListener= null;

   public final BookMoreListItemModel setId(String id) {
      super.id(id);
      return this;
   }

   /**
    * Like the other setters, this runs onMutation before the write, so Epoxy can report a change
    * made after the model was added to a controller.
    */
   public final BookMoreListItemModel setVisibleChangeListener(Function3 listener) {
      this.onMutation();
      this.visibleChangeListener = listener;
      return this;
   }

   public final BookMoreListItemModel setItemClickListener(Function1 listener) {
      this.onMutation();
      this.itemClickListener = listener;
      return this;
   }

   /**
    * Marks bit 1 so addTo accepts the model; a null argument still sets the bit.
    */
   public final BookMoreListItemModel setSensorData(ItemSensorData sensorData) {
      this.requiredFlags.set(1);
      this.onMutation();
      this.sensorData = sensorData;
      return this;
   }

   /**
    * Compares the model's current state, as measured by hashCode, with the state recorded when it
    * was added; a setter call in between makes this fail.
    */
   public final void handlePreBind(EpoxyViewHolder holder, @NotNull Object model, int realPos) {
      this.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", realPos);
   }

   /**
    * The model is added first and the required-value checks run afterwards. A model missing book
    * or sensorData throws IllegalStateException, and book is checked first.
    */
   public void addTo(@NotNull EpoxyController controller) {
      super.addTo(controller);
      this.addWithDebugValidation(controller);
      if (!this.requiredFlags.get(0)) {
         throw new IllegalStateException("A value is required for book");
      } else if (!this.requiredFlags.get(1)) {
         throw new IllegalStateException("A value is required for sensorData");
      }
   }

   /**
    * Once all properties are on the view, the state is checked again and onPropsSet lets the view
    * react once to the full set of values.
    */
   public final void handlePostBind(@NotNull Object model, int realPos) {
      BookMoreListItem item=(BookMoreListItem)model;
      this.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", realPos);
      item.onPropsSet();
   }

   /**
    * Full bind, used for a fresh view or when the previous model is of another type; every
    * callback is copied, null ones included.
    */
   public void bind(@NotNull Object model) {
      BookMoreListItem item=(BookMoreListItem)model;
      super.bind(model);
      item.setMFlItemClick(this.itemClickListener);
      item.setVisibleChangeListener(this.visibleChangeListener);
      item.book = this.book;
      item.sensorData = this.sensorData;
      item.setListener(this.listener);
   }

   /**
    * Diff bind copies a value only when it differs from the previous model. Callbacks are compared
    * only by whether they are null, as in equals, so replacing one non-null callback with another
    * leaves the earlier one on the view. Book and sensorData are compared with equals.
    */
   public void bind(@NotNull Object model, @NotNull EpoxyModel previousModel) {
      BookMoreListItem item=(BookMoreListItem)model;
      if (!(previousModel instanceof BookMoreListItemModel)) {
         bind(item);
         return;
      }
      BookMoreListItemModel previous = (BookMoreListItemModel)previousModel;
      super.bind(item);
      if ((this.itemClickListener == null) != (previous.itemClickListener == null)) {
         item.setMFlItemClick(this.itemClickListener);
      }
      if ((this.visibleChangeListener == null) != (previous.visibleChangeListener == null)) {
         item.setVisibleChangeListener(this.visibleChangeListener);
      }
      // This null-safe test is true when exactly one side is null, or when both are set and not
      // equal.
      if (this.book != null ? !this.book.equals(previous.book) : previous.book != null) {
         item.book = this.book;
      }
      if (this.sensorData != null ? !this.sensorData.equals(previous.sensorData) : previous.sensorData != null) {
         item.sensorData = this.sensorData;
      }
      if ((this.listener == null) != (previous.listener == null)) {
         item.setListener(this.listener);
      }
   }

   @NotNull
   public View buildView(@NotNull ViewGroup parent) {
      // The view is created in code at full parent width (-1, MATCH_PARENT) and wrapped height
      // (-2, WRAP_CONTENT).
      BookMoreListItem view = new BookMoreListItem(parent.getContext());
      view.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
      return view;
   }

   /**
    * Two models are equal when the base state, book and sensorData match and each callback is
    * either null on both or set on both. Two models holding different non-null callbacks therefore
    * compare equal.
    */
   public final boolean equals(@Nullable Object other) {
      if (other == this) {
         return true;
      } else if (!(other instanceof BookMoreListItemModel)) {
         return false;
      } else if (!super.equals(other)) {
         return false;
      } else {
         BookMoreListItemModel that = (BookMoreListItemModel)other;
         if (this.book != null ? !this.book.equals(that.book) : that.book != null) {
            return false;
         } else if (this.sensorData != null ? !this.sensorData.equals(that.sensorData) : that.sensorData != null) {
            return false;
         } else {
            return (this.listener == null) == (that.listener == null) && (this.visibleChangeListener == null) == (that.visibleChangeListener == null) && (this.itemClickListener == null) == (that.itemClickListener == null);
         }
      }
   }

   /**
    * There is no layout resource because buildView makes the view; layout(int) throws for the same
    * reason.
    */
   public final int getDefaultLayout() {
      throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
   }

   /**
    * Returning the full span count makes the row fill a whole line in a grid.
    */
   public int getSpanSize(int totalSpanCount, int position, int itemCount) {
      return totalSpanCount;
   }

   public int getViewType() {
      return 0;
   }

   /**
    * Mirrors equals: book and sensorData add their own hashes, while each callback adds only 1 or
    * 0 before the next multiplication by 31. Two models that differ only in which non-null
    * callbacks they hold therefore hash the same.
    */
   public int hashCode() {
      int result = 31 * (31 * (31 * (31 * (31 * super.hashCode()))));
      result = (result + (book != null ? book.hashCode() : 0)) * 31;
      result = ((result + (sensorData != null ? sensorData.hashCode() : 0)) * 31 + 0) * 31 + (listener != null ? 1 : 0);
      result = (result * 31 + (visibleChangeListener != null ? 1 : 0)) * 31 + (itemClickListener != null ? 1 : 0);
      return result;
   }

   @NotNull
   public EpoxyModel hide() {
      super.hide();
      return this;
   }

   /**
    * The id overloads, show, hide and spanSizeOverride only forward to the base class and return
    * this model for chaining.
    */
   @NotNull
   public EpoxyModel id(long id) {
      super.id(id);
      return this;
   }

   @NotNull
   public EpoxyModel id(long id1, long id2) {
      super.id(id1, id2);
      return this;
   }

   @NotNull
   public EpoxyModel id(@Nullable CharSequence id) {
      super.id(id);
      return this;
   }

   @NotNull
   public EpoxyModel id(@Nullable CharSequence key1, long id) {
      super.id(key1, id);
      return this;
   }

   @NotNull
   public EpoxyModel id(@Nullable CharSequence key1, @Nullable CharSequence... otherKeys) {
      super.id(key1, otherKeys);
      return this;
   }

   @NotNull
   public EpoxyModel id(@Nullable Number... id) {
      super.id(id);
      return this;
   }

   @NotNull
   public EpoxyModel layout(@LayoutRes int layoutRes) {
      throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
   }

   /**
    * Reads the bound book's name but passes nothing to the view; the event goes straight on to the
    * base class.
    */
   public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleTop, int visibleBottom,@NotNull Object model) {
      BookMoreListItem item=(BookMoreListItem)model;
      String tag = item.getBook().name;
      System.identityHashCode(item);
      super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleTop, visibleBottom,item);
   }

   /**
    * Only states 5 and 6 have an effect: state 5 calls the visible-change callback with true and
    * state 6 with false, each time with the view's book and sensor data. The other states only
    * read the book name. The callback is taken from the view, so it is the one bind last set.
    */
   public void onVisibilityStateChanged(int visibilityState,@NotNull Object model) {
      BookMoreListItem item = (BookMoreListItem)model;
      String tag;
      Function3 visibleListener;
      switch(visibilityState) {
      case 0:
         tag = item.getBook().name;
         break;
      case 1:
         tag = item.getBook().name;
         break;
      case 2:
         tag = item.getBook().name;
         break;
      case 3:
         tag = item.getBook().name;
         break;
      case 4:
         tag = item.getBook().name;
         break;
      case 5:
         visibleListener = item.visibleChangeListener;
         if(visibleListener !=null){
                visibleListener.invoke(true,item.getBook(),item.getSensorData());
         }
         tag = item.getBook().name;
         break;
      case 6:
         visibleListener = item.visibleChangeListener;
         if(visibleListener !=null){
                visibleListener.invoke(false,item.getBook(),item.getSensorData());
         }
         tag = item.getBook().name;
         break;
      default:
         break;
      }
      super.onVisibilityStateChanged(visibilityState,item);
   }

   /**
    * Clears every value and the required flags, so the model must be filled again before addTo
    * accepts it.
    */
   @NotNull
   public EpoxyModel reset() {
      this.requiredFlags.clear();
      this.book = null;
      this.sensorData = null;
      this.listener = null;
      this.visibleChangeListener = null;
      this.itemClickListener = null;
      super.reset();
      return this;
   }

   @NotNull
   public EpoxyModel show() {
      super.show();
      return this;
   }

   @NotNull
   public EpoxyModel show(boolean show) {
      super.show(show);
      return this;
   }

   @NotNull
   public EpoxyModel spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback callback) {
      super.spanSizeOverride(callback);
      return this;
   }

   /**
    * realPos is always printed as 0.
    */
   @NotNull
   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("BookMoreListItemModel_{");
      builder.append("book_Book=").append(this.book);
      builder.append(", sensorData_ItemSensorData=").append(this.sensorData);
      builder.append(", realPos_Int=").append(0);
      builder.append("}");
      builder.append(super.toString());
      return builder.toString();
   }

   /**
    * Only the callbacks are set to null; the book and sensor data stay on the view until the next
    * bind.
    */
   public void unbind(@NotNull Object model) {
      super.unbind(model);
      BookMoreListItem item=(BookMoreListItem)model;
      item.setListener(null);
      item.setVisibleChangeListener(null);
      item.setMFlItemClick(null);
   }
}
