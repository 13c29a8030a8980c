/*
 * Describes one full-width banner row for an Epoxy list. The model holds a required list of
 * StoreRecommendBanner items and two optional callbacks, and builds a HomeBannerItem view in code.
 * When the view is bound, the model copies those props onto it. A controller chains the setters,
 * and then addTo adds the model and fails if banners was never set. On a rebind against an earlier
 * HomeBannerItemModel, only the props that changed are pushed to the view. unbind detaches both
 * callbacks from the view, and equals and hashCode compare props the same way the diffing bind
 * does.
 */
package com.fentalix.app.ui.home.epoxy_models;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.BitSet;
import java.util.List;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import app.model2.StoreRecommendBanner;

public final class HomeBannerItemModel extends EpoxyModel<HomeBannerItem> implements GeneratedModel<HomeBannerItem> {
    /**
     * Bit 0 records that banners was set. addTo checks that bit and reset clears it, and no other
     * bit is read or written here.
     */
    public final BitSet requiredFields = new BitSet(4);
    public List<StoreRecommendBanner> banners;
    /**
     * Both callbacks may stay null. They reach the view in bind and are set back to null on the
     * view in unbind.
     */
    public Function2<? super Integer, ? super StoreRecommendBanner, kotlin.Unit> clickListener = null;
    public Function3<? super StoreRecommendBanner, ? super Integer, ? super Boolean, kotlin.Unit> visibilityListener = null;

