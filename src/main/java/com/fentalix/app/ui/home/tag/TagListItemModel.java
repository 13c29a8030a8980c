/*
 * Describes one full-width tag row for an Epoxy controller and copies its values into a
 * TagListItem view built in code. Only book is required: setBook marks bit 0 of requiredFlags, and
 * addTo throws without it. Bind copies the book and two callbacks, while the diff bind copies only
 * what changed. Visibility events go straight to the view's own handlers. Unbind clears the view's
 * callbacks, including the visible-change callback that bind always sets to null.
 */
package com.fentalix.app.ui.home.tag;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import com.elritix.data.network.model.SearchBookModel;

import java.util.BitSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class TagListItemModel extends EpoxyModel implements GeneratedModel {

   /**
    * Only bit 0, set by setBook, is read, in addTo.
    */
   public final BitSet requiredFlags= new BitSet(5);

   public SearchBookModel book;

   public Function1<? super SearchBookModel, Unit> listener= null;

   /**
    * Passed to the view with setFlItemClick; the view decides when to call it with its two
    * strings.
    */
   public Function2<? super String, ? super String, Unit> flItemClickListener= null;

   public final TagListItemModel setId(String id) {
      super.id(id);
      return this;
   }

   /**
    * Sets the required flag even for a null book, then records the change through onMutation
    * before storing the value.
    */
   public final TagListItemModel setBook(SearchBookModel book) {
      this.requiredFlags.set(0);
      this.onMutation();
      this.book = book;
      return this;
   }

   public final TagListItemModel setFlItemClickListener(Function2 listener) {
      this.onMutation();
      this.flItemClickListener = listener;
      return this;
   }

   public final TagListItemModel setListener(Function1 listener) {
      this.onMutation();
      this.listener = listener;
      return this;
   }

   public final void handlePreBind(EpoxyViewHolder holder, @NotNull Object model, int realPos) {
      this.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", realPos);
   }

   /**
    * The model is added first and book is checked afterwards, so a missing book throws
    * IllegalStateException from addTo.
    */
   public void addTo(@NotNull EpoxyController controller) {
      super.addTo(controller);
      this.addWithDebugValidation(controller);
      if (!this.requiredFlags.get(0)) {
         throw new IllegalStateException("A value is required for book");
      }
   }

   /**
    * The state check repeats after binding, and onPropsSet runs once all properties are on the
    * view.
    */
   public final void handlePostBind(@NotNull Object model, int realPos) {
      TagListItem item=(TagListItem)model;
      this.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", realPos);
      item.onPropsSet();
   }

   /**
    * The model holds no visible-change callback, so a full bind always clears the view's one.
    */
   public void bind(@NotNull Object model) {
      TagListItem item=(TagListItem)model;
      super.bind(model);
      item.setVisibleChangeListener(null);
      item.setFlItemClick(this.flItemClickListener);
      item.book = this.book;
      item.setListener(this.listener);
   }

   /**
    * Copies only what changed from the previous model. Callbacks are compared just by nullness, so
    * a new non-null callback replacing another is not pushed to the view; book is compared with
    * equals. The visible-change callback stays as the earlier bind left it.
    */
   public void bind(@NotNull Object model, @NotNull EpoxyModel previousModel) {
      TagListItem item=(TagListItem)model;
      if (!(previousModel instanceof TagListItemModel)) {
         bind(item);
         return;
      }
      TagListItemModel previous = (TagListItemModel)previousModel;
      super.bind(item);
      if ((this.flItemClickListener == null) != (previous.flItemClickListener == null)) {
         item.setFlItemClick(this.flItemClickListener);
      }
      if (this.book != null ? !this.book.equals(previous.book) : previous.book != null) {
         item.book = this.book;
      }
      if ((this.listener == null) != (previous.listener == null)) {
         item.setListener(this.listener);
      }
   }

   @NotNull
   public View buildView(@NotNull ViewGroup parent) {
      TagListItem view = new TagListItem(parent.getContext());
      // -1 is MATCH_PARENT width and -2 is WRAP_CONTENT height.
      view.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
      return view;
   }

   /**
    * Equal when the base state and book match and each callback is null on both sides or set on
    * both.
    */
   public final boolean equals(@Nullable Object other) {
      if (other == this) {
         return true;
      } else if (!(other instanceof TagListItemModel)) {
         return false;
      } else if (!super.equals(other)) {
         return false;
      } else {
         TagListItemModel that = (TagListItemModel)other;
         if (this.book != null ? !this.book.equals(that.book) : that.book != null) {
            return false;
         } else {
            return (this.listener == null) == (that.listener == null) && (this.flItemClickListener == null) == (that.flItemClickListener == null);
         }
      }
   }

   /**
    * buildView creates the view, so every layout-resource path throws.
    */
   public final int getDefaultLayout() {
      throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
   }

   /**
    * The row spans the full width in a grid.
    */
   public int getSpanSize(int totalSpanCount, int position, int itemCount) {
      return totalSpanCount;
   }

   public int getViewType() {
      return 0;
   }

   /**
    * Book adds its hash and each callback adds only 1 or 0, matching equals; the fixed + 0 terms
    * fill slots that carry no value in this model.
    */
   public int hashCode() {
      int result = 31 * (31 * (31 * (31 * (31 * super.hashCode()))));
      result = ((result + (this.book != null ? this.book.hashCode() : 0)) * 31 + 0) * 31 + (this.listener != null ? 1 : 0);
      result = (result * 31 + 0) * 31 + (this.flItemClickListener != null ? 1 : 0);
      return result;
   }

   @NotNull
   public EpoxyModel hide() {
      super.hide();
      return this;
   }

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
    * The view handles visibility itself; the model only forwards the event and then calls the base
    * class.
    */
   public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleTop, int visibleBottom,@NotNull Object model) {
      TagListItem item=(TagListItem)model;
      item.handleVisibilityChanged();
      super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleTop, visibleBottom,item);
   }

   /**
    * The raw state number is passed to the view unchanged, before the base class sees it.
    */
   public void onVisibilityStateChanged(int visibilityState,@NotNull Object model) {
      TagListItem item = (TagListItem)model;
      item.handleVisibilityStateChanged(visibilityState);
      super.onVisibilityStateChanged(visibilityState,item);
   }

   /**
    * After this, addTo throws until setBook runs again.
    */
   @NotNull
   public EpoxyModel reset() {
      this.requiredFlags.clear();
      this.book = null;
      this.listener = null;
      this.flItemClickListener = null;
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

   @NotNull
   public String toString() {
      StringBuilder builder = (new StringBuilder()).append("TagListItemModel_{");
      builder.append("book_SearchBook=").append(this.book).append(", realPos_Int=0").append('}');
      builder.append(super.toString());
      return builder.toString();
   }

   /**
    * The book stays on the view; only the three callbacks are cleared.
    */
   public void unbind(@NotNull Object model) {
      TagListItem item = (TagListItem)model;
      super.unbind(model);
      item.setListener(null);
      item.setVisibleChangeListener(null);
      item.setFlItemClick(null);
   }
}
