/*
 * An Epoxy model over the item_top_fans_top layout, bound through a ViewBindingHolder, that
 * carries an ArrayList of BookReward entries on top of TopFansTopItemModel. bind is not overridden
 * here, so binding comes from TopFansTopItemModel. topList(...) calls onMutation before storing
 * the list. equals and hashCode include the list, so the diff sees a model as changed when the
 * list contents differ. The pre-bind and post-bind hooks check that the model was not altered
 * after addTo or during bind, and reset nulls the list for reuse.
 */
package com.fentalix.app.ui.bookdetail.topfans;


import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.fentalix.app.R;
import com.fentalix.app.ui.home.model_helpers.ViewBindingHolder;

import app.model2.BookReward;

import java.util.ArrayList;

public class TopFansTopItemModel_ extends TopFansTopItemModel implements GeneratedModel<ViewBindingHolder> {
    @Override
    public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder holder, ViewBindingHolder object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.",
                position);
    }

    @Override
    public void addTo(EpoxyController modelCache) {
        super.addTo(modelCache);
        // No field is required here, so a model with a null topList can still be added.
        addWithDebugValidation(modelCache);
    }

    @Override
    public void handlePostBind(ViewBindingHolder object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    /**
     * Sets a string id and returns this type so that topList(...) can follow in the chain.
     */
    public TopFansTopItemModel_ withId(String id) {
        super.id(id);
        return this;
    }

    public TopFansTopItemModel_ topList(ArrayList<BookReward> topList) {
        // The list is stored as given, not copied, and onMutation runs first so that replacing it
        // after addTo is detected.
        onMutation();
        this.topList = topList;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof TopFansTopItemModel_)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        TopFansTopItemModel_ that = (TopFansTopItemModel_) o;
        // ArrayList.equals compares element by element in order, so a different list object with
        // equal entries counts as the same, and an empty list is not equal to null.
        if (topList != null ? !topList.equals(that.topList) : that.topList != null) {
            return false;
        }
        return true;
    }

    @Override
    public int getDefaultLayout() {
        // The layout inflated for this model unless layout(int) has set another one.
        return R.layout.item_top_fans_top;
    }

    @Override
    public int hashCode() {
        int result = 31 * (31 * (31 * (31 * (31 * super.hashCode()))));
        // The list's hash depends on its entries, so two equal lists hash alike; a null list adds
        // 0. Example: with super.hashCode() equal to 0 and a null list, the result is 0.
        result = result + (topList != null ? topList.hashCode() : 0);
        return result;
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
        super.layout(layoutRes);
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
                                    int visibleHeight, int visibleWidth, ViewBindingHolder dataBindingHolder) {
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, dataBindingHolder);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState,
                                         ViewBindingHolder dataBindingHolder) {
        super.onVisibilityStateChanged(visibilityState, dataBindingHolder);
    }

    @Override
    public EpoxyModel reset() {
        // Clearing topList before the base reset leaves a reused model with no list until
        // topList(...) is called again.
        topList = null;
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
        return "TopFansTopItemModel_{"
                + "topList=" + topList
                + "}"
                + super.toString();
    }

    @Override
    public void unbind(ViewBindingHolder dataBindingHolder) {
        super.unbind(dataBindingHolder);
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
    public EpoxyModel id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }
}
