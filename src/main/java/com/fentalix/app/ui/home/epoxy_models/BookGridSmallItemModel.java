/*
 * Drives a BookGridSmallItem cell in an Epoxy list with the same lifecycle as BookGridItemModel:
 * chained setters mark book, recommend and sensorData in requiredFlags, addTo refuses the model if
 * one of them was never set, and the two bind overloads and unbind move data and callbacks on and
 * off the view. Visibility states 3 and 4 feed fullVisibleChangeListener and states 5 and 6 feed
 * visibleChangeListener, the reverse of the pairing in BookGridItemModel. Listeners count toward
 * equality, hashing and the diffing bind only through their nullness.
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

public final class BookGridSmallItemModel extends EpoxyModel<BookGridSmallItem>
    implements GeneratedModel<BookGridSmallItem> {
    /**
     * Bits 0, 1 and 2 stand for book, recommend and sensorData; no other bit is read, and reset
     * clears every bit.
     */
    public final BitSet requiredFlags = new BitSet(7);

    public Book book;

    public StoreRecommend recommend;

    public ItemSensorData sensorData;

    /**
     * Part of equals, hashCode and toString only; it never reaches the view in bind.
     */
    public int realPos = 0;

    /**
     * Bound with setListener; a change between two non-null lambdas is invisible to equals and to
     * the diffing bind.
     */
    public Function4<? super Book, ? super StoreRecommend, ? super String, ? super ItemSensorData, kotlin.Unit> listener = null;

    /**
     * Notified by visibility states 5 and 6, reading the copy that bind placed on the view.
     */
    public Function2<? super Boolean, ? super ItemSensorData, kotlin.Unit> visibleChangeListener = null;

    /**
     * Notified by visibility states 3 and 4, again through the view's bound copy.
     */
    public Function2<? super Boolean, ? super ItemSensorData, kotlin.Unit> fullVisibleChangeListener = null;

    @Override
    public void handlePreBind(EpoxyViewHolder epoxyViewHolder, final BookGridSmallItem view, final int position) {
        // Fails before binding if the model's state differs from when it was added to the
        // controller.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void addTo(EpoxyController controller) {
        // Registration with the controller happens first, so the required-value checks below throw
        // after the model has been handed over.
        super.addTo(controller);
        addWithDebugValidation(controller);
        // Only the setter calls are tested, not the values: sensorData(null) passes, while a model
        // that never called sensorData throws here.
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
    public void handlePostBind(final BookGridSmallItem object, int position) {
        // The repeat check detects changes during bind, after which afterPropsSet lets the view
        // react once to the complete set of properties.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        object.afterPropsSet();
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, BookGridSmallItem view) {
        final String name = view.getBook().name;
        final int id = view.getBook().id;
        System.identityHashCode(view);
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, BookGridSmallItem view) {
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
                // States 3 and 4 send false and true to fullVisibleChangeListener; once unbind has
                // cleared it, the null check skips the call.
                final Function2<? super Boolean, ? super ItemSensorData, kotlin.Unit> fullVisibleChangeListener = view.fullVisibleChangeListener;
                if (fullVisibleChangeListener != null) {
                    fullVisibleChangeListener.invoke(false, view.getSensorData());
                }
                final String name = view.getBook().name;
                final int id = view.getBook().id;
                break;
            }
            case 4:
            {
                final Function2<? super Boolean, ? super ItemSensorData, kotlin.Unit> fullVisibleChangeListener2 = view.fullVisibleChangeListener;
                if (fullVisibleChangeListener2 != null) {
                    fullVisibleChangeListener2.invoke(true, view.getSensorData());
                }
                final String name = view.getBook().name;
                final int id = view.getBook().id;
                break;
            }
            case 5:
            {
                // States 5 and 6 send true and false to visibleChangeListener, so a state-5 event
                // here reports true through this listener rather than the full-visibility one.
                final Function2<? super Boolean, ? super ItemSensorData, kotlin.Unit> visibleChangeListener = view.visibleChangeListener;
                if (visibleChangeListener != null) {
                    visibleChangeListener.invoke(true, view.getSensorData());
                }
                final String name = view.getBook().name;
                final int id = view.getBook().id;
                break;
            }
            case 6:
            {
                final Function2<? super Boolean, ? super ItemSensorData, kotlin.Unit> visibleChangeListener2 = view.visibleChangeListener;
                if (visibleChangeListener2 != null) {
                    visibleChangeListener2.invoke(false, view.getSensorData());
                }
                final String name = view.getBook().name;
                final int id = view.getBook().id;
                break;
            }
            // States outside 0 to 6 notify nobody.
            default:
            {
                view.getClass();
                break;
            }
        }
        // The base class is told of every state, after any listener call.
        super.onVisibilityStateChanged(visibilityState, view);
    }

    @Override
    public View buildView(ViewGroup parent) {
        final BookGridSmallItem bookGridSmallItem = new BookGridSmallItem(parent.getContext());
        // Width -1 is MATCH_PARENT and height -2 is WRAP_CONTENT, so the cell is as wide as its
        // parent and as tall as its content.
        bookGridSmallItem.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        return bookGridSmallItem;
    }

    @Override
    public void bind(BookGridSmallItem object) {
        // All properties are written without comparison, used on first bind and whenever the
        // previous model is not a BookGridSmallItemModel.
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
    public void bind(final BookGridSmallItem object, EpoxyModel<?> previousModel) {
        // Diffing needs a previous model of this same class; anything else falls back to a full
        // bind.
        if (!(previousModel instanceof BookGridSmallItemModel)) {
            bind(object);
            return;
        }
        BookGridSmallItemModel that = (BookGridSmallItemModel) previousModel;
        super.bind(object);
        // Listeners only change on the view when one side is null and the other not; data fields
        // are replaced when equals fails or exactly one side is null.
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
    public void unbind(BookGridSmallItem object) {
        // The callbacks are dropped so the recycled view holds none of this model's lambdas; the
        // data fields are left for the next bind to overwrite.
        super.unbind(object);
        object.setListener(null);
        object.setVisibleChangeListener(null);
        object.setFullVisibleChangeListener(null);
    }

    @Override
    public BookGridSmallItemModel id(long id) {
        // These overrides only narrow the return type so chained setters can follow id, show or
        // hide.
        super.id(id);
        return this;
    }

    @Override
    public BookGridSmallItemModel id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public BookGridSmallItemModel id(long key1, long key2) {
        super.id(key1, key2);
        return this;
    }

    @Override
    public BookGridSmallItemModel id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public BookGridSmallItemModel id(CharSequence key, CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public BookGridSmallItemModel id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public BookGridSmallItemModel show() {
        super.show();
        return this;
    }

    @Override
    public BookGridSmallItemModel show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public BookGridSmallItemModel hide() {
        super.hide();
        return this;
    }

    @Override
    public BookGridSmallItemModel layout(int layoutRes) {
        // Built in code by buildView, this model cannot take a layout resource; getDefaultLayout
        // throws likewise.
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    @Override
    public BookGridSmallItemModel spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    public BookGridSmallItemModel book(Book book) {
        // The flag is recorded whatever the argument, so book(null) still counts as set;
        // onMutation precedes the write so Epoxy can flag edits to an added model.
        this.requiredFlags.set(0);
        onMutation();
        this.book = book;
        return this;
    }

    public BookGridSmallItemModel recommend(StoreRecommend recommend) {
        // Unlike book and sensorData, a null recommend is refused outright, and the throw comes
        // before the flag or the field changes.
        if (recommend == null) {
            throw new IllegalArgumentException("recommend cannot be null");
        }
        this.requiredFlags.set(1);
        onMutation();
        this.recommend = recommend;
        return this;
    }

    public BookGridSmallItemModel sensorData(ItemSensorData sensorData) {
        // Bit 2 is what addTo checks for sensorData.
        this.requiredFlags.set(2);
        onMutation();
        this.sensorData = sensorData;
        return this;
    }

    public BookGridSmallItemModel realPos(int realPos) {
        // No flag bit: realPos may stay at its default of 0.
        onMutation();
        this.realPos = realPos;
        return this;
    }

    public BookGridSmallItemModel listener(Function4<? super Book, ? super StoreRecommend, ? super String, ? super ItemSensorData, kotlin.Unit> listener) {
        onMutation();
        this.listener = listener;
        return this;
    }

    public BookGridSmallItemModel visibleChangeListener(Function2<? super Boolean, ? super ItemSensorData, kotlin.Unit> visibleChangeListener) {
        onMutation();
        this.visibleChangeListener = visibleChangeListener;
        return this;
    }

    public BookGridSmallItemModel fullVisibleChangeListener(Function2<? super Boolean, ? super ItemSensorData, kotlin.Unit> fullVisibleChangeListener) {
        onMutation();
        this.fullVisibleChangeListener = fullVisibleChangeListener;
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
    public BookGridSmallItemModel reset() {
        // Clearing the flags forces a reused model to be given book, recommend and sensorData
        // again before addTo accepts it.
        requiredFlags.clear();
        book = null;
        recommend = null;
        sensorData = null;
        realPos = 0;
        listener = null;
        visibleChangeListener = null;
        fullVisibleChangeListener = null;
        super.reset();
        return this;
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Returns the full count, so the item always occupies the whole row; with 4 spans it takes
        // all 4.
        return totalSpanCount;
    }

    @Override
    public String toString() {
        // The listeners are omitted; only data fields and the base description appear.
        return "BookGridSmallItemModel_{"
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
        // If all fields are null or zero, the six multiplications below on top of the five above
        // give 31 to the 11th times the super hash, with int overflow wrapping.
        _result = _result + (book != null ? book.hashCode() : 0);
        _result = 31 * _result + (recommend != null ? recommend.hashCode() : 0);
        _result = 31 * _result + (sensorData != null ? sensorData.hashCode() : 0);
        _result = 31 * _result + realPos;
        // The listeners follow realPos in the order listener, visibleChangeListener,
        // fullVisibleChangeListener, each adding 1 when set and 0 when null.
        _result = 31 * _result + (listener != null ? 1 : 0);
        _result = 31 * _result + (visibleChangeListener != null ? 1 : 0);
        _result = 31 * _result + (fullVisibleChangeListener != null ? 1 : 0);
        return _result;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof BookGridSmallItemModel)) return false;
        if (!super.equals(o)) return false;
        BookGridSmallItemModel that = (BookGridSmallItemModel) o;
        // Data fields compare with equals, and two nulls count as equal; realPos must be
        // identical.
        if (book != null ? !book.equals(that.book) : that.book != null) return false;
        if (recommend != null ? !recommend.equals(that.recommend) : that.recommend != null) return false;
        if (sensorData != null ? !sensorData.equals(that.sensorData) : that.sensorData != null) return false;
        if (realPos != that.realPos) return false;
        // A listener matches whenever both are null or both non-null, the same rule the diffing
        // bind and hashCode use.
        if ((listener == null) != (that.listener == null)) return false;
        if ((visibleChangeListener == null) != (that.visibleChangeListener == null)) return false;
        if ((fullVisibleChangeListener == null) != (that.fullVisibleChangeListener == null)) return false;
        return true;
    }
}
