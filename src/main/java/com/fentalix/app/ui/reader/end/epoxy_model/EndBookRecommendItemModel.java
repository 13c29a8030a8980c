/*
 * Describes one full-width Epoxy row that shows a recommended EndPageBook, building its view in
 * code and copying the book onto that view. A controller must call book() before addTo(). Epoxy
 * then runs handlePreBind, bind and handlePostBind, and runs unbind when the view is recycled. The
 * model has no listener of its own, so each bind and unbind sets the view's visibility listener to
 * null, and equals and hashCode depend on the book alone.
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

/**
 * The book is the only field that affects equality, so two models with equal books and equal base
 * state count as the same row.
 */
public final class EndBookRecommendItemModel extends EpoxyModel<EndBookRecommendItem>
        implements GeneratedModel<EndBookRecommendItem> {
    // Bit 0 is set once the required book has been assigned.
    public final BitSet assignedAttributes = new BitSet(2);

    public EndBookRecommendItemModel() {
    }

    @Override
    public final View buildView(ViewGroup t) {
        // The view is sized to fill the row's width and to wrap its content's height.
        EndBookRecommendItem view = new EndBookRecommendItem(t.getContext());
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }


    public EndPageBook book;

    @Override
    public final void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder holder, EndBookRecommendItem view, int position) {
        // Fails when the model's fields differ from their state at the time it was added to the
        // controller.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.",
                position);
    }

    @Override
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
        // book(null) also sets bit 0, so a null book satisfies this requirement; only a book()
        // that was never called throws.
        if (!assignedAttributes.get(0)) {
            throw new IllegalStateException("A value is required for book");
        }
    }

    @Override
    public final void handlePostBind(EndBookRecommendItem view, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        // applyProps is called once bind has stored the book, so the view draws from the current
        // value.
        view.applyProps();
    }

    public final EndBookRecommendItemModel book(EndPageBook book) {
        assignedAttributes.set(0);
        // onMutation is called ahead of the assignment, so Epoxy's mutation check runs before the
        // field changes.
        onMutation();
        this.book = book;
        return this;
    }

    public final EndBookRecommendItemModel defaultId() {
        // All models that call defaultId share this one id string.
        super.id("endBookRecommendItem");
        return this;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof EndBookRecommendItemModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        EndBookRecommendItemModel that = (EndBookRecommendItemModel) o;
        // Null-safe: two null books match, while null against non-null does not.
        if (book != null ? !book.equals(that.book) : that.book != null) {
            return false;
        }
        return true;
    }

    @Override
    public final int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public final int getViewType() {
        return 0;
    }

    @Override
    public final int hashCode() {
        int result = 31 * (31 * (31 * (31 * (31 * super.hashCode()))));
        // The trailing "* 31 + 0" keeps the same shape as the other models' hashes. For example,
        // with a super hash of 2 and a book hash of 5: (57258302 + 5) * 31 = 1775007517.
        return (result + (book != null ? book.hashCode() : 0)) * 31 + 0;
    }

    @Override
    public final EpoxyModel<EndBookRecommendItem> hide() {
        super.hide();
        return this;
    }

    @Override
    public final EpoxyModel<EndBookRecommendItem> id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public final EpoxyModel<EndBookRecommendItem> layout(int layoutRes) {
        // The view comes from buildView, so a layout resource cannot be applied and this throws.
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    @Override
    public final void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight,
            int visibleWidth, EndBookRecommendItem view) {
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
    }

    @Override
    public final void onVisibilityStateChanged(int visibilityState, EndBookRecommendItem view) {
        // State 5 reports the item as visible, state 6 as no longer visible.
        if (visibilityState == 5) {
            // The listener is read from the view; because bind always sets it to null, no callback
            // fires here unless other code gave the view a listener.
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
        // The superclass is notified after any callback, whatever the state value is.
        super.onVisibilityStateChanged(visibilityState, view);
    }

    @Override
    public final EpoxyModel<EndBookRecommendItem> reset() {
        // Clearing bit 0 means book() must be called again before the next addTo.
        assignedAttributes.clear();
        book = null;
        super.reset();
        return this;
    }

    @Override
    public final EpoxyModel<EndBookRecommendItem> show() {
        super.show();
        return this;
    }

    @Override
    public final EpoxyModel<EndBookRecommendItem> spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback) {
        super.spanSizeOverride(callback);
        return this;
    }

    @Override
    public final String toString() {
        return "EndBookRecommendItemModel_{book_EndPageBook=" + book + "}" + super.toString();
    }

    @Override
    public final EpoxyModel<EndBookRecommendItem> id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public final EpoxyModel<EndBookRecommendItem> show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public final EpoxyModel<EndBookRecommendItem> id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public final EpoxyModel<EndBookRecommendItem> id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public final EpoxyModel<EndBookRecommendItem> id(CharSequence key, CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public final EpoxyModel<EndBookRecommendItem> id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public final void bind(EndBookRecommendItem view, EpoxyModel<?> previousModel) {
        // This path is taken when the previous model is of another type or is null; the listener
        // is cleared and the book is always assigned.
        if (!(previousModel instanceof EndBookRecommendItemModel)) {
            super.bind(view);
            view.setVisibleChangeListener(null);
            view.book = book;
            return;
        }

        EndBookRecommendItemModel that = (EndBookRecommendItemModel) previousModel;
        super.bind(view);


        // The book is reassigned only when it differs from the previous model's book, so an equal
        // book leaves the view untouched.
        if (book != null ? !book.equals(that.book) : that.book != null) {
            view.book = book;
        }

    }

    @Override
    public final void bind(EndBookRecommendItem view) {
        super.bind(view);
        view.setVisibleChangeListener(null);
        view.book = book;
    }

    @Override
    public final void unbind(EndBookRecommendItem view) {
        super.unbind(view);
        // Clearing the listener on recycle keeps it consistent with bind, which never installs
        // one.
        view.setVisibleChangeListener(null);
    }

    @Override
    public final int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // The full span count makes this row take the entire width of a grid.
        return totalSpanCount;
    }
}
