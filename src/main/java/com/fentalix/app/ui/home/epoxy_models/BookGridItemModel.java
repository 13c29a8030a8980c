/*
 * Describes one full-width book cell in an Epoxy list and moves its data onto a BookGridItem view
 * built in code. Callers chain the setters, which record book, recommend and sensorData in
 * requiredFlags, and addTo then rejects the model if any of those three setters was never called.
 * bind copies the values and three callbacks onto the view, or, given a previous model of this
 * class, only the ones that changed; unbind takes the callbacks off again. Visibility states from
 * the list become calls of the view's two Function2 listeners, and equals and hashCode weigh
 * listeners only by whether they are null.
 */
package com.fentalix.app.ui.home.epoxy_models;

import android.view.View;
import android.view.ViewGroup;


import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.fentalix.app.ui.home.ItemSensorData;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import app.model2.Book;
import app.model2.StoreRecommend;

import java.util.BitSet;

public final class BookGridItemModel extends EpoxyModel<BookGridItem>
    implements GeneratedModel<BookGridItem> {
    /**
     * Bit 0 marks book, bit 1 recommend and bit 2 sensorData as set; these three are the only bits
     * read here, and reset clears them all.
     */
    public final BitSet requiredFlags = new BitSet(7);

    public Book book;

    public StoreRecommend recommend;

    public ItemSensorData sensorData;

    /**
     * Counts in equals, hashCode and toString, but neither bind overload copies it onto the view.
     */
    public int realPos = 0;

    /**
     * Called with (visible, sensorData) from visibility states 3 and 4, but only after bind has
     * placed it on the view.
     */
    public Function2<? super Boolean, ? super ItemSensorData, kotlin.Unit> visibleChangeListener = null;

    public Function2<? super Boolean, ? super ItemSensorData, kotlin.Unit> fullVisibleChangeListener = null;

    /**
     * Passed to the view through setListener; only its nullness matters to equals, hashCode and
     * the diffing bind.
     */
    public Function4<? super Book, ? super StoreRecommend, ? super String, ? super ItemSensorData, kotlin.Unit> listener = null;

    @Override
    public void handlePreBind(EpoxyViewHolder epoxyViewHolder, final BookGridItem view, final int position) {
        // Epoxy's check throws here if the model's state changed after it was added to the
        // controller, before any property reaches the view.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void addTo(EpoxyController controller) {
        // The model is handed to the controller before the required values are checked, so a
        // missing value throws only after that registration.
        super.addTo(controller);
        addWithDebugValidation(controller);
        // Checked in the order book, sensorData, recommend, so with several missing the message
        // names the first in that order; book(null) or sensorData(null) still passes, since only
        // the setter call is recorded.
        if (!requiredFlags.get(0)) {
            throw new IllegalStateException("A value is required for book");
        }
        if (!requiredFlags.get(2)) {
            throw new IllegalStateException("A value is required for sensorData");
        }
        if (!requiredFlags.get(1)) {
            throw new IllegalStateException("A value is required for recommend");
        }
    }

    @Override
    public void handlePostBind(final BookGridItem object, int position) {
        // Runs after bind: the second check catches changes made while binding, and afterPropsSet
        // then lets the view act on the full set of properties just assigned.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        object.afterPropsSet();
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, BookGridItem view) {
        final String name = view.getBook().name;
        final int id = view.getBook().id;
        System.identityHashCode(view);
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, BookGridItem view) {
        // states 3 to 6 forward the visibility to the view's listeners
        switch (visibilityState) {
            case 0:
            {
                final String name = view.getBook().name;
                final int id = view.getBook().id;
                break;
            }
            case 1:
            {
                final String name = view.getBook().name;
                final int id = view.getBook().id;
                break;
            }
            case 2:
            {
                final String name = view.getBook().name;
                final int id = view.getBook().id;
                break;
            }
            case 3:
            {
                // State 3 reports false and state 4 reports true; the listener is read from the
                // view, so it is the one bind placed there, and after unbind it is null and
                // nothing is called.
                final Function2<? super Boolean, ? super ItemSensorData, kotlin.Unit> visibleChangeListener = view.visibleChangeListener;
                if (visibleChangeListener != null) {
                    visibleChangeListener.invoke(false, view.getSensorData());
                }
                final String name = view.getBook().name;
                final int id = view.getBook().id;
                break;
            }
            case 4:
            {
                final Function2<? super Boolean, ? super ItemSensorData, kotlin.Unit> visibleChangeListener2 = view.visibleChangeListener;
                if (visibleChangeListener2 != null) {
                    visibleChangeListener2.invoke(true, view.getSensorData());
                }
                final String name = view.getBook().name;
                final int id = view.getBook().id;
                break;
            }
            case 5:
            {
                // States 5 and 6 drive fullVisibleChangeListener the same way, with 5 reporting
                // true and 6 false.
                final Function2<? super Boolean, ? super ItemSensorData, kotlin.Unit> fullVisibleChangeListener = view.fullVisibleChangeListener;
                if (fullVisibleChangeListener != null) {
                    fullVisibleChangeListener.invoke(true, view.getSensorData());
                }
                final String name = view.getBook().name;
                final int id = view.getBook().id;
                break;
            }
            case 6:
            {
                final Function2<? super Boolean, ? super ItemSensorData, kotlin.Unit> fullVisibleChangeListener2 = view.fullVisibleChangeListener;
                if (fullVisibleChangeListener2 != null) {
                    fullVisibleChangeListener2.invoke(false, view.getSensorData());
                }
                final String name = view.getBook().name;
                final int id = view.getBook().id;
                break;
            }
            // Any other state value calls no listener.
            default:
            {
                view.getClass();
                break;
            }
        }
        // The base handler runs after the listener in every case.
        super.onVisibilityStateChanged(visibilityState, view);
    }

    @Override
    public View buildView(ViewGroup parent) {
        final BookGridItem bookGridItem = new BookGridItem(parent.getContext());
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the cell spans the parent's width and
        // sizes its height to its content.
        bookGridItem.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        return bookGridItem;
    }

    @Override
    public void bind(BookGridItem object) {
        // Every property is assigned unconditionally; this path serves a first bind and any
        // previous model of another class.
        super.bind(object);
        object.setVisibleChangeListener(visibleChangeListener);
        object.setFullVisibleChangeListener(fullVisibleChangeListener);
        object.book = book;
        object.sensorData = sensorData;
        object.setListener(listener);
        object.recommend = recommend;
    }

    /**
     * Binds only the properties that differ from the previously bound model of this type.
     */
    @Override
    public void bind(final BookGridItem object, EpoxyModel<?> previousModel) {
        if (!(previousModel instanceof BookGridItemModel)) {
            bind(object);
            return;
        }
        BookGridItemModel that = (BookGridItemModel) previousModel;
        super.bind(object);
        // Listeners are compared only by nullness, so replacing one non-null lambda with another
        // leaves the view's earlier callback in place; data fields use equals, with null matching
        // only null.
        if ((visibleChangeListener == null) != (that.visibleChangeListener == null)) {
            object.setVisibleChangeListener(visibleChangeListener);
        }
        if ((fullVisibleChangeListener == null) != (that.fullVisibleChangeListener == null)) {
            object.setFullVisibleChangeListener(fullVisibleChangeListener);
        }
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
            object.getClass();
        }
    }

    @Override
    public void unbind(BookGridItem object) {
        // Only the callbacks are cleared; book, recommend and sensorData stay on the view until
        // the next bind overwrites them.
        super.unbind(object);
        object.setVisibleChangeListener(null);
        object.setFullVisibleChangeListener(null);
        object.setListener(null);
    }

    @Override
    public BookGridItemModel id(long id) {
        // Each id, show and hide override calls the base and returns this, so chained calls keep
        // the BookGridItemModel type.
        super.id(id);
        return this;
    }

    @Override
    public BookGridItemModel id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public BookGridItemModel id(long key1, long key2) {
        super.id(key1, key2);
        return this;
    }

    @Override
    public BookGridItemModel id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public BookGridItemModel id(CharSequence key, CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public BookGridItemModel id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public BookGridItemModel show() {
        super.show();
        return this;
    }

    @Override
    public BookGridItemModel show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public BookGridItemModel hide() {
        super.hide();
        return this;
    }

    @Override
    public BookGridItemModel layout(int layoutRes) {
        // The view comes from buildView, so no layout resource can be used; getDefaultLayout
        // throws for the same reason.
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    @Override
    public BookGridItemModel spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    public BookGridItemModel book(Book book) {
        // The flag is set before the value is stored, so even book(null) satisfies addTo;
        // onMutation runs first so Epoxy can report a change to a model already added.
        this.requiredFlags.set(0);
        onMutation();
        this.book = book;
        return this;
    }

    public BookGridItemModel recommend(StoreRecommend recommend) {
        // recommend is the only value rejected when null, and the throw comes before the flag is
        // set, so a failed call leaves the model unchanged.
        if (recommend == null) {
            throw new IllegalArgumentException("recommend cannot be null");
        }
        this.requiredFlags.set(1);
        onMutation();
        this.recommend = recommend;
        return this;
    }

    public BookGridItemModel sensorData(ItemSensorData sensorData) {
        this.requiredFlags.set(2);
        onMutation();
        this.sensorData = sensorData;
        return this;
    }

    public BookGridItemModel realPos(int realPos) {
        // realPos is optional and has no flag bit.
        onMutation();
        this.realPos = realPos;
        return this;
    }

    public BookGridItemModel visibleChangeListener(Function2<? super Boolean, ? super ItemSensorData, kotlin.Unit> visibleChangeListener) {
        onMutation();
        this.visibleChangeListener = visibleChangeListener;
        return this;
    }

    public BookGridItemModel fullVisibleChangeListener(Function2<? super Boolean, ? super ItemSensorData, kotlin.Unit> fullVisibleChangeListener) {
        onMutation();
        this.fullVisibleChangeListener = fullVisibleChangeListener;
        return this;
    }

    public BookGridItemModel listener(Function4<? super Book, ? super StoreRecommend, ? super String, ? super ItemSensorData, kotlin.Unit> listener) {
        onMutation();
        this.listener = listener;
        return this;
    }

    @Override
    public int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public int getViewType() {
        return 0;
    }

    @Override
    public BookGridItemModel reset() {
        // With the flags cleared, a reused model must receive book, recommend and sensorData again
        // before addTo accepts it.
        requiredFlags.clear();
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

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // The cell always fills the row: with totalSpanCount 3 it takes span 3 at any position.
        return totalSpanCount;
    }

    @Override
    public String toString() {
        // Only the data fields are printed; the three listeners are left out.
        return "BookGridItemModel_{"
            + "book_Book=" + book
            + ", recommend_StoreRecommend=" + recommend
            + ", sensorData_ItemSensorData=" + sensorData
            + ", realPos_Int=" + realPos
            + "}"
            + super.toString();
    }

    @Override
    public int hashCode() {
        // combines the super hash with fixed zero terms, already multiplied for the next term
        int _result = 31 * (31 * (31 * (31 * (31 * super.hashCode()))));
        // With every field null or zero, each added term is 0 and the result is 31 to the 11th
        // times the super hash, wrapping in int arithmetic: five multiplications above and six
        // below.
        _result = _result + (book != null ? book.hashCode() : 0);
        _result = 31 * _result + (recommend != null ? recommend.hashCode() : 0);
        _result = 31 * _result + (sensorData != null ? sensorData.hashCode() : 0);
        _result = 31 * _result + realPos;
        // Each listener adds only 1 or 0, so models that differ only in which non-null lambdas
        // they hold hash alike.
        _result = 31 * _result + (visibleChangeListener != null ? 1 : 0);
        _result = 31 * _result + (fullVisibleChangeListener != null ? 1 : 0);
        _result = 31 * _result + (listener != null ? 1 : 0);
        return _result;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof BookGridItemModel)) return false;
        if (!super.equals(o)) return false;
        BookGridItemModel that = (BookGridItemModel) o;
        // Data fields are equal when both are null or equals holds; realPos must match exactly,
        // and listeners only in being null or not.
        if (book != null ? !book.equals(that.book) : that.book != null) return false;
        if (recommend != null ? !recommend.equals(that.recommend) : that.recommend != null) return false;
        if (sensorData != null ? !sensorData.equals(that.sensorData) : that.sensorData != null) return false;
        if (realPos != that.realPos) return false;
        if ((visibleChangeListener == null) != (that.visibleChangeListener == null)) return false;
        if ((fullVisibleChangeListener == null) != (that.fullVisibleChangeListener == null)) return false;
        if ((listener == null) != (that.listener == null)) return false;
        return true;
    }
}
