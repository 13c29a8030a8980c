/*
 * Epoxy model that holds a book, a recommend and sensor data plus three optional callbacks, and
 * copies them onto a code-built LibraryRecommendItem view. Setters record the required values in
 * assignedAttributes, and addTo rejects a model that is missing any of them. Binding is either
 * full or limited to the values that differ from the previous model; unbind detaches the
 * callbacks. Visibility-state events are turned into calls to the callbacks that bind put on the
 * view. equals and hashCode compare the data by value and the callbacks only by whether they are
 * set.
 */
package com.fentalix.app.ui.library;

import android.view.View;
import android.view.ViewGroup;


import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;

import com.fentalix.app.ui.home.ItemSensorData;

import app.model2.Book;
import app.model2.Recommend2;

import java.util.BitSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

// Epoxy model for a programmatically built LibraryRecommendItem.
public final class LibraryRecommendItemModel_ extends EpoxyModel implements GeneratedModel<LibraryRecommendItem> {
    /**
     * Data values written onto the view in bind; equals, hashCode and the partial bind compare
     * them with equals().
     */
    public Book book_Book;
    public Recommend2 recommend_Recommend;
    public ItemSensorData sensorData_ItemSensorData;
    // Bits: 0 = book, 1 = recommend, 2 = sensorData.
    public final BitSet assignedAttributes = new BitSet(7);
    /**
     * Optional callbacks, null by default, that are not tracked in assignedAttributes; equality,
     * hashing and the partial bind only look at whether each one is set.
     */
    public Function2<? super Book, ? super Recommend2, Unit> listener_Function2_Book_Recommend_Unit = null;
    public Function2<? super Boolean, ? super ItemSensorData, Unit> visibleChangeListener_Function2_Boolean_ItemSensorData_Unit = null;
    public Function3<? super Boolean, ? super String, ? super String, Unit> fullVisibleChangeListener_Function3_Boolean_String_String_Unit = null;

