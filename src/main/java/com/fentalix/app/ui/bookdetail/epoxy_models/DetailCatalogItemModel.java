/*
 * Epoxy model that builds a DetailCatalogItem view in code and passes it a Book and a no-argument
 * catalog callback. Setters mark the model as changed through onMutation, and addTo throws if no
 * book was ever supplied. The diffing bind writes only the fields that differ from the previous
 * model, unbind drops the callback, and handlePostBind calls afterPropsSet once the fields are in
 * place. Equality uses the book's own equals but only the null-ness of the listener, and that
 * choice decides when Epoxy treats two models as the same.
 */
package com.fentalix.app.ui.bookdetail.epoxy_models;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import app.model2.Book;

import java.util.BitSet;

/**
 * 书籍详情 目录 区域
 */
public final class DetailCatalogItemModel extends EpoxyModel<DetailCatalogItem> implements GeneratedModel<DetailCatalogItem> {
    // bit 0 marks that a book was set
    public final BitSet assignedFlags = new BitSet(2);

    /**
     * Book handed to the view. Only whether setBook was called is enforced, not that the value is
     * non-null.
     */
    public Book book;

    /**
     * Callback given to the view through setListener. It is compared only by whether it is null,
     * both in equals and in the diffing bind.
     */
    public Function0<Unit> catalogListener = null;

    /**
     * No layout resource exists because buildView creates the view, so this method always throws.
     */
    @Override
    public int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public View buildView(@NonNull ViewGroup parent) {
        final DetailCatalogItem view = new DetailCatalogItem(parent.getContext());
        // Full-width, content-height layout params give the catalog block its own row of natural
        // height.
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    @Override
    public void bind(@NonNull DetailCatalogItem view, @NonNull EpoxyModel previousModel) {
        // A previous model of another type cannot be diffed, so the book and the listener are both
        // written.
        if (!(previousModel instanceof DetailCatalogItemModel)) {
            super.bind(view);
            view.book = book;
            view.setListener(catalogListener);
            return;
        }


        DetailCatalogItemModel that = (DetailCatalogItemModel) previousModel;
        super.bind(view);
        // Rewrites the book only when it is not equal to the previous one, null-safely. For
        // example, Book A to Book A is skipped, and null to Book A is written.
        if (book != null ? !book.equals(that.book) : that.book != null) {
            view.book = book;
        }
        // A new listener reaches the view here only when null-ness changes, for example from null
        // to set. A different non-null listener is not pushed.
        if ((catalogListener == null) != (that.catalogListener == null)) {
            view.setListener(catalogListener);
        }
    }

    @Override
    public void bind(@NonNull DetailCatalogItem view) {
        // Plain bind with no previous model, so both fields are written unconditionally.
        super.bind(view);
        view.book = book;
        view.setListener(catalogListener);
    }

    @Override
    public void unbind(@NonNull DetailCatalogItem view) {
        super.unbind(view);
        // Removes the callback so the recycled view cannot call into this model after it is
        // unbound.
        view.setListener(null);
    }

    public DetailCatalogItemModel withStableId() {
        // Uses a fixed string id, so every instance is treated by Epoxy as the same item across
        // rebuilds.
        super.id("detailCatalogItem");
        return this;
    }

    @Override
    public EpoxyModel hide() {
        super.hide();
        return this;
    }

    @Override
    public EpoxyModel show() {
        super.show();
        return this;
    }

    @Override
    public EpoxyModel show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public EpoxyModel reset() {
        // After reset the book flag is cleared, so addTo throws until setBook is called again.
        assignedFlags.clear();
        book = null;
        catalogListener = null;
        super.reset();
        return this;
    }

    public DetailCatalogItemModel setBook(Book book) {
        // Marks the book as supplied even when the argument is null.
        this.assignedFlags.set(0);
        this.onMutation();
        this.book = book;
        return this;
    }

    public DetailCatalogItemModel setCatalogListener(Function0 value) {
        // onMutation precedes the assignment so Epoxy's checks can flag edits made after the model
        // was added.
        onMutation();
        this.catalogListener = value;
        return this;
    }

    public int getViewType() {
        return 0;
    }

    @Override
    public EpoxyModel spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback overrideCallback) {
        super.spanSizeOverride(overrideCallback);
        return this;
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Spans the full width of any grid, for example returning 4 when the grid has 4 spans.
        return totalSpanCount;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, @NonNull DetailCatalogItem view) {
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, @NonNull DetailCatalogItem view) {
        super.onVisibilityStateChanged(visibilityState, view);
    }

    @Override
    public String toString() {
        // Only the book appears in the text, and the listener is left out.
        return "DetailCatalogItemModel_{"
                + "book_Book=" + book
                + "}" + super.toString();
    }

    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof DetailCatalogItemModel)) return false;
        if (!super.equals(o)) return false;
        DetailCatalogItemModel that = (DetailCatalogItemModel) o;
        if (book != null ? !book.equals(that.book) : that.book != null) return false;
        // Two models with different non-null listeners still compare equal here.
        if ((catalogListener == null) != (that.catalogListener == null)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // The base hash is scaled by 31 five times before the book hash is added, then a final *31
        // adds 1 only when a listener is set.
        int result = 31 * (31 * (31 * (31 * (31 * super.hashCode()))));
        result = result + (book != null ? book.hashCode() : 0);
        result = 31 * result + (catalogListener != null ? 1 : 0);
        return result;
    }

    @Override
    public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder holder, @NonNull DetailCatalogItem detailCatalogItem, int position) {
        // Throws when the model's hash has changed since Epoxy recorded it at addTo.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void addTo(@NonNull EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
        // The check comes after the model is already added, and a missing setBook call ends in
        // IllegalStateException.
        if (!assignedFlags.get(0)) {
            throw new IllegalStateException("A value is required for book");
        }
    }

    @Override
    public void handlePostBind(@NonNull DetailCatalogItem detailCatalogItem, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        // Lets the view act on the book and the listener once bind has set both of them.
        detailCatalogItem.afterPropsSet();
    }

    @Override
    @NonNull
    public EpoxyModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    @NonNull
    public EpoxyModel id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    @NonNull
    public EpoxyModel id(@Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    @NonNull
    public EpoxyModel id(@Nullable CharSequence key1, long key2) {
        super.id(key1, key2);
        return this;
    }

    @Override
    @NonNull
    public EpoxyModel id(@Nullable CharSequence key1, @Nullable CharSequence... key2) {
        super.id(key1, key2);
        return this;
    }

    @Override
    @NonNull
    public EpoxyModel id(@Nullable Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    @NonNull
    public EpoxyModel layout(@LayoutRes int arg0) {
        // Layout resources cannot be assigned to this model because its view is created only in
        // code.
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    public DetailCatalogItemModel withSpanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback arg0) {
        // Same as spanSizeOverride but returns this model's own type, so the call can be chained.
        super.spanSizeOverride(arg0);
        return this;
    }
}
