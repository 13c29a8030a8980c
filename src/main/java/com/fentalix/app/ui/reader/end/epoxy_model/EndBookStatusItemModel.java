/*
 * Describes one full-width Epoxy row that shows a book's status on an end page, copying a Book, a
 * LastPageBookInfo and an optional no-argument callback onto a view built in code. A controller
 * must call both book() and lastPageBookInfo(), and may call listener(), before addTo(). Epoxy
 * then runs handlePreBind, bind and handlePostBind, and runs unbind when the view is recycled.
 * Both data fields take part in equals and hashCode, while the callback counts only by whether it
 * is present.
 */
package com.fentalix.app.ui.reader.end.epoxy_model;

import android.view.View;
import android.view.ViewGroup;


import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;

import kotlin.jvm.functions.Function0;

import app.model2.Book;
import app.model2.LastPageBookInfo;

import java.util.BitSet;

import kotlin.Unit;

/**
 * Each fluent setter marks its bit and calls onMutation; addTo then requires both data attributes
 * to have been set.
 */
public final class EndBookStatusItemModel extends EpoxyModel<EndBookStatusItem>
        implements GeneratedModel<EndBookStatusItem> {
    // Bit 0 marks lastPageBookInfo as assigned, bit 1 marks book.
    public final BitSet assignedAttributes = new BitSet(3);

    public EndBookStatusItemModel() {
    }

    @Override
    public final View buildView(ViewGroup t) {
        // The view gets MATCH_PARENT width and WRAP_CONTENT height from these layout params.
        EndBookStatusItem view = new EndBookStatusItem(t.getContext());
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    public LastPageBookInfo lastPageBookInfo;

    public Book book;

    /**
     * Optional; whether it is null is the only thing equality compares, and unbind always removes
     * it from the view.
     */
    public Function0<Unit> listener = null;

    @Override
    public final void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder holder, EndBookStatusItem view, int position) {
        // Fails when fields differ from their state at the time the model was added to the
        // controller.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.",
                position);
    }

    @Override
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
        // book is checked before lastPageBookInfo, so when both are missing the exception names
        // book. Passing null to either setter still sets its bit and passes.
        if (!assignedAttributes.get(1)) {
            throw new IllegalStateException("A value is required for book");
        }
        if (!assignedAttributes.get(0)) {
            throw new IllegalStateException("A value is required for lastPageBookInfo");
        }
    }

    @Override
    public final void handlePostBind(EndBookStatusItem view, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        // applyProps runs after all three values have been stored on the view.
        view.applyProps();
    }

    public final EndBookStatusItemModel book(Book book) {
        // The bit is set even for a null book, and addTo checks it.
        assignedAttributes.set(1);
        onMutation();
        this.book = book;
        return this;
    }

    public final EndBookStatusItemModel defaultId() {
        super.id("endBookStatusItem");
        return this;
    }

    /**
     * Sets bit 0, which addTo requires; onMutation is called before the field is written.
     */
    public final EndBookStatusItemModel lastPageBookInfo(LastPageBookInfo lastPageBookInfo) {
        assignedAttributes.set(0);
        onMutation();
        this.lastPageBookInfo = lastPageBookInfo;
        return this;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof EndBookStatusItemModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        EndBookStatusItemModel that = (EndBookStatusItemModel) o;
        // Null-safe comparison of the info first, then of the book; a mismatch in either makes the
        // models unequal.
        if (lastPageBookInfo != null ? !lastPageBookInfo.equals(that.lastPageBookInfo) : that.lastPageBookInfo != null) {
            return false;
        }
        if (book != null ? !book.equals(that.book) : that.book != null) {
            return false;
        }
        // Different non-null callbacks compare as equal, so swapping one for another does not
        // count as a change.
        return (listener == null) == (that.listener == null);
    }

    public final EndBookStatusItemModel listener(Function0<Unit> listener) {
        onMutation();
        this.listener = listener;
        return this;
    }

    @Override
    public final int getDefaultLayout() {
        // This view is built only by buildView, so asking for a layout resource throws.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public final int getViewType() {
        return 0;
    }

    @Override
    public final int hashCode() {
        int result = 31 * (31 * (31 * (31 * (31 * super.hashCode()))));
        // Each field is added and then multiplied by 31. For example, a super hash of 1, an info
        // hash of 0, a book hash of 0 and a listener set give ((28629151 * 31) * 31) + 1 =
        // 27512614112 wrapped to int, plus 1.
        result = (result + (lastPageBookInfo != null ? lastPageBookInfo.hashCode() : 0)) * 31;
        return (result + (book != null ? book.hashCode() : 0)) * 31 + (listener != null ? 1 : 0);
    }

    @Override
    public final EpoxyModel<EndBookStatusItem> hide() {
        super.hide();
        return this;
    }

    @Override
    public final EpoxyModel<EndBookStatusItem> id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public final EpoxyModel<EndBookStatusItem> layout(int layoutRes) {
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    @Override
    public final void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight,
            int visibleWidth, EndBookStatusItem view) {
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
    }

    @Override
    public final void onVisibilityStateChanged(int visibilityState, EndBookStatusItem view) {
        // Only the superclass handles visibility here; this row raises no callback of its own.
        super.onVisibilityStateChanged(visibilityState, view);
    }

    @Override
    public final EpoxyModel<EndBookStatusItem> reset() {
        // Clearing both bits means both required setters must be called again before the next
        // addTo.
        assignedAttributes.clear();
        lastPageBookInfo = null;
        book = null;
        listener = null;
        super.reset();
        return this;
    }

    @Override
    public final EpoxyModel<EndBookStatusItem> show() {
        super.show();
        return this;
    }

    @Override
    public final EpoxyModel<EndBookStatusItem> spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback) {
        super.spanSizeOverride(callback);
        return this;
    }

    @Override
    public final String toString() {
        return "EndBookStatusItemModel_{lastPageBookInfo_LastPageBookInfo=" + lastPageBookInfo + ", book_Book=" + book + "}"
                + super.toString();
    }

    @Override
    public final EpoxyModel<EndBookStatusItem> id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public final EpoxyModel<EndBookStatusItem> show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public final EpoxyModel<EndBookStatusItem> id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public final EpoxyModel<EndBookStatusItem> id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public final EpoxyModel<EndBookStatusItem> id(CharSequence key, CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public final EpoxyModel<EndBookStatusItem> id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public final void bind(EndBookStatusItem view, EpoxyModel<?> previousModel) {
        // This path covers a previous model of another type or null; all three values go to the
        // view.
        if (!(previousModel instanceof EndBookStatusItemModel)) {
            super.bind(view);
            view.book = book;
            view.setListener(listener);
            view.lastPageBookInfo = lastPageBookInfo;
            return;
        }

        EndBookStatusItemModel that = (EndBookStatusItemModel) previousModel;
        super.bind(view);
        // Each value is pushed only when it differs from the previous model's value, so equal data
        // leaves the view's fields as they were.
        if (book != null ? !book.equals(that.book) : that.book != null) {
            view.book = book;
        }
        // The callback is reset only when one model has it and the other does not.
        if ((listener == null) != (that.listener == null)) {
            view.setListener(listener);
        }
        if (lastPageBookInfo != null ? !lastPageBookInfo.equals(that.lastPageBookInfo) : that.lastPageBookInfo != null) {
            view.lastPageBookInfo = lastPageBookInfo;
        }
    }

    @Override
    public final void bind(EndBookStatusItem view) {
        super.bind(view);
        view.book = book;
        view.setListener(listener);
        view.lastPageBookInfo = lastPageBookInfo;
    }

    @Override
    public final void unbind(EndBookStatusItem view) {
        super.unbind(view);
        // Removing the callback keeps a recycled view from invoking a handler for a row it no
        // longer shows.
        view.setListener(null);
    }

    @Override
    public final int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // The full span count makes the row take the whole width of a grid.
        return totalSpanCount;
    }
}
