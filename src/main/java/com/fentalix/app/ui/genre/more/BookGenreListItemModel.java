/*
 * Describes one full-width row of a genre book list for the Epoxy library. It builds a
 * BookGenreListItem view in code and copies a SearchBook and two click callbacks onto it. Callers
 * set fields through the chained setters, each of which calls onMutation, and then add the model
 * to a controller, where addTo rejects it if book was never set. On bind the fields are pushed
 * onto the view, and the two-argument bind compares against the previously bound model to push
 * only what changed. Unbind clears the callbacks so a recycled view holds none.
 */
package com.fentalix.app.ui.genre.more;

import android.view.View;
import android.view.ViewGroup;


import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.util.BitSet;

import kotlin.Unit;

import app.model.book.SearchBook;

public final class BookGenreListItemModel extends EpoxyModel implements GeneratedModel<BookGenreListItem> {

    /**
     * Bit 0 records that book() was called, even with null, so addTo can tell an unset book from
     * one set to null; reset clears it.
     */
    public final BitSet setFields = new BitSet(5);
    public SearchBook book;
    /**
     * Both listeners take part in equals and hashCode only by whether they are null, so swapping
     * one non-null lambda for another leaves the model equal.
     */
    public Function1<? super SearchBook, Unit> listener = null;
    public Function2<? super String, ? super String, Unit> flItemClick = null;

    @Override
    public final void a(BookGenreListItem bookGenreListItem, int i) {
        // Runs before binding and checks, through Epoxy, that the model still matches the state
        // recorded when it was added, for position i.
        validateStateHasNotChangedSinceAdded(
                "The model was changed between being added to the controller and being bound.", i);
    }

    @Override
    public final void addTo(com.airbnb.epoxy.EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
        // Checked only after the base add and debug validation, so a model that never had book()
        // called fails when it is added rather than later during binding.
        if (!setFields.get(0)) {
            throw new IllegalStateException("A value is required for book");
        }
    }

