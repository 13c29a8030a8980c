/*
 * Holds a RankBook, its position realPos and three optional callbacks, and copies them onto a
 * BookRankingNewItem view that it builds in code at full width. addTo requires setBook. bind
 * pushes every prop, the diffing bind pushes only the ones that changed, and unbind detaches the
 * callbacks. Epoxy visibility states 5 and 6 become calls to the view's visibleChangeListener with
 * the book id, true or false, and the position. The book and realPos count by value in equals and
 * hashCode, while the callbacks count only by whether they are set.
 */
package com.fentalix.app.ui.ranking.epoxy_models;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import app.model2.RankBook;

import java.util.BitSet;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class BookRankingNewItemModel extends EpoxyModel<BookRankingNewItem> implements GeneratedModel<BookRankingNewItem> {
    /**
     * Only bit 0 is read: setBook sets it, addTo checks it and reset clears it.
     */
    public final BitSet setFlags = new BitSet(5);

    public RankBook rankBook;
    /**
     * Optional with a default of 0. It is compared by value, so a different position makes the
     * model differ when Epoxy diffs the list.
     */
    public int realPos = 0;
    /**
     * listener takes the book and an Integer. itemClickListener takes a String.
     * visibleChangeListener takes the String id, a Boolean and the Integer position, as called in
     * onVisibilityStateChanged.
     */
    public Function2<? super RankBook, ? super Integer, Unit> listener = null;
    public Function1<? super String, Unit> itemClickListener = null;
    public Function3<? super String, ? super Boolean, ? super Integer, Unit> visibleChangeListener =
            null;

    public BookRankingNewItemModel() {
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Stores the hash at add time so that handlePreBind and handlePostBind can detect later
        // changes while debug validation is enabled.
        addWithDebugValidation(controller);
        // A book is required, so the add fails if setBook has not been called since construction
        // or the last reset.
        if (!setFlags.get(0)) {
            throw new IllegalStateException("A value is required for book");
        }
    }

    @SuppressWarnings({"unchecked", "UnnecessaryLocalVariable"})
    @Override
    public void bind(@NonNull final BookRankingNewItem object) {
        super.bind(object);
        // itemClickListener reaches the view through setMFlItemClick. The book and realPos are
        // written directly into the view's fields.
        object.setMFlItemClick(itemClickListener);
        object.setVisibleChangeListener(visibleChangeListener);
        object.book = rankBook;
        object.setListener(listener);
        object.realPos = realPos;
    }

    @SuppressWarnings({"unchecked", "UnnecessaryLocalVariable"})
    @Override
    public void bind(@NonNull final BookRankingNewItem object, @NonNull final EpoxyModel<?> previousModel) {
        // A previous model of another class gives nothing to diff against, so every prop is
        // pushed.
        if (!(previousModel instanceof BookRankingNewItemModel)) {
            bind(object);
            return;
        }
        final BookRankingNewItemModel that = (BookRankingNewItemModel) previousModel;
        super.bind(object);
        // Each callback is re-sent only when its nullness changes. A new non-null function that
        // replaces an old non-null one is not pushed to the view.
        if ((itemClickListener == null) != (that.itemClickListener == null)) {
            object.setMFlItemClick(itemClickListener);
        }
        if ((visibleChangeListener == null) != (that.visibleChangeListener == null)) {
            object.setVisibleChangeListener(visibleChangeListener);
        }
        // The book is compared with equals, so an equal RankBook instance is not written again.
        if (rankBook != null ? !rankBook.equals(that.rankBook) : that.rankBook != null) {
            object.book = rankBook;
        }
        if ((listener == null) != (that.listener == null)) {
            object.setListener(listener);
        }
        // realPos is written only when it differs from the previous model's value.
        if (realPos != that.realPos) {
            object.realPos = realPos;
        }
    }

    @Override
    public void unbind(@NonNull BookRankingNewItem object) {
        super.unbind(object);
        // Clears all three callbacks when the view is recycled. The book and realPos stay on the
        // view.
        object.setListener(null);
        object.setMFlItemClick(null);
        object.setVisibleChangeListener(null);
    }

    @Override
    public int getDefaultLayout() {
        // The view is built in buildView, so no layout resource exists.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public View buildView(@NonNull ViewGroup parent) {
        final BookRankingNewItem bookRankingNewItem = new BookRankingNewItem(parent.getContext());
        // The row takes the parent's full width and wraps its content height.
        bookRankingNewItem.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return bookRankingNewItem;
    }

    /**
     * Accepts null and still sets bit 0, so a null book passes the check in addTo.
     */
    public BookRankingNewItemModel setBook(RankBook book) {
        setFlags.set(0);
        onMutation();
        this.rankBook = book;
        return this;
    }

    /**
     * A String goes through the base id(CharSequence); this returns the concrete type for
     * chaining.
     */
    public BookRankingNewItemModel withId(@NonNull String id) {
        super.id(id);
        return this;
    }

    public BookRankingNewItemModel setListener(
            @Nullable Function2<? super RankBook, ? super Integer, Unit> listener) {
        // onMutation runs first, so changing a model that is already added is reported before the
        // field changes.
        onMutation();
        this.listener = listener;
        return this;
    }

    public BookRankingNewItemModel setItemClickListener(
            @Nullable Function1<? super String, Unit> itemClickListener) {
        onMutation();
        this.itemClickListener = itemClickListener;
        return this;
    }

    public BookRankingNewItemModel setVisibleChangeListener(
            @Nullable Function3<? super String, ? super Boolean, ? super Integer, Unit> visibleChangeListener) {
        onMutation();
        this.visibleChangeListener = visibleChangeListener;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof BookRankingNewItemModel)) return false;
        if (!super.equals(o)) return false;
        BookRankingNewItemModel that = (BookRankingNewItemModel) o;
        if (rankBook != null ? !rankBook.equals(that.rankBook) : that.rankBook != null)
            return false;
        if (realPos != that.realPos) return false;
        if ((listener == null) != (that.listener == null)) return false;
        if ((itemClickListener == null) != (that.itemClickListener == null)) return false;
        if ((visibleChangeListener == null) != (that.visibleChangeListener == null)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Multiplies the base hash by 31 to the fifth power, then folds in the book, realPos, and
        // 1 or 0 for each callback. Example: with super.hashCode() 0, no book, realPos 3 and no
        // callbacks, the steps give 0, 0, 3, 93, 2883, 89373.
        int result = 31 * (31 * (31 * (31 * (31 * super.hashCode()))));
        result = result + (rankBook != null ? rankBook.hashCode() : 0);
        result = 31 * result + realPos;
        result = 31 * result + (listener != null ? 1 : 0);
        result = 31 * result + (itemClickListener != null ? 1 : 0);
        result = 31 * result + (visibleChangeListener != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "BookRankingNewItemModel_{" +
                "book_RankBook=" + rankBook +
                ", realPos_Int=" + realPos +
                "}" + super.toString();
    }


    /**
     * Leaves setFlags untouched: realPos has a default, so it is not required.
     */
    public BookRankingNewItemModel setRealPos(int realPos) {
        onMutation();
        this.realPos = realPos;
        return this;
    }

    @Override
    public int getViewType() {
        // With no layout resource to serve as the view type, this returns 0 and leaves the choice
        // to Epoxy.
        return 0;
    }

    @Override
    public EpoxyModel<BookRankingNewItem> id(long id) {
        // Each id overload forwards to the base class and returns this for chaining under the base
        // model type.
        super.id(id);
        return this;
    }

    @Override
    public EpoxyModel<BookRankingNewItem> id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public EpoxyModel<BookRankingNewItem> id(@Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public EpoxyModel<BookRankingNewItem> id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public EpoxyModel<BookRankingNewItem> id(@Nullable CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public EpoxyModel<BookRankingNewItem> id(@Nullable Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public EpoxyModel<BookRankingNewItem> layout(@LayoutRes int layoutRes) {
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    @Override
    public EpoxyModel<BookRankingNewItem> spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    @Override
    public EpoxyModel<BookRankingNewItem> show() {
        super.show();
        return this;
    }

    @Override
    public EpoxyModel<BookRankingNewItem> show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public EpoxyModel<BookRankingNewItem> hide() {
        super.hide();
        return this;
    }

    @Override
    public EpoxyModel<BookRankingNewItem> reset() {
        // Clears the required flag and returns every prop to its default, with realPos back at 0.
        setFlags.clear();
        rankBook = null;
        realPos = 0;
        listener = null;
        itemClickListener = null;
        visibleChangeListener = null;
        super.reset();
        return this;
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, BookRankingNewItem view) {
        // Only states 5 and 6 call the listener, passing true and false respectively. The listener
        // and realPos are read from the view, so they are whatever the last bind gave it.
        switch (visibilityState) {
            case 0: {
                // Every case from 0 to 6 dereferences view.getBook(), so the view must hold a book
                // whenever Epoxy reports one of these states.
                String name = view.getBook().name;
                break;
            }
            case 1: {
                String name = view.getBook().name;
                break;
            }
            case 2: {
                String name = view.getBook().name;
                break;
            }
            case 3: {
                String name = view.getBook().name;
                break;
            }
            case 4: {
                String name = view.getBook().name;
                break;
            }
            case 5: {
                Function3<? super String, ? super Boolean, ? super Integer, Unit> visibleChange = view.visibleChangeListener;
                if (visibleChange != null) {
                    // The id reaches the listener as text from String.valueOf; for example, a
                    // numeric id of 42 becomes "42".
                    visibleChange.invoke(String.valueOf(view.getBook().id), true, view.realPos);
                }
                String name = view.getBook().name;
                break;
            }
            case 6: {
                Function3<? super String, ? super Boolean, ? super Integer, Unit> visibleChange = view.visibleChangeListener;
                if (visibleChange != null) {
                    visibleChange.invoke(String.valueOf(view.getBook().id), false, view.realPos);
                }
                String name = view.getBook().name;
                break;
            }
            default: {
                break;

            }
        }
        // The base handling runs for every state, including states that match no case, and always
        // after any listener call.
        super.onVisibilityStateChanged(visibilityState, view);
    }

    @SuppressWarnings({"unchecked", "VisibilityModifier", "UnnecessaryLocalVariable"})
    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
                                       int visibleHeight, int visibleWidth,
                                       BookRankingNewItem view) {
        String name = view.getBook().name;
        System.identityHashCode(view);
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight,
                visibleWidth, view);
    }

    @Override
    public int getSpanSize(int totalSpanSize, int position, int itemCount) {
        // The row takes every span, so it fills a whole line in a grid.
        return totalSpanSize;
    }

    @Override
    public void handlePreBind(EpoxyViewHolder epoxyViewHolder, @NonNull BookRankingNewItem view, int position) {
        // Fails if the hash differs from the one recorded in addTo, which means a prop changed
        // after the model was added.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(@NonNull BookRankingNewItem view, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        // Runs after all props are copied, so the view can react to them together.
        view.afterPropsSet();
    }
}
