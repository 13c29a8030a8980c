/*
 * Epoxy model that builds a DetailBookIntroItem view in code and fills it with a Book and a
 * show-more callback. Callers chain setBook and setShowMoreListener, then add the model to an
 * EpoxyController, and addTo rejects the model if setBook was never called. When a view is
 * rebound, the two-argument bind compares against the previous model and writes only the fields
 * that differ. handlePostBind then calls afterPropsSet so the view can apply what was written.
 * equals and hashCode drive Epoxy's diffing, and both see the listener only as present or absent.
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

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import app.model2.Book;

import java.util.BitSet;

/**
 * 书籍详情 介绍 区域
 */
public final class DetailBookIntroItemModel extends EpoxyModel<DetailBookIntroItem> implements GeneratedModel<DetailBookIntroItem> {
    // bit 0 marks that a book was set
    public final BitSet assignedFlags = new BitSet(3);

    /**
     * Book shown by the view. It may be null after setBook(null), which still passes the
     * required-value check in addTo because only the flag is tested.
     */
    public Book book;

    /**
     * Callback that takes a Boolean and is handed to the view through setListener. equals,
     * hashCode and the diffing bind compare it only by whether it is null.
     */
    public Function1<? super Boolean, Unit> showMoreListener = null;

    /**
     * The view comes from buildView, so there is no layout resource and any call to this method
     * throws.
     */
    @Override
    public int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public View buildView(@NonNull ViewGroup parent) {
        final DetailBookIntroItem view = new DetailBookIntroItem(parent.getContext());
        // Width fills the parent and height wraps the content, so the intro block spans the whole
        // row and grows with its content.
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    @Override
    public void bind(@NonNull DetailBookIntroItem view, @NonNull EpoxyModel previousModel) {
        // A previous model of another type gives nothing to diff against, so both fields are
        // written as in a full bind.
        if (!(previousModel instanceof DetailBookIntroItemModel)) {
            super.bind(view);
            view.book = book;
            view.setListener(showMoreListener);
            return;
        }


        DetailBookIntroItemModel that = (DetailBookIntroItemModel) previousModel;
        super.bind(view);
        // Null-safe comparison: the book is written only when it differs. Two nulls skip the
        // write, while null against a Book writes it.
        if (book != null ? !book.equals(that.book) : that.book != null) {
            view.book = book;
        }
        // The listener is compared only by null-ness, matching equals, so swapping one non-null
        // listener for another does not call setListener here.
        if ((showMoreListener == null) != (that.showMoreListener == null)) {
            view.setListener(showMoreListener);
        }
    }

    @Override
    public void bind(@NonNull DetailBookIntroItem view) {
        // Full bind with no previous model, so every field is written unconditionally.
        super.bind(view);
        view.book = book;
        view.setListener(showMoreListener);
    }

    @Override
    public void unbind(@NonNull DetailBookIntroItem view) {
        super.unbind(view);
        // Clears the callback so that a recycled view keeps no reference to this model's listener.
        view.setListener(null);
    }

    public DetailBookIntroItemModel withStableId() {
        // Every instance gets the same string id, so Epoxy matches them as one item across
        // controller rebuilds.
        super.id("detailBookIntroItem");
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
        // Clearing the flags means setBook must be called again before the next addTo.
        assignedFlags.clear();
        book = null;
        showMoreListener = null;
        super.reset();
        return this;
    }

    public DetailBookIntroItemModel setBook(Book book) {
        // The flag records that a value was supplied, not that it is non-null.
        this.assignedFlags.set(0);
        // onMutation runs before the field write so Epoxy's validation can reject a change to a
        // model that was already added to a controller.
        this.onMutation();
        this.book = book;
        return this;
    }

    public DetailBookIntroItemModel setShowMoreListener(Function1<? super Boolean, Unit> value) {
        onMutation();
        this.showMoreListener = value;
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
        // The item always takes the full row. With a grid of 3 spans it returns 3 for every
        // position.
        return totalSpanCount;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, @NonNull DetailBookIntroItem view) {
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, @NonNull DetailBookIntroItem view) {
        super.onVisibilityStateChanged(visibilityState, view);
    }

    @Override
    public String toString() {
        return "DetailBookIntroItemModel_{"
                + "book_Book=" + book
                + ", showMoreIntro_Boolean=" + false
                + "}" + super.toString();
    }

    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof DetailBookIntroItemModel)) return false;
        if (!super.equals(o)) return false;
        DetailBookIntroItemModel that = (DetailBookIntroItemModel) o;
        if (book != null ? !book.equals(that.book) : that.book != null) return false;
        // The listener counts only as set or unset, consistent with the diffing bind.
        if ((showMoreListener == null) != (that.showMoreListener == null)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // The base hash is multiplied by 31 five times before the book hash is added. For example,
        // with a base hash of 0, no book and a listener set, the steps give 0, 0, 0 and finally
        // 31*0+1 = 1.
        int result = 31 * (31 * (31 * (31 * (31 * super.hashCode()))));
        result = result + (book != null ? book.hashCode() : 0);
        // showMoreIntro is always false
        result = 31 * result + 0;
        result = 31 * result + (showMoreListener != null ? 1 : 0);
        return result;
    }

    @Override
    public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder holder, @NonNull DetailBookIntroItem detailBookIntroItem, int position) {
        // Throws if the model's hash no longer matches the value Epoxy recorded when the model was
        // added to the controller.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void addTo(@NonNull EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
        // This check runs after the model has already been added, and it throws
        // IllegalStateException when setBook was never called.
        if (!assignedFlags.get(0)) {
            throw new IllegalStateException("A value is required for book");
        }
    }

    @Override
    public void handlePostBind(@NonNull DetailBookIntroItem detailBookIntroItem, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        // Runs after bind has written both the book and the listener, so the view acts on both
        // values together.
        detailBookIntroItem.afterPropsSet();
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
        // A layout resource cannot be set on this model because its view is built only in
        // buildView.
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    public DetailBookIntroItemModel withSpanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback arg0) {
        // Does the same as spanSizeOverride but returns this model's own type, so calls can keep
        // chaining.
        super.spanSizeOverride(arg0);
        return this;
    }
}
