/*
 * Holds a RankingTitle and an optional callback that receives a View, and applies them to a
 * full-width BookRankingTitleItem that it builds in code. addTo requires setRankingTitle. bind
 * copies both props, the diffing bind copies only the ones that changed, and unbind removes the
 * callback. withDefaultId gives every instance the same fixed id. The title counts by value in
 * equals and hashCode, and the callback counts only by whether it is null.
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

import app.model2.RankingTitle;

import java.util.BitSet;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class BookRankingTitleItemModel extends EpoxyModel<BookRankingTitleItem> implements GeneratedModel<BookRankingTitleItem> {
    /**
     * Only bit 0 is used: setRankingTitle sets it, addTo checks it and reset clears it.
     */
    public final BitSet setFlags = new BitSet(2);

    public RankingTitle rankingTitle;
    /**
     * Only whether this callback is set matters to equals, hashCode and the diffing bind.
     */
    public Function1<? super View, Unit> listener = null;

    public BookRankingTitleItemModel() {
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Stores the hash at add time for the later checks in handlePreBind and handlePostBind.
        addWithDebugValidation(controller);
        // The title is required, so the add fails if setRankingTitle has not been called since
        // construction or the last reset.
        if (!setFlags.get(0)) {
            throw new IllegalStateException("A value is required for rankingTitle");
        }
    }

    @SuppressWarnings({"unchecked", "UnnecessaryLocalVariable"})
    @Override
    public void bind(@NonNull final BookRankingTitleItem object) {
        super.bind(object);
        // A full bind sets both props with no comparison. The diffing overload uses it when the
        // previous model is of another class.
        object.setListener(listener);
        object.rankingTitle = rankingTitle;
    }

    @SuppressWarnings({"unchecked", "UnnecessaryLocalVariable"})
    @Override
    public void bind(@NonNull final BookRankingTitleItem object, @NonNull final EpoxyModel<?> previousModel) {
        if (!(previousModel instanceof BookRankingTitleItemModel)) {
            bind(object);
            return;
        }
        final BookRankingTitleItemModel that = (BookRankingTitleItemModel) previousModel;
        super.bind(object);
        // The callback is re-sent only when its nullness changes, so a swap between two non-null
        // functions is not pushed to the view.
        if ((listener == null) != (that.listener == null)) {
            object.setListener(listener);
        }
        // The title is compared with equals, so an equal instance is not written again.
        if (rankingTitle != null ? !rankingTitle.equals(that.rankingTitle) : that.rankingTitle != null) {
            object.rankingTitle = rankingTitle;
        }
    }

    @Override
    public void unbind(@NonNull BookRankingTitleItem object) {
        super.unbind(object);
        // Only the callback is cleared on recycle; rankingTitle stays on the view.
        object.setListener(null);
    }

    @Override
    public int getDefaultLayout() {
        // The view is built in buildView, so no layout resource applies.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public View buildView(@NonNull ViewGroup parent) {
        final BookRankingTitleItem bookRankingTitleItem = new BookRankingTitleItem(parent.getContext());
        // The row spans the parent's width and wraps its content height.
        bookRankingTitleItem.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return bookRankingTitleItem;
    }

    public BookRankingTitleItemModel withDefaultId() {
        // Every instance that uses this method gets the same id.
        super.id("bookRankingTitleItem");
        return this;
    }

    public BookRankingTitleItemModel setListener(
            @Nullable Function1<? super View, Unit> listener) {
        // onMutation is checked before the write, so changing a model after it has been added is
        // reported.
        onMutation();
        this.listener = listener;
        return this;
    }

    public BookRankingTitleItemModel setRankingTitle(RankingTitle rankingTitle) {
        // Accepts null and still sets bit 0, so a null title satisfies addTo.
        setFlags.set(0);
        onMutation();
        this.rankingTitle = rankingTitle;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof BookRankingTitleItemModel)) return false;
        if (!super.equals(o)) return false;
        BookRankingTitleItemModel that = (BookRankingTitleItemModel) o;
        if (rankingTitle != null ? !rankingTitle.equals(that.rankingTitle) : that.rankingTitle != null)
            return false;
        if ((listener == null) != (that.listener == null)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // The base hash times 31 to the fifth power, plus the title hash, then 31 times that plus
        // 1 or 0 for the callback. Example: with super.hashCode() 1, no title and a callback set,
        // 28629151 becomes 31*28629151+1 = 887503682.
        int result = 31 * (31 * (31 * (31 * (31 * super.hashCode()))));
        result = result + (rankingTitle != null ? rankingTitle.hashCode() : 0);
        result = 31 * result + (listener != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "BookRankingTitleItemModel_{" +
                "rankingTitle_RankingTitle=" + rankingTitle +
                "}" + super.toString();
    }


    @Override
    public int getViewType() {
        // There is no layout resource to use as the view type, so this returns 0 and leaves the
        // choice to Epoxy.
        return 0;
    }

    @Override
    public EpoxyModel<BookRankingTitleItem> id(long id) {
        // Each id overload forwards to the base class and returns this for chaining.
        super.id(id);
        return this;
    }

    @Override
    public EpoxyModel<BookRankingTitleItem> id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public EpoxyModel<BookRankingTitleItem> id(@Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public EpoxyModel<BookRankingTitleItem> id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public EpoxyModel<BookRankingTitleItem> id(@Nullable CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public EpoxyModel<BookRankingTitleItem> id(@Nullable Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public EpoxyModel<BookRankingTitleItem> layout(@LayoutRes int layoutRes) {
        // Views are built in code, so a layout resource is refused.
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    @Override
    public EpoxyModel<BookRankingTitleItem> spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    @Override
    public EpoxyModel<BookRankingTitleItem> show() {
        super.show();
        return this;
    }

    @Override
    public EpoxyModel<BookRankingTitleItem> show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public EpoxyModel<BookRankingTitleItem> hide() {
        super.hide();
        return this;
    }

    @Override
    public EpoxyModel<BookRankingTitleItem> reset() {
        // Clears the flag and both props, so setRankingTitle must be called again before the next
        // add.
        setFlags.clear();
        rankingTitle = null;
        listener = null;
        super.reset();
        return this;
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, BookRankingTitleItem view) {
        super.onVisibilityStateChanged(visibilityState, view);
    }

    @SuppressWarnings({"unchecked", "VisibilityModifier", "UnnecessaryLocalVariable"})
    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
                                       int visibleHeight, int visibleWidth,
                                       BookRankingTitleItem view) {
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight,
                visibleWidth, view);
    }

    @Override
    public int getSpanSize(int totalSpanSize, int position, int itemCount) {
        // Takes every span, so the title fills a whole grid line.
        return totalSpanSize;
    }

    @Override
    public void handlePreBind(EpoxyViewHolder epoxyViewHolder, @NonNull BookRankingTitleItem view, int position) {
        // Fails if the hash differs from the one recorded in addTo.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(@NonNull BookRankingTitleItem view, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        // Runs after both props are set, so the view can use them together.
        view.afterPropsSet();
    }
}