    @Override
    public final void b(int i, BookGenreListItem bookGenreListItem) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
        // afterPropsSet is called only once bind has copied every field, so the view sees the
        // whole new state at once.
        bookGenreListItem.afterPropsSet();
    }

    @Override
    public final void bind(Object object) {
        BookGenreListItem bookGenreListItem = (BookGenreListItem) object;
        super.bind(bookGenreListItem);
        // The view's visibility callback is always cleared here, since this model carries no such
        // listener.
        bookGenreListItem.setVisibleChangeListener(null);
        bookGenreListItem.setFlItemClick(flItemClick);
        bookGenreListItem.book = book;
        bookGenreListItem.setListener(listener);
    }

    @Override
    public final View buildView(ViewGroup parent) {
        BookGenreListItem bookGenreListItem = new BookGenreListItem(parent.getContext());
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the row fills the parent's width and is
        // as tall as its content.
        bookGenreListItem.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        return bookGenreListItem;
    }

    /**
     * Example: book(null) still sets bit 0, so addTo accepts the model and bind assigns null to
     * the view's book.
     */
    public final BookGenreListItemModel book(SearchBook book) {
        setFields.set(0);
        onMutation();
        this.book = book;
        return this;
    }

    public final BookGenreListItemModel flItemClick(
            Function2<? super String, ? super String, Unit> flItemClick) {
        onMutation();
        this.flItemClick = flItemClick;
        return this;
    }

    public final BookGenreListItemModel id(String string) {
        super.id(string);
        return this;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this)
            return true;
        if (!(o instanceof BookGenreListItemModel)) {
            return false;
        }
        if (!super.equals(o))
            return false;
        BookGenreListItemModel that = (BookGenreListItemModel) o;

        // Book is compared by equals, with null matching only null.
        if (book != null ? !book.equals(that.book) : that.book != null) {
            return false;
        }
        if ((listener == null) != (that.listener == null)) {
            return false;
        }
        return (flItemClick == null) == (that.flItemClick == null);
    }

    public final BookGenreListItemModel listener(
            Function1<? super SearchBook, Unit> listener) {
        onMutation();
        this.listener = listener;
        return this;
    }

    @Override
    public final int getDefaultLayout() {
        // The view comes from buildView, so there is no layout resource to return; layout(int)
        // below refuses one the same way.
        throw new UnsupportedOperationException(
                "Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public final int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Returning the whole span count makes the row take a full line in a grid.
        return totalSpanCount;
    }

    @Override
    public final int getViewType() {
        return 0;
    }

    @Override
    public final int hashCode() {
        // Starts from super.hashCode() times 31 to the fifth; for a base hash of 1 that is
        // 28629151, and a book hash of 10 gives 28629161 before the remaining steps. The zero
        // terms keep the multiplier count fixed, and each listener adds only 1 or 0 so the hash
        // agrees with equals.
        int result = 31 * (31 * (31 * (31 * (31 * super.hashCode()))));
        result = result + (book != null ? book.hashCode() : 0);
        result = 31 * result + (0);
        result = 31 * result + ((listener != null) ? 1 : 0);
        result = 31 * result + ((flItemClick != null) ? 1 : 0);
        result = 31 * result + (0);
        return result;
    }

    @Override
    public final EpoxyModel hide() {
        super.hide();
        return this;
    }

    @Override
    public final EpoxyModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public final EpoxyModel layout(int layoutRes) {
        throw new UnsupportedOperationException(
                "Layout resources are unsupported with programmatic views.");
    }

    @Override
    public final void onVisibilityChanged(
            float percentVisibleHeight, float percentVisibleWidth, int totalWidth, int totalHeight,
            Object object) {
        BookGenreListItem bookGenreListItem = (BookGenreListItem) object;
        // The view is told first, then Epoxy's base handling runs with the same view.
        bookGenreListItem.visibilityChanged();
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, totalWidth,
                totalHeight, bookGenreListItem);
    }

    @Override
    public final void onVisibilityStateChanged(int visibilityState, Object object) {
        BookGenreListItem bookGenreListItem = (BookGenreListItem) object;
        bookGenreListItem.visibilityStateChanged(visibilityState);
        super.onVisibilityStateChanged(visibilityState, bookGenreListItem);
    }

    @Override
    public final EpoxyModel reset() {
        // Clears the set markers as well as the values, so a reused model must have book() called
        // again before addTo accepts it.
        setFields.clear();
        book = null;
        listener = null;
        flItemClick = null;
        super.reset();
        return this;
    }

    @Override
    public final EpoxyModel show() {
        super.show();
        return this;
    }

    @Override
    public final EpoxyModel spanSizeOverride(
            EpoxyModel.SpanSizeOverrideCallback arg0) {
        super.spanSizeOverride(arg0);
        return this;
    }

    @Override
    public final String toString() {
        // Prints the book and a constant 0 for realPos, followed by the base model's text.
        return "BookGenreListItemModel_{"
                +
                "book_SearchBook="
                + book
                +
                ", realPos_Int="
                + 0
                + "}"
                + super.toString();
    }

    @Override
    public final void unbind(Object object) {
        BookGenreListItem bookGenreListItem = (BookGenreListItem) object;
        super.unbind(bookGenreListItem);
        // The book stays on the view; only the callbacks are dropped.
        bookGenreListItem.setListener(null);
        bookGenreListItem.setFlItemClick(null);
        bookGenreListItem.setVisibleChangeListener(null);
    }

    @Override
    public final EpoxyModel id(Number... arg0) {
        super.id(arg0);
        return this;
    }

    @Override
    public final EpoxyModel show(boolean arg0) {
        super.show(arg0);
        return this;
    }

    @Override
    public final EpoxyModel id(long arg0,
            long arg1) {
        super.id(arg0, arg1);
        return this;
    }

    @Override
    public final EpoxyModel id(CharSequence arg0) {
        super.id(arg0);
        return this;
    }

    @Override
    public final EpoxyModel id(CharSequence arg0,
            CharSequence... arg1) {
        super.id(arg0, arg1);
        return this;
    }

    @Override
    public final EpoxyModel id(CharSequence arg0, long arg1) {
        super.id(arg0, arg1);
        return this;
    }

    @Override
    public final void bind(Object itemView, EpoxyModel previousModelForViewHolder) {
        BookGenreListItem bookGenreListItem = (BookGenreListItem) itemView;
        // Any previous model of another type gets the same full bind as bind(Object).
        if (!(previousModelForViewHolder instanceof BookGenreListItemModel)) {
            super.bind(bookGenreListItem);
            bookGenreListItem.setVisibleChangeListener(null);
            bookGenreListItem.setFlItemClick(flItemClick);
            bookGenreListItem.book = book;
            bookGenreListItem.setListener(listener);
        } else {
            BookGenreListItemModel that = (BookGenreListItemModel) previousModelForViewHolder;
            super.bind(bookGenreListItem);
            // A callback is replaced only when its nullness differs from the previous model's,
            // matching equals, so a new non-null lambda that follows an old non-null one is not
            // pushed to the view here.
            if ((flItemClick == null) != (that.flItemClick == null)) {
                bookGenreListItem.setFlItemClick(flItemClick);
            }
            // The book is copied only when it differs by equals, so an unchanged book leaves the
            // view's field alone.
            if (book != null ? !book.equals(that.book) : that.book != null) {
                bookGenreListItem.book = book;
            }
            if ((listener == null) != (that.listener == null)) {
                bookGenreListItem.setListener(listener);
            }
        }
    }
}