    /**
     * Runs before bind. It throws if the model's props changed after addTo recorded them, so a
     * model must be treated as frozen once it is added.
     */
    public void handlePreBind(EpoxyViewHolder epoxyViewHolder, @NotNull HomeBannerItem object, int index) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", index);

    }

    
    /**
     * Applies every prop with no comparison. realPosition is reset to 0 each time, and the
     * callbacks are set before the banners list.
     */
    public void bind(@NotNull HomeBannerItem object) {
        super.bind(object);
        object.setRealPosition(0);
        object.setVisibleChangeListener(this.visibilityListener);
        object.setListener(this.clickListener);
        object.setBanners(this.banners);
    }

    /**
     * The required check runs after the model has already been added. A missing banners list
     * therefore surfaces as IllegalStateException during the controller's build, not at a setter.
     */
    public void addTo(@NotNull EpoxyController epoxyController) {
        super.addTo(epoxyController);
        addWithDebugValidation(epoxyController);
        if (!requiredFields.get(0)) {
            throw new IllegalStateException("A value is required for banners");
        }
    }

    
    /**
     * afterPropsSet runs only after bind has applied the props and the mutation check has passed.
     */
    public void handlePostBind(@NotNull HomeBannerItem object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        object.afterPropsSet();
    }

    @NotNull
    
    public HomeBannerItemModel withStringId(@Nullable String id) {
        super.id(id);
        return this;
    }

    @NotNull
    
    public View buildView(@NotNull ViewGroup parent) {
        // The view is built in code, not inflated. -1 and -2 are MATCH_PARENT width and
        // WRAP_CONTENT height.
        View view = new HomeBannerItem(parent.getContext());
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        return view;
    }

    @NotNull
    
    public HomeBannerItemModel banners(@NotNull List<StoreRecommendBanner> tagData) {
        // A null list is rejected before any state changes, so bit 0 stays unset and a later addTo
        // still fails.
        if (tagData == null) {
            throw new IllegalArgumentException("banners cannot be null");
        } else {
            requiredFields.set(0);
            // onMutation comes before the assignment, so Epoxy can refuse a change to an already
            // added model before the field is touched.
            onMutation();
            this.banners = tagData;
            return this;
        }
    }

    @NotNull
    
    public HomeBannerItemModel clickListener(@Nullable Function2<? super Integer, ? super StoreRecommendBanner, kotlin.Unit> clickListener) {
        onMutation();
        this.clickListener = clickListener;
        return this;
    }

    @NotNull
    
    public HomeBannerItemModel visibilityListener(@Nullable Function3<? super StoreRecommendBanner, ? super Integer, ? super Boolean, kotlin.Unit> visibilityListener) {
        onMutation();
        this.visibilityListener = visibilityListener;
        return this;
    }

    /**
     * The view gets the visibility state first, and then the base model handles the same event.
     */
    public void onVisibilityStateChanged(int visibilityState, @NotNull HomeBannerItem object) {
        object.onVisibilityStateChanged(visibilityState);
        super.onVisibilityStateChanged(visibilityState, (HomeBannerItem) object);
    }

    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, @NotNull HomeBannerItem object) {
        object.onVisibilityChanged();
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, (HomeBannerItem) object);
    }

    /**
     * Only the callbacks are cleared, so a recycled view cannot call a listener of a model it no
     * longer shows. The banners list stays on the view.
     */
    public void unbind(@NotNull HomeBannerItem object) {
        super.unbind(object);
        object.setListener(null);
        object.setVisibleChangeListener(null);
    }

    @NotNull
    
    public EpoxyModel<HomeBannerItem> spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback callback) {
        super.spanSizeOverride(callback);
        return this;
    }

    @NotNull
    
    public EpoxyModel<HomeBannerItem> reset() {
        // Every prop and the required bit are cleared, so a reset model needs banners again before
        // addTo.
        requiredFields.clear();
        this.banners = null;
        this.clickListener = null;
        this.visibilityListener = null;
        super.reset();
        return this;
    }

    @NotNull
    public EpoxyModel<HomeBannerItem> hide() {
        super.hide();
        return this;
    }

    @NotNull
    public EpoxyModel<HomeBannerItem> show() {
        super.show();
        return this;
    }

    @NotNull
    public EpoxyModel<HomeBannerItem> id(@Nullable Number... ids) {
        super.id(ids);
        return this;
    }

    @NotNull
    public EpoxyModel<HomeBannerItem> show(boolean show) {
        super.show(show);
        return this;
    }

    @NotNull
    public EpoxyModel<HomeBannerItem> id(long id) {
        super.id(id);
        return this;
    }

    @NotNull
    public EpoxyModel<HomeBannerItem> id(@Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    @NotNull
    public EpoxyModel<HomeBannerItem> id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @NotNull
    public EpoxyModel<HomeBannerItem> id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @NotNull
    public EpoxyModel<HomeBannerItem> id(@Nullable CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @NotNull
    
    public HomeBannerItemModel withSpanSize(@NotNull EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    public void bind(@NotNull HomeBannerItem object, @NotNull EpoxyModel<?> previousModel) {
        // A previous model of another type offers nothing to compare, so all props are applied
        // just as in bind(object).
        if (!(previousModel instanceof HomeBannerItemModel)) {
                super.bind(object);
                object.setRealPosition(0);
                object.setVisibleChangeListener(this.visibilityListener);
                object.setListener(this.clickListener);
                object.setBanners(this.banners);
        } else {
            HomeBannerItemModel previous = (HomeBannerItemModel) previousModel;
            super.bind(object);
            // Only props that differ from the previously bound model are applied again
            if ((this.visibilityListener == null) != (previous.visibilityListener == null)) {
                object.setVisibleChangeListener(this.visibilityListener);
            }

            if ((this.clickListener == null) != (previous.clickListener == null)) {
                object.setListener(this.clickListener);
            }

            // List.equals decides this. A new list holding equal banners in the same order does
            // not call setBanners.
            if (this.banners != null ? !this.banners.equals(previous.banners) : previous.banners != null) {
                object.setBanners(this.banners);
            }

        }
    }

    
    public String toString() {
        String text = String.valueOf(this.banners);
        // realPosition is printed as the constant 0 that bind always sets.
        text = "HomeBannerItemModel_{banners_List=" + text + ", " + "realPosition_Int=" + 0 + "}" + super.toString();
        return text;
    }

    @Override
    public int getViewType() {
        return 0;
    }

    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // The row always fills the grid width. For example, with 3 spans this returns 3.
        return totalSpanCount;
    }

    @Override
    public int getDefaultLayout() {
        // The view only comes from buildView, so a layout resource is never available.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @NotNull
    public EpoxyModel<HomeBannerItem> layout(int layoutRes) {
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof HomeBannerItemModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        HomeBannerItemModel that = (HomeBannerItemModel) o;
        // Banners are compared by List.equals, and the listeners only by presence, matching the
        // diffing bind. Two models with equal lists and both listeners set are therefore equal
        // even when the listener objects differ.
        if (this.banners != null ? !this.banners.equals(that.banners) : that.banners != null) {
            return false;
        }
        if ((this.clickListener == null) != (that.clickListener == null)) {
            return false;
        }
        return (this.visibilityListener == null) == (that.visibilityListener == null);
    }

    @Override
    public int hashCode() {
        // Starts from super.hashCode() times 31 to the fifth, with int overflow wrapping. The last
        // two steps add 31 for a set clickListener and 1 for a set visibilityListener, so both set
        // gives 32 more than neither.
        int result = ((((super.hashCode() * 31 + 0) * 31 + 0) * 31 + 0) * 31 + 0) * 31;
        result = (result + (this.banners != null ? this.banners.hashCode() : 0)) * 31 + 0;
        result = result * 31 + (this.clickListener != null ? 1 : 0);
        return result * 31 + (this.visibilityListener != null ? 1 : 0);
    }
}
