/*
 * Describes the full-width cover header row of a book detail list for Epoxy. Callers chain book(),
 * an optional clickListener() and an id, and the controller then adds the model. Epoxy builds a
 * DetailCoverHeaderItem in code and bind copies the fields onto it, after which handlePostBind
 * calls afterPropsSet. Setters mark required bits and call onMutation, and addTo rejects a model
 * whose book was never set. equals and hashCode compare the book by value but the listener only by
 * whether it is present, and the diffing bind uses the same rule to skip unchanged properties.
 */
package com.fentalix.app.ui.bookdetail.epoxy_models;

import android.view.View;
import android.view.ViewGroup;


import app.model2.Book;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;

import kotlin.jvm.functions.Function0;

import java.util.BitSet;

import kotlin.Unit;

/**
 * Epoxy model that builds a {@link DetailCoverHeaderItem} in code.
 */
public final class DetailCoverHeaderItemModel extends EpoxyModel<DetailCoverHeaderItem>
        implements GeneratedModel<DetailCoverHeaderItem> {

  /**
   * Bit 0 records that book() was called; addTo checks it and reset clears it.
   */
  public final BitSet requiredFlags = new BitSet(2);
  public Book book_Book;

  public DetailCoverHeaderItemModel() {
    super();
  }

  @Override
  public final void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder holder, DetailCoverHeaderItem object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * The model is added first and the required check runs afterwards; book(null) still sets the
   * bit, so it passes.
   */
  @Override
  public final void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    if (!requiredFlags.get(0)) {
      throw new IllegalStateException("A value is required for book");
    }
  }

  /**
   * Creates the view with no layout resource, using margin-capable params that fill the parent's
   * width and wrap the content's height.
   */
  @Override
  public final View buildView(ViewGroup parent) {
    DetailCoverHeaderItem view = new DetailCoverHeaderItem(parent.getContext());
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  /**
   * No layout resource exists for this view, so getDefaultLayout and layout(int) both throw
   * instead of inflating.
   */
  @Override
  public final int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public final EpoxyModel<DetailCoverHeaderItem> layout(int layoutRes) {
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  /**
   * Full bind, used for a fresh view or when the previous model is another type: the book goes
   * straight into the view's public field and the click callback goes through its setter.
   */
  @Override
  public final void bind(DetailCoverHeaderItem object) {
    super.bind(object);
    object.book = book_Book;
    object.setListener(clickListener_UnitCallback);
  }

  /**
   * Runs after bind, so afterPropsSet sees the book and listener already in place; the check fails
   * if bind changed the model.
   */
  @Override
  public final void handlePostBind(DetailCoverHeaderItem object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    object.afterPropsSet();
  }

  /**
   * Diffing bind that pushes only what differs from previousModel. The listener is reset only when
   * it goes from null to non-null or back, so replacing one callback with another leaves the old
   * one on the view.
   */
  @Override
  public final void bind(DetailCoverHeaderItem object, EpoxyModel previousModel) {
    if (!(previousModel instanceof DetailCoverHeaderItemModel)) {
      bind(object);
      return;
    }
    DetailCoverHeaderItemModel that = (DetailCoverHeaderItemModel) previousModel;
    super.bind(object);
    if (book_Book != null ? !book_Book.equals(that.book_Book) : that.book_Book != null) {
      object.book = book_Book;
    }
    if ((clickListener_UnitCallback == null) != (that.clickListener_UnitCallback == null)) {
      object.setListener(clickListener_UnitCallback);
    }
  }

  /**
   * Clears the view's callback so a recycled view stops invoking this model's listener.
   */
  @Override
  public final void unbind(DetailCoverHeaderItem object) {
    super.unbind(object);
    object.setListener(null);
  }

  /**
   * Fixed string id, so across rebuilds Epoxy treats the header as the same item and diffs it
   * instead of replacing it.
   */
  public final DetailCoverHeaderItemModel withDetailCoverHeaderId() {
    super.id("detailCoverHeaderItem");
    return this;
  }

  /**
   * Sets the required bit, then calls onMutation, which lets Epoxy refuse changes to a model that
   * has already been added.
   */
  public final DetailCoverHeaderItemModel book(Book book) {
    this.requiredFlags.set(0);
    onMutation();
    this.book_Book = book;
    return this;
  }

  /**
   * Optional, and null means no click callback; only its presence takes part in equals and
   * hashCode.
   */
  public Function0<Unit> clickListener_UnitCallback = null;

  public final DetailCoverHeaderItemModel clickListener(Function0<Unit> clickListener) {
    onMutation();
    this.clickListener_UnitCallback = clickListener;
    return this;
  }

  @Override
  public final int getViewType() {
    return 0;
  }

  @Override
  public final void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int totalViewHeight, int totalViewWidth, DetailCoverHeaderItem object) {
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, totalViewHeight, totalViewWidth, object);
  }

  @Override
  public final void onVisibilityStateChanged(int visibilityState, DetailCoverHeaderItem object) {
    super.onVisibilityStateChanged(visibilityState, object);
  }

  /**
   * Clears the required bit and both properties, so a reused instance must have book() set again
   * before addTo.
   */
  @Override
  public final EpoxyModel<DetailCoverHeaderItem> reset() {
    requiredFlags.clear();
    book_Book = null;
    clickListener_UnitCallback = null;
    super.reset();
    return this;
  }

  @Override
  public final EpoxyModel<DetailCoverHeaderItem> id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public final EpoxyModel<DetailCoverHeaderItem> id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public final EpoxyModel<DetailCoverHeaderItem> id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public final EpoxyModel<DetailCoverHeaderItem> id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public final EpoxyModel<DetailCoverHeaderItem> id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public final EpoxyModel<DetailCoverHeaderItem> id(Number... ids) {
    super.id(ids);
    return this;
  }

  /**
   * Same as {@link #spanSizeOverride}, but returns this model for chaining.
   */
  public final DetailCoverHeaderItemModel withSpanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public final EpoxyModel<DetailCoverHeaderItem> spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  /**
   * Always returns the full span count, for example 3 in a 3-column grid, so the header never
   * shares a row.
   */
  @Override
  public final int getSpanSize(int totalSpanCount, int position, int itemCount) {
    return totalSpanCount;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof DetailCoverHeaderItemModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    DetailCoverHeaderItemModel that = (DetailCoverHeaderItemModel) o;
    if (book_Book != null ? !book_Book.equals(that.book_Book) : that.book_Book != null) {
      return false;
    }
    return (clickListener_UnitCallback == null) == (that.clickListener_UnitCallback == null);
  }

  /**
   * Multiplies the super hash by 31 five times, adds the book hash, then multiplies by 31 and adds
   * 1 if a listener is set. With a super hash of 1, no book and a listener, the result is 28629151
   * * 31 + 1 = 887503682.
   */
  @Override
  public final int hashCode() {
    int result = 31 * (31 * (31 * (31 * (31 * super.hashCode()))));
    result = result + (book_Book != null ? book_Book.hashCode() : 0);
    result = 31 * result + (clickListener_UnitCallback != null ? 1 : 0);
    return result;
  }

  /**
   * Shows only the book and leaves the listener out.
   */
  @Override
  public final String toString() {
    return "DetailCoverHeaderItemModel_{"
        + "book_Book=" + book_Book
        + "}"
        + super.toString();
  }

  @Override
  public final EpoxyModel<DetailCoverHeaderItem> show() {
    super.show();
    return this;
  }

  @Override
  public final EpoxyModel<DetailCoverHeaderItem> show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public final EpoxyModel<DetailCoverHeaderItem> hide() {
    super.hide();
    return this;
  }
}
