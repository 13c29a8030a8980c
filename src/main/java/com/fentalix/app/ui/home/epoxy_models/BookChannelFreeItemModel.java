/*
 * Epoxy model for a wrap-size book card on the home screen, built in code as a
 * BookChannelFreeItem. It carries a Book, a StoreRecommend and ItemSensorData, all three required
 * by addTo, plus a four-argument click listener and a visibility listener. Values move from the
 * chained setters into the model and are copied to the view on bind; when the previous model is of
 * this type, only the changed values are copied. Visibility state events from Epoxy become calls
 * of the view's visibility listener with true or false and the view's sensor data, and unbind
 * clears the view's callbacks.
 */
package com.fentalix.app.ui.home.epoxy_models;

import android.view.View;
import android.view.ViewGroup;


import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.fentalix.app.ui.home.ItemSensorData;

import app.model2.Book;
import app.model2.StoreRecommend;

import java.util.BitSet;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

public final class BookChannelFreeItemModel extends EpoxyModel implements GeneratedModel<BookChannelFreeItem> {

    /**
     * Bits 0, 1 and 2 mark that sensorData, book and recommend were set, including set to null;
     * addTo reads them and reset clears them.
     */
    public final BitSet setFields = new BitSet(6);
    public ItemSensorData sensorData;
    public Book book;
    public StoreRecommend recommend;
    /**
     * This and visibleChangeListener count in equals and hashCode only by whether they are null.
     */
    public Function4<? super Book, ? super StoreRecommend, ? super String, ? super ItemSensorData, kotlin.Unit> listener = null;
    public Function2<? super Boolean, ? super ItemSensorData, kotlin.Unit> visibleChangeListener = null;

    @Override
    public final void handlePreBind(EpoxyViewHolder epoxyViewHolder, BookChannelFreeItem bookChannelFreeItem, int i) {
        // Before binding at position i, checks that the model has not been altered since it was
        // added to the controller.
        validateStateHasNotChangedSinceAdded(
                "The model was changed between being added to the controller and being bound.", i);
    }

    @Override
    public final void addTo(com.airbnb.epoxy.EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
        // The checks run in the order book, sensorData, recommend, so when several are missing the
        // exception names book.
        if (!setFields.get(1)) {
            throw new IllegalStateException("A value is required for book");
        }
        if (!setFields.get(0)) {
            throw new IllegalStateException("A value is required for sensorData");
        }
        if (!setFields.get(2)) {
            throw new IllegalStateException("A value is required for recommend");
        }
    }

