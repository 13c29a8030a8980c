/*
 * An Epoxy model that builds a full-width DetailTopViewPagerItem in code and feeds it a
 * BookDetailViewPagerInfo and an optional selection callback that takes an Integer. The chained
 * setters call onMutation so that a change made after the model is added can be caught. addTo
 * refuses a model whose info setter was never called. bind copies the values into the view; the
 * two-argument bind copies only what changed since the previously bound model; handlePostBind then
 * calls afterPropsSet. unbind clears the view's listeners, and reset empties every field so the
 * model can be filled again.
 */
package com.fentalix.app.ui.bookdetail.epoxy_models;

import android.view.View;
import android.view.ViewGroup;


import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;

import java.util.BitSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import app.model2.BookDetailViewPagerInfo;

public final class DetailTopViewPagerItemModel extends EpoxyModel<DetailTopViewPagerItem>
        implements GeneratedModel<DetailTopViewPagerItem> {
    /**
     * Written straight into the view's public field by both bind methods, and compared with equals
     * in equals, hashCode and the diffing bind.
     */
    public BookDetailViewPagerInfo bookDetailViewPagerInfo;

    // Bit 0 is set once bookDetailViewPagerInfo has been assigned.
    public final BitSet assignedAttributes = new BitSet(3);

    public Function1<? super Integer, Unit> listenerSelect = null;

    @Override
    public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder holder, DetailTopViewPagerItem object, int position) {
        // Checks that no setter has run between addTo and this bind; if one has, the check fails
        // with this message.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.",
                position);
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Validation is registered before the required-field check; the check tests whether the
        // setter was called, not the value, so bookDetailViewPagerInfo(null) still passes.
        addWithDebugValidation(controller);
        if (!assignedAttributes.get(0)) {
            throw new IllegalStateException("A value is required for bookDetailViewPagerInfo");
        }
    }

    @Override
    public void handlePostBind(DetailTopViewPagerItem object, int position) {
        DetailTopViewPagerItem view = (DetailTopViewPagerItem) object;
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        // Runs after whichever bind variant set the properties, so the view can act once on the
        // complete set.
        view.afterPropsSet();
    }

    @Override
    public void bind(DetailTopViewPagerItem view) {
        super.bind(view);
        // A plain field write with no setter call on the view, which is why afterPropsSet is
        // needed after binding.
        view.bookDetailViewPagerInfo = bookDetailViewPagerInfo;
        view.setListener(null);
        view.setListenerSelect(listenerSelect);
    }

    @Override
    public View buildView(ViewGroup parent) {
        View view = new DetailTopViewPagerItem(parent.getContext());
        // -1 and -2 are the MATCH_PARENT and WRAP_CONTENT constants: the view takes the parent's
        // full width, and its height comes from its content.
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        return view;
    }

    public DetailTopViewPagerItemModel bookDetailViewPagerInfo(BookDetailViewPagerInfo bookDetailViewPagerInfo) {
        // onMutation runs before the field is written so that a change made after addTo is
        // detected; bit 0 is what addTo checks.
        assignedAttributes.set(0);
        onMutation();
        this.bookDetailViewPagerInfo = bookDetailViewPagerInfo;
        return this;
    }

    public DetailTopViewPagerItemModel withDefaultId() {
        // Every model that calls this gets the same string id.
        super.id("detailTopViewPagerItem");
        return this;
    }

    public DetailTopViewPagerItemModel listenerSelect(Function1<? super Integer, Unit> listenerSelect) {
        onMutation();
        this.listenerSelect = listenerSelect;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof DetailTopViewPagerItemModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        DetailTopViewPagerItemModel that = (DetailTopViewPagerItemModel) o;
        if (bookDetailViewPagerInfo != null
                ? !bookDetailViewPagerInfo.equals(that.bookDetailViewPagerInfo)
                : that.bookDetailViewPagerInfo != null) {
            return false;
        }
        // Two models with different non-null callbacks are equal here, so the diff alone will not
        // rebind for a new callback.
        return (listenerSelect == null) == (that.listenerSelect == null);
    }

    public DetailTopViewPagerItemModel withSpanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    @Override
    public int getDefaultLayout() {
        // The view comes from buildView, so there is no layout resource; layout(int) below throws
        // for the same reason.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Returning the full count makes the item fill every column of a grid row.
        return totalSpanCount;
    }

    @Override
    public int getViewType() {
        return 0;
    }

    @Override
    public int hashCode() {
        // Example: with super.hashCode() equal to 0, null info and a non-null callback, result is
        // 0 and the return value is (0*31+1)*31 = 31. Int arithmetic wraps on overflow.
        int result = 31 * (31 * (31 * (31 * (31 * super.hashCode()))));
        result = result + (bookDetailViewPagerInfo != null ? bookDetailViewPagerInfo.hashCode() : 0);
        return (result * 31 + (listenerSelect != null ? 1 : 0)) * 31 + 0;
    }

    @Override
    public EpoxyModel hide() {
        super.hide();
        return this;
    }

    @Override
    public EpoxyModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public EpoxyModel layout(int layoutRes) {
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
                                    int visibleHeight, int visibleWidth, DetailTopViewPagerItem view) {
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, DetailTopViewPagerItem view) {
        super.onVisibilityStateChanged(visibilityState, view);
    }

    @Override
    public EpoxyModel reset() {
        // Clearing bit 0 means bookDetailViewPagerInfo must be set again before the next addTo.
        assignedAttributes.clear();
        bookDetailViewPagerInfo = null;
        listenerSelect = null;
        super.reset();
        return this;
    }

    @Override
    public EpoxyModel show() {
        super.show();
        return this;
    }

    @Override
    public EpoxyModel spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    @Override
    public String toString() {
        return "DetailTopViewPagerItemModel_{"
                + "bookDetailViewPagerInfo_BookDetailViewPagerInfo=" + bookDetailViewPagerInfo
                + "}"
                + super.toString();
    }

    @Override
    public void unbind(DetailTopViewPagerItem view) {
        super.unbind(view);
        // Both listeners are removed so that a recycled view keeps no callback from this model.
        view.setListenerSelect(null);
        view.setListener(null);
    }

    @Override
    public EpoxyModel id(Number[] ids) {
        super.id(ids);
        return this;
    }

    @Override
    public EpoxyModel show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public EpoxyModel id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public EpoxyModel id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public EpoxyModel id(CharSequence key, CharSequence[] otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public void bind(DetailTopViewPagerItem view, EpoxyModel<?> previouslyBoundModel) {
        // A previous model of another type gives no usable diff, so this branch does a full bind,
        // the same as bind(view).
        if (!(previouslyBoundModel instanceof DetailTopViewPagerItemModel)) {
            super.bind(view);
            view.bookDetailViewPagerInfo = bookDetailViewPagerInfo;
            view.setListener(null);
            view.setListenerSelect(listenerSelect);
        } else {
            DetailTopViewPagerItemModel that = (DetailTopViewPagerItemModel) previouslyBoundModel;
            super.bind(view);
            // The same tests as equals: info is reassigned only when it is unequal, and the
            // callback is set only when its null-ness changes, so a new non-null callback that
            // replaces an old one does not reach the view here.
            if (bookDetailViewPagerInfo != null
                    ? !bookDetailViewPagerInfo.equals(that.bookDetailViewPagerInfo)
                    : that.bookDetailViewPagerInfo != null) {
                view.bookDetailViewPagerInfo = bookDetailViewPagerInfo;
            }
            if ((listenerSelect == null) != (that.listenerSelect == null)) {
                view.setListenerSelect(listenerSelect);
            }
        }
    }

    @Override
    public EpoxyModel id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }
}