    @Override
    public final void a(Object obj, int i) {
        // Calls Epoxy's check that the model's state is unchanged since it was added; the int
        // argument is passed through as given.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    @Override
    public final void addTo(EpoxyController controller) {
        // The model is added first and only then checked, so a missing value throws after
        // registration.
        super.addTo(controller);
        addWithDebugValidation(controller);
        BitSet assignedAttributes = this.assignedAttributes;
        // Checks run in the order book, sensorData, recommend, so the message names the first of
        // these that is missing.
        if (!assignedAttributes.get(0)) {
            throw new IllegalStateException("A value is required for book");
        }
        if (!assignedAttributes.get(2)) {
            throw new IllegalStateException("A value is required for sensorData");
        }
        if (!assignedAttributes.get(1)) {
            throw new IllegalStateException("A value is required for recommend");
        }
    }

    @Override
    public final void b(int i, Object obj) {
        LibraryRecommendItem libraryRecommendItem = (LibraryRecommendItem) obj;
        // Checks that the model did not change during binding, then has the view redraw, which
        // runs after bind has set every property.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
        libraryRecommendItem.render();
    }

    @Override
    public final void bind(Object model) {
        bind((LibraryRecommendItem) model);
    }

    @Override
    public final View buildView(ViewGroup viewGroup) {
        // Width -1 is MATCH_PARENT and height -2 is WRAP_CONTENT, so the item fills the row width
        // and sizes its own height.
        View libraryRecommendItem = new LibraryRecommendItem(viewGroup.getContext());
        libraryRecommendItem.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        return libraryRecommendItem;
    }

    /**
     * Full bind: after super, it sets every callback and data value on the view, including null
     * listeners.
     */
    public final void bind(LibraryRecommendItem libraryRecommendItem) {
        super.bind(libraryRecommendItem);
        libraryRecommendItem.setVisibleChangeListener(this.visibleChangeListener_Function2_Boolean_ItemSensorData_Unit);
        libraryRecommendItem.setFullVisibleChangeListener(this.fullVisibleChangeListener_Function3_Boolean_String_String_Unit);
        libraryRecommendItem.book = this.book_Book;
        libraryRecommendItem.sensorData = this.sensorData_ItemSensorData;
        libraryRecommendItem.setListener(this.listener_Function2_Book_Recommend_Unit);
        libraryRecommendItem.recommend = this.recommend_Recommend;
    }

    public final LibraryRecommendItemModel_ book(Book book) {
        // book and recommend reject null, so their bits mean a real value is present; the bit and
        // onMutation come before the field write.
        if (book == null) {
            throw new IllegalArgumentException("book cannot be null");
        }
        this.assignedAttributes.set(0);
        onMutation();
        this.book_Book = book;
        return this;
    }

    /**
     * Raw Function3 without a null check; null clears the callback and sets no attribute bit.
     */
    public final LibraryRecommendItemModel_ fullVisibleChangeListener(Function3 listener) {
        onMutation();
        this.fullVisibleChangeListener_Function3_Boolean_String_String_Unit = listener;
        return this;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof LibraryRecommendItemModel_)) {
            return false;
        }
        // Data fields are compared by value; the callbacks below only count as different if one
        // model has one and the other does not.
        if (!super.equals(o)) {
            return false;
        }
        LibraryRecommendItemModel_ that = (LibraryRecommendItemModel_) o;
        Book book = this.book_Book;
        if (book != null ? !book.equals(that.book_Book) : that.book_Book != null) {
            return false;
        }
        Recommend2 recommend2 = this.recommend_Recommend;
        if (recommend2 != null ? !recommend2.equals(that.recommend_Recommend) : that.recommend_Recommend != null) {
            return false;
        }
        ItemSensorData itemSensorData = this.sensorData_ItemSensorData;
        if (itemSensorData != null ? !itemSensorData.equals(that.sensorData_ItemSensorData) : that.sensorData_ItemSensorData != null) {
            return false;
        }
        // Two models that both have a listener are equal even if the listeners are different
        // objects, so Epoxy's diff sees no change.
        if ((this.listener_Function2_Book_Recommend_Unit == null) != (that.listener_Function2_Book_Recommend_Unit == null)) {
            return false;
        }
        if ((this.visibleChangeListener_Function2_Boolean_ItemSensorData_Unit == null) != (that.visibleChangeListener_Function2_Boolean_ItemSensorData_Unit == null)) {
            return false;
        }
        return (this.fullVisibleChangeListener_Function3_Boolean_String_String_Unit == null) == (that.fullVisibleChangeListener_Function3_Boolean_String_String_Unit == null);
    }

    public final LibraryRecommendItemModel_ idString(String id) {
        super.id(id);
        return this;
    }

    public final LibraryRecommendItemModel_ listener(Function2 listener) {
        onMutation();
        this.listener_Function2_Book_Recommend_Unit = listener;
        return this;
    }

    @Override
    public final int getDefaultLayout() {
        // The view comes from buildView, so a layout resource id is never available.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public final int getSpanSize(int i, int i2, int i3) {
        // Returns the first argument unchanged.
        return i;
    }

    @Override
    public final int getViewType() {
        return 0;
    }

    public final LibraryRecommendItemModel_ recommend(Recommend2 recommend2) {
        if (recommend2 == null) {
            throw new IllegalArgumentException("recommend cannot be null");
        }
        this.assignedAttributes.set(1);
        onMutation();
        this.recommend_Recommend = recommend2;
        return this;
    }

    @Override
    public final int hashCode() {
        // super.hashCode() is multiplied by 31^5 before the fields are folded in, each step adding
        // a value and multiplying by 31.
        int result = 31 * (31 * (31 * (31 * (31 * super.hashCode()))));
        Book book = this.book_Book;
        int withBook = (result + (book != null ? book.hashCode() : 0)) * 31;
        Recommend2 recommend2 = this.recommend_Recommend;
        int withRecommend = (withBook + (recommend2 != null ? recommend2.hashCode() : 0)) * 31;
        ItemSensorData itemSensorData = this.sensorData_ItemSensorData;
        // Each callback adds 1 when set, so the value stays consistent with equals; with all three
        // set, the tail adds 1*961 + 1*31 + 1 = 993.
        return ((((withRecommend + (itemSensorData != null ? itemSensorData.hashCode() : 0)) * 31 + 0) * 31
                + (this.listener_Function2_Book_Recommend_Unit != null ? 1 : 0)) * 31
                + (this.visibleChangeListener_Function2_Boolean_ItemSensorData_Unit != null ? 1 : 0)) * 31
                + (this.fullVisibleChangeListener_Function3_Boolean_String_String_Unit != null ? 1 : 0);
    }

    @Override
    public final EpoxyModel hide() {
        super.hide();
        return this;
    }

    public final LibraryRecommendItemModel_ sensorData(ItemSensorData itemSensorData) {
        // Unlike book and recommend there is no null check, so null sensorData still sets bit 2
        // and passes addTo.
        this.assignedAttributes.set(2);
        onMutation();
        this.sensorData_ItemSensorData = itemSensorData;
        return this;
    }

    @Override
    public final EpoxyModel id(long j) {
        super.id(j);
        return this;
    }

    public final LibraryRecommendItemModel_ visibleChangeListener(Function2 listener) {
        onMutation();
        this.visibleChangeListener_Function2_Boolean_ItemSensorData_Unit = listener;
        return this;
    }

    @Override
    public final EpoxyModel layout(int i) {
        // Throws for any argument, since this model cannot use a layout resource.
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    @Override
    public final void onVisibilityChanged(float f, float f2, int i, int i2, Object model) {
        LibraryRecommendItem libraryRecommendItem = (LibraryRecommendItem) model;
        // Reads the view's book before passing the event on, so the view must already have a
        // non-null book.
        String name = libraryRecommendItem.getBook().name;
        System.identityHashCode(libraryRecommendItem);
        super.onVisibilityChanged(f, f2, i, i2, libraryRecommendItem);
    }

    @Override
    public final void onVisibilityStateChanged(int i, Object obj) {
        LibraryRecommendItem libraryRecommendItem = (LibraryRecommendItem) obj;
        // Only states 3 to 6 call out; the callbacks are read from the view, so after unbind,
        // which clears them, nothing is called.
        switch (i) {
            case 0: {
                String name = libraryRecommendItem.getBook().name;
                break;
            }
            case 1: {
                String name = libraryRecommendItem.getBook().name;
                break;
            }
            case 2: {
                String name = libraryRecommendItem.getBook().name;
                break;
            }
            case 3: {
                // States 3 and 4 pass false and true with both ids turned to strings by
                // String.valueOf, e.g. book id 42 becomes "42"; getRecommend() must be non-null
                // here.
                Function3 fullListener = libraryRecommendItem.fullVisibleChangeListener;
                if (fullListener != null) {
                    fullListener.invoke(Boolean.FALSE, String.valueOf(libraryRecommendItem.getBook().id),
                            String.valueOf(libraryRecommendItem.getRecommend().id));
                }
                String name = libraryRecommendItem.getBook().name;
                break;
            }
            case 4: {
                Function3 fullListener = libraryRecommendItem.fullVisibleChangeListener;
                if (fullListener != null) {
                    fullListener.invoke(Boolean.TRUE, String.valueOf(libraryRecommendItem.getBook().id),
                            String.valueOf(libraryRecommendItem.getRecommend().id));
                }
                String name = libraryRecommendItem.getBook().name;
                break;
            }
            case 5: {
                // States 5 and 6 send true and false with the view's sensor data, which may be
                // null because the sensorData setter allows it.
                Function2 visibleListener = libraryRecommendItem.visibleChangeListener;
                if (visibleListener != null) {
                    visibleListener.invoke(Boolean.TRUE, libraryRecommendItem.getSensorData());
                }
                String name = libraryRecommendItem.getBook().name;
                int bookId = libraryRecommendItem.getBook().id;
                break;
            }
            case 6: {
                Function2 visibleListener = libraryRecommendItem.visibleChangeListener;
                if (visibleListener != null) {
                    visibleListener.invoke(Boolean.FALSE, libraryRecommendItem.getSensorData());
                }
                String name = libraryRecommendItem.getBook().name;
                break;
            }
            default:
                break;
        }
        // Every state, including ones not handled above, is passed on to super after the
        // callbacks.
        super.onVisibilityStateChanged(i, libraryRecommendItem);
    }

    @Override
    public final EpoxyModel reset() {
        // Clearing the bits means addTo throws again until book, recommend and sensorData are set
        // anew; super.reset runs last.
        this.assignedAttributes.clear();
        this.book_Book = null;
        this.recommend_Recommend = null;
        this.sensorData_ItemSensorData = null;
        this.listener_Function2_Book_Recommend_Unit = null;
        this.visibleChangeListener_Function2_Boolean_ItemSensorData_Unit = null;
        this.fullVisibleChangeListener_Function3_Boolean_String_String_Unit = null;
        super.reset();
        return this;
    }

    @Override
    public final EpoxyModel show() {
        super.show();
        return this;
    }

    @Override
    public final EpoxyModel spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback) {
        super.spanSizeOverride(callback);
        return this;
    }

    @Override
    public final String toString() {
        return "LibraryRecommendItemModel_{book_Book=" + this.book_Book + ", recommend_Recommend=" + this.recommend_Recommend
                + ", sensorData_ItemSensorData=" + this.sensorData_ItemSensorData + ", realPos_Int=0}" + super.toString();
    }

    @Override
    public final void unbind(Object model) {
        LibraryRecommendItem libraryRecommendItem = (LibraryRecommendItem) model;
        super.unbind(libraryRecommendItem);
        // Only the callbacks are cleared so a recycled view keeps no reference to them; book,
        // sensorData and recommend stay on the view until the next bind.
        libraryRecommendItem.setListener(null);
        libraryRecommendItem.setVisibleChangeListener(null);
        libraryRecommendItem.setFullVisibleChangeListener(null);
    }

    // Rebinds only the properties that differ from the previously bound model.
    @Override
    public final void bind(Object model, EpoxyModel previouslyBoundModel) {
        LibraryRecommendItem libraryRecommendItem = (LibraryRecommendItem) model;
        // With no previous model of this class there is nothing to compare against, so all values
        // are bound.
        if (!(previouslyBoundModel instanceof LibraryRecommendItemModel_)) {
            bind(libraryRecommendItem);
            return;
        }
        LibraryRecommendItemModel_ libraryRecommendItemModel_ = (LibraryRecommendItemModel_) previouslyBoundModel;
        super.bind(libraryRecommendItem);
        Function2<? super Boolean, ? super ItemSensorData, Unit> visibleListener = this.visibleChangeListener_Function2_Boolean_ItemSensorData_Unit;
        // A callback is only set again when it changes from set to null or back; swapping one set
        // callback for another leaves the view's old one in place.
        if ((visibleListener == null) != (libraryRecommendItemModel_.visibleChangeListener_Function2_Boolean_ItemSensorData_Unit == null)) {
            libraryRecommendItem.setVisibleChangeListener(visibleListener);
        }
        Function3<? super Boolean, ? super String, ? super String, Unit> fullVisibleListener = this.fullVisibleChangeListener_Function3_Boolean_String_String_Unit;
        if ((fullVisibleListener == null) != (libraryRecommendItemModel_.fullVisibleChangeListener_Function3_Boolean_String_String_Unit == null)) {
            libraryRecommendItem.setFullVisibleChangeListener(fullVisibleListener);
        }
        Book book = this.book_Book;
        // Data values are written only when equals() reports a change, with two nulls counting as
        // equal.
        if (book != null ? !book.equals(libraryRecommendItemModel_.book_Book) : libraryRecommendItemModel_.book_Book != null) {
            libraryRecommendItem.book = this.book_Book;
        }
        ItemSensorData itemSensorData = this.sensorData_ItemSensorData;
        if (itemSensorData != null ? !itemSensorData.equals(libraryRecommendItemModel_.sensorData_ItemSensorData) : libraryRecommendItemModel_.sensorData_ItemSensorData != null) {
            libraryRecommendItem.sensorData = this.sensorData_ItemSensorData;
        }
        Function2<? super Book, ? super Recommend2, Unit> clickListener = this.listener_Function2_Book_Recommend_Unit;
        if ((clickListener == null) != (libraryRecommendItemModel_.listener_Function2_Book_Recommend_Unit == null)) {
            libraryRecommendItem.setListener(clickListener);
        }
        Recommend2 recommend2 = this.recommend_Recommend;
        if (recommend2 != null ? !recommend2.equals(libraryRecommendItemModel_.recommend_Recommend) : libraryRecommendItemModel_.recommend_Recommend != null) {
            libraryRecommendItem.recommend = this.recommend_Recommend;
        }
    }

    /**
     * Like the other id and show overloads, it only delegates to EpoxyModel and returns this model
     * so calls can be chained.
     */
    @Override
    public final EpoxyModel id(Number[] numberArr) {
        super.id(numberArr);
        return this;
    }

    @Override
    public final EpoxyModel show(boolean z) {
        super.show(z);
        return this;
    }

    @Override
    public final EpoxyModel id(long j, long j2) {
        super.id(j, j2);
        return this;
    }

    @Override
    public final EpoxyModel id(CharSequence charSequence) {
        super.id(charSequence);
        return this;
    }

    @Override
    public final EpoxyModel id(CharSequence charSequence, CharSequence[] charSequenceArr) {
        super.id(charSequence, charSequenceArr);
        return this;
    }

    @Override
    public final EpoxyModel id(CharSequence charSequence, long j) {
        super.id(charSequence, j);
        return this;
    }
}