    @Override
    public final void handlePostBind(BookChannelFreeItem bookChannelFreeItem, int i) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
        // Called once bind has copied every field, so afterPropsSet sees the full new state.
        bookChannelFreeItem.afterPropsSet();
    }

    @Override
    public final void bind(Object o) {
        BookChannelFreeItem bookChannelFreeItem = (BookChannelFreeItem) o;
        super.bind(bookChannelFreeItem);
        // The visibility listener is put on the view here; onVisibilityStateChanged later reads it
        // back from the view, not from this model.
        bookChannelFreeItem.setVisibleChangeListener(visibleChangeListener);
        bookChannelFreeItem.book = book;
        bookChannelFreeItem.sensorData = sensorData;
        bookChannelFreeItem.setListener(listener);
        bookChannelFreeItem.recommend = recommend;
    }

    @Override
    public final View buildView(ViewGroup parent) {
        BookChannelFreeItem bookChannelFreeItem = new BookChannelFreeItem(parent.getContext());
        // Both values are WRAP_CONTENT, so the card sizes to its content in width and height.
        bookChannelFreeItem.setLayoutParams(new ViewGroup.MarginLayoutParams(-2, -2));
        return bookChannelFreeItem;
    }

    /**
     * Sets bit 1 before storing, so book(null) still satisfies addTo.
     */
    public final BookChannelFreeItemModel book(Book book) {
        setFields.set(1);
        onMutation();
        this.book = book;
        return this;
    }

    public final BookChannelFreeItemModel id(String string) {
        super.id(string);
        return this;
    }

    public final BookChannelFreeItemModel listener(
            Function4<? super Book, ? super StoreRecommend, ? super String, ? super ItemSensorData, kotlin.Unit> listener) {
        onMutation();
        this.listener = listener;
        return this;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this)
            return true;
        if (!(o instanceof BookChannelFreeItemModel)) {
            return false;
        }
        if (!super.equals(o))
            return false;
        BookChannelFreeItemModel that = (BookChannelFreeItemModel) o;
        // Data fields compare by equals, with null equal only to null; the listeners then compare
        // by nullness only.
        if (sensorData != null ? !sensorData.equals(that.sensorData) : that.sensorData != null) {
            return false;
        }
        if (book != null ? !book.equals(that.book) : that.book != null) {
            return false;
        }
        if (recommend != null ? !recommend.equals(that.recommend) : that.recommend != null) {
            return false;
        }
        if ((listener == null) != (that.listener == null)) {
            return false;
        }
        return (visibleChangeListener == null) == (that.visibleChangeListener == null);
    }

    public final BookChannelFreeItemModel recommend(StoreRecommend recommend) {
        setFields.set(2);
        onMutation();
        this.recommend = recommend;
        return this;
    }

    /**
     * Bit 0 belongs to sensorData, not to book.
     */
    public final BookChannelFreeItemModel sensorData(ItemSensorData sensorData) {
        setFields.set(0);
        onMutation();
        this.sensorData = sensorData;
        return this;
    }

    @Override
    public final int getDefaultLayout() {
        throw new UnsupportedOperationException(
                "Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public final int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // The card spans every column when placed in a grid.
        return totalSpanCount;
    }

    @Override
    public final int getViewType() {
        return 0;
    }

    @Override
    public final boolean shouldSaveViewState() {
        // Asks Epoxy to save this view's state when it is unbound and restore it when a model with
        // the same id is bound again.
        return true;
    }

    public final BookChannelFreeItemModel visibleChangeListener(
            Function2<? super Boolean, ? super ItemSensorData, kotlin.Unit> visibleChangeListener) {
        onMutation();
        this.visibleChangeListener = visibleChangeListener;
        return this;
    }

    @Override
    public final int hashCode() {
        // After the base term, sensorData, book, recommend, a zero step and the two listener flags
        // are each folded in with 31. Example: with all three data fields null and both listeners
        // set, the result is super.hashCode() times 31 to the tenth plus 32, wrapping in int
        // arithmetic.
        int result = 31 * (31 * (31 * (31 * (31 * super.hashCode()))));
        result = result + (sensorData != null ? sensorData.hashCode() : 0);
        result = 31 * result + (book != null ? book.hashCode() : 0);
        result = 31 * result + (recommend != null ? recommend.hashCode() : 0);
        result = 31 * result + (0);
        result = 31 * result + ((listener != null) ? 1 : 0);
        result = 31 * result + ((visibleChangeListener != null) ? 1 : 0);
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
        // Views are built by buildView, so no layout resource can be set.
        throw new UnsupportedOperationException(
                "Layout resources are unsupported with programmatic views.");
    }

    @Override
    public final void onVisibilityChanged(
            float percentVisibleHeight, float percentVisibleWidth, int totalWidth, int totalHeight,
            Object object) {
        BookChannelFreeItem bookChannelFreeItem = (BookChannelFreeItem) object;
        String name = bookChannelFreeItem.getBook().name;
        System.identityHashCode(bookChannelFreeItem);
        // Epoxy's base visibility handling runs with the same view after the cast.
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, totalWidth,
                totalHeight, bookChannelFreeItem);
    }

    @Override
    public final void onVisibilityStateChanged(int visibilityState, Object object) {
        BookChannelFreeItem bookChannelFreeItem = (BookChannelFreeItem) object;
        // States 5 and 6 report the item becoming visible or hidden to its listener.
        switch (visibilityState) {
            case 0:
                String name = bookChannelFreeItem.getBook().name;
                break;
            case 1:
                String name1 = bookChannelFreeItem.getBook().name;
                break;
            case 2:
                String name2 = bookChannelFreeItem.getBook().name;
                break;
            case 3:
                String name3 = bookChannelFreeItem.getBook().name;
                break;
            case 4:
                String name4 = bookChannelFreeItem.getBook().name;
                break;
            case 5:
                // Reads the listener the view holds, so once unbind has cleared it these states
                // produce no call. State 5 passes TRUE and state 6 passes FALSE, each with the
                // view's sensor data.
                Function2 visibleChangeListener1 = bookChannelFreeItem.visibleChangeListener;
                if (visibleChangeListener1 != null) {
                    visibleChangeListener1.invoke(Boolean.TRUE, bookChannelFreeItem.getSensorData());
                }
                String name5 = bookChannelFreeItem.getBook().name;
                break;
            case 6:
                Function2 visibleChangeListener = bookChannelFreeItem.visibleChangeListener;
                if (visibleChangeListener != null) {
                    visibleChangeListener.invoke(Boolean.FALSE, bookChannelFreeItem.getSensorData());
                }
                String name6 = bookChannelFreeItem.getBook().name;
                break;
            default:
                bookChannelFreeItem.getClass();
                break;
        }
        // Base handling runs after the switch for every state, including ones with no case.
        super.onVisibilityStateChanged(visibilityState, bookChannelFreeItem);
    }

    @Override
    public final EpoxyModel reset() {
        // Clearing the markers means a reused model must again get book, sensorData and recommend
        // before addTo accepts it.
        setFields.clear();
        sensorData = null;
        book = null;
        recommend = null;
        listener = null;
        visibleChangeListener = null;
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
        // Prints the three data fields and a constant 0 for realPos, then the base text; the
        // listeners are left out.
        return "BookChannelFreeItemModel_{"
                +
                "sensorData_ItemSensorData="
                + sensorData
                +
                ", book_Book="
                + book
                +
                ", recommend_StoreRecommend="
                + recommend
                +
                ", realPos_Int="
                + 0
                + "}"
                + super.toString();
    }

    @Override
    public final void unbind(Object object) {
        BookChannelFreeItem bookChannelFreeItem = (BookChannelFreeItem) object;
        super.unbind(bookChannelFreeItem);
        // Data fields stay on the view; only the callbacks are removed, so a recycled card holds
        // none.
        bookChannelFreeItem.setListener(null);
        bookChannelFreeItem.setVisibleChangeListener(null);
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
    public final EpoxyModel id(
            long arg0, long arg1) {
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
        BookChannelFreeItem bookChannelFreeItem = (BookChannelFreeItem) itemView;
        // With no previous model of this type, this does the same full bind as bind(Object).
        if (!(previousModelForViewHolder instanceof BookChannelFreeItemModel)) {
            super.bind(bookChannelFreeItem);
            bookChannelFreeItem.setVisibleChangeListener(visibleChangeListener);
            bookChannelFreeItem.book = book;
            bookChannelFreeItem.sensorData = sensorData;
            bookChannelFreeItem.setListener(listener);
            bookChannelFreeItem.recommend = recommend;
        } else {
            BookChannelFreeItemModel that = (BookChannelFreeItemModel) previousModelForViewHolder;
            super.bind(bookChannelFreeItem);
            // Callbacks are reapplied only when their nullness changed, in line with equals, so a
            // different non-null lambda does not replace the one on the view.
            if ((visibleChangeListener == null) != (that.visibleChangeListener == null)) {
                bookChannelFreeItem.setVisibleChangeListener(visibleChangeListener);
            }
            // Data fields are copied only when they differ by equals from what the previous model
            // bound.
            if (book != null ? !book.equals(that.book) : that.book != null) {
                bookChannelFreeItem.book = book;
            }
            if (sensorData != null ? !sensorData.equals(that.sensorData) : that.sensorData != null) {
                bookChannelFreeItem.sensorData = sensorData;
            }
            if ((listener == null) != (that.listener == null)) {
                bookChannelFreeItem.setListener(listener);
            }
            if (recommend != null ? !recommend.equals(that.recommend) : that.recommend != null) {
                bookChannelFreeItem.recommend = recommend;
            }
        }
    }
}
