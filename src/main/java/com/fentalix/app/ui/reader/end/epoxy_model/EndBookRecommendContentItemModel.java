/*
 * Describes one full-width row in an Epoxy list that shows a recommended EndPageBook, building its
 * view in code and copying a book and an optional visibility callback onto it. A controller calls
 * book(), which is required, and may call visibilityListener(), then calls addTo(). Epoxy later
 * runs handlePreBind, then bind, then handlePostBind, and runs unbind when the view is recycled.
 * Values stay on the model until bind copies them to the view, and applyProps() runs once they are
 * all in place. Epoxy's visibility-state events become true/false calls on whichever listener the
 * view currently holds.
 */
package com.fentalix.app.ui.reader.end.epoxy_model;

import android.view.View;
import android.view.ViewGroup;


import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;

import kotlin.jvm.functions.Function1;

import app.model2.EndPageBook;

import java.util.BitSet;

import kotlin.Unit;

/**
 * equals and hashCode cover the book and whether a listener is present, and Epoxy uses them to
 * decide whether a row has changed and to check that the model was not altered after being added.
 */
public final class EndBookRecommendContentItemModel extends EpoxyModel<EndBookRecommendContentItem>
        implements GeneratedModel<EndBookRecommendContentItem> {
    // Bit 0 is set once the required book has been assigned.
    public final BitSet assignedAttributes = new BitSet(2);

    public EndBookRecommendContentItemModel() {
    }

    @Override
    public final View buildView(ViewGroup t) {
        // The view takes its context from the parent list and gets MATCH_PARENT width and
        // WRAP_CONTENT height, so it spans the row and sizes to its content.
        EndBookRecommendContentItem view = new EndBookRecommendContentItem(t.getContext());
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    /**
     * Only whether this is null or not affects equality; bind copies it to the view, and unbind
     * clears it there.
     */
    public Function1<? super Boolean, Unit> visibilityListener = null;

    public EndPageBook book;

    @Override
    public final void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder holder, EndBookRecommendContentItem view, int position) {
        // Fails when the model's fields differ from their state at the time it was added to the
        // controller.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.",
                position);
    }

    @Override
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
        // This check runs after the model has already been registered; book(null) still sets bit
        // 0, so a null book passes.
        if (!assignedAttributes.get(0)) {
            throw new IllegalStateException("A value is required for book");
        }
    }

    @Override
    public final void handlePostBind(EndBookRecommendContentItem view, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        // applyProps runs last, after bind has assigned every field, so the view updates from a
        // complete set of values.
        view.applyProps();
    }

    public final EndBookRecommendContentItemModel book(EndPageBook book) {
        // The bit is set before the value is stored and regardless of whether it is null, which is
        // what addTo checks.
        assignedAttributes.set(0);
        // onMutation is called before the field changes, so Epoxy's mutation check sees the
        // attempt before the model is altered.
        onMutation();
        this.book = book;
        return this;
    }

    public final EndBookRecommendContentItemModel defaultId() {
        // Every model that calls defaultId gets this same string id, so two such rows in one
        // controller would share an id.
        super.id("endBookRecommendContentItem");
        return this;
    }

    public final EndBookRecommendContentItemModel visibilityListener(Function1<? super Boolean, Unit> visibilityListener) {
        onMutation();
        this.visibilityListener = visibilityListener;
        return this;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof EndBookRecommendContentItemModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        EndBookRecommendContentItemModel that = (EndBookRecommendContentItemModel) o;
        // Null-safe comparison: two null books are equal, and a null book never equals a non-null
        // one.
        if (book != null ? !book.equals(that.book) : that.book != null) {
            return false;
        }
        // Two different non-null listeners compare as equal here, so replacing one callback with
        // another is not treated as a change.
        return (visibilityListener == null) == (that.visibilityListener == null);
    }

    @Override
    public final int getDefaultLayout() {
        // This view is built only by buildView, so a layout resource is never used and asking for
        // one throws.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public final int getViewType() {
        return 0;
    }

    @Override
    public final int hashCode() {
        // The superclass hash is multiplied by 31 five times (31^5 = 28629151). For example, a
        // super hash of 1 with a null book and a listener set gives (28629151 + 0) * 31 + 1 =
        // 887503682, with int overflow wrapping silently.
        int result = 31 * (31 * (31 * (31 * (31 * super.hashCode()))));
        return (result + (book != null ? book.hashCode() : 0)) * 31 + (visibilityListener != null ? 1 : 0);
    }

    @Override
    public final EpoxyModel<EndBookRecommendContentItem> hide() {
        super.hide();
        return this;
    }

    @Override
    public final EpoxyModel<EndBookRecommendContentItem> id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public final EpoxyModel<EndBookRecommendContentItem> layout(int layoutRes) {
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    @Override
    public final void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight,
            int visibleWidth, EndBookRecommendContentItem view) {
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
    }

    @Override
    public final void onVisibilityStateChanged(int visibilityState, EndBookRecommendContentItem view) {
        // State 5 reports the item as visible, state 6 as no longer visible.
        if (visibilityState == 5) {
            // The listener is read from the view, where bind placed it, not from this model's
            // field; when it is null, nothing is called.
            Function1 listener = view.visibleChangeListener;
            if (listener != null) {
                listener.invoke(Boolean.TRUE);
            }
        } else if (visibilityState == 6) {
            Function1 listener = view.visibleChangeListener;
            if (listener != null) {
                listener.invoke(Boolean.FALSE);
            }
        }
        // The superclass is notified after the listener, for every state including those not
        // handled above.
        super.onVisibilityStateChanged(visibilityState, view);
    }

    @Override
    public final EpoxyModel<EndBookRecommendContentItem> reset() {
        // Clearing the bits means book must be supplied again before the next addTo.
        assignedAttributes.clear();
        book = null;
        visibilityListener = null;
        super.reset();
        return this;
    }

    @Override
    public final EpoxyModel<EndBookRecommendContentItem> show() {
        super.show();
        return this;
    }

    @Override
    public final EpoxyModel<EndBookRecommendContentItem> spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback) {
        super.spanSizeOverride(callback);
        return this;
    }

    @Override
    public final String toString() {
        return "EndBookRecommendContentItemModel_{book_EndPageBook=" + book + "}" + super.toString();
    }

    @Override
    public final EpoxyModel<EndBookRecommendContentItem> id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public final EpoxyModel<EndBookRecommendContentItem> show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public final EpoxyModel<EndBookRecommendContentItem> id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public final EpoxyModel<EndBookRecommendContentItem> id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public final EpoxyModel<EndBookRecommendContentItem> id(CharSequence key, CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public final EpoxyModel<EndBookRecommendContentItem> id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public final void bind(EndBookRecommendContentItem view, EpoxyModel<?> previousModel) {
        // A null previous model also takes this path, because instanceof is false for null, and
        // every field is then set on the view.
        if (!(previousModel instanceof EndBookRecommendContentItemModel)) {
            super.bind(view);
            view.setVisibleChangeListener(visibilityListener);
            view.book = book;
            return;
        }

        EndBookRecommendContentItemModel that = (EndBookRecommendContentItemModel) previousModel;
        super.bind(view);

        // The listener is pushed only when one model has a listener and the other does not, which
        // matches how equals treats it.
        if ((visibilityListener == null) != (that.visibilityListener == null)) {
            view.setVisibleChangeListener(visibilityListener);
        }

        // For example, if the previous model held an equal book, view.book is left as it is and no
        // assignment happens.
        if (book != null ? !book.equals(that.book) : that.book != null) {
            view.book = book;
        }

    }

    @Override
    public final void bind(EndBookRecommendContentItem view) {
        super.bind(view);
        view.setVisibleChangeListener(visibilityListener);
        view.book = book;
    }

    @Override
    public final void unbind(EndBookRecommendContentItem view) {
        super.unbind(view);
        // Clearing the listener keeps a recycled view from calling back into a row it no longer
        // shows.
        view.setVisibleChangeListener(null);
    }

    @Override
    public final int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Returning the full span count makes the row take the whole width of a grid.
        return totalSpanCount;
    }
}
