/*
 * An Epoxy model over the item_top_fans layout, bound through a ViewBindingHolder, that carries
 * one BookReward on top of TopFansItemModel. bind is not overridden here, so binding comes from
 * TopFansItemModel. The bookReward setter calls onMutation, and equals and hashCode include
 * bookReward, so the diff treats a model with a different reward as changed. The pre-bind and
 * post-bind hooks check that the model was not edited after addTo or during bind. reset nulls
 * bookReward so the instance can be reused.
 */
package com.fentalix.app.ui.bookdetail.topfans;


import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.fentalix.app.R;
import com.fentalix.app.ui.home.model_helpers.ViewBindingHolder;

import app.model2.BookReward;

public class TopFansItemModel_ extends TopFansItemModel implements GeneratedModel<ViewBindingHolder> {
    @Override
    public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder holder, ViewBindingHolder object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.",
                position);
    }

    @Override
    public void addTo(EpoxyController modelCache) {
        super.addTo(modelCache);
        // No field is required, so a model without a bookReward can still be added.
        addWithDebugValidation(modelCache);
    }

    @Override
    public void handlePostBind(ViewBindingHolder object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    public TopFansItemModel_ bookReward(BookReward bookReward) {
        // onMutation is called before the write so that an edit made after addTo is caught by the
        // bind-time checks.
        onMutation();
        this.bookReward = bookReward;
        return this;
    }

    public TopFansItemModel_ withId(String id) {
        // Sets a string id and returns this type, so chaining can go on to bookReward(...).
        super.id(id);
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof TopFansItemModel_)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        TopFansItemModel_ that = (TopFansItemModel_) o;
        // A null-safe comparison: two null rewards are equal, and null never equals a non-null
        // reward.
        if (bookReward != null ? !bookReward.equals(that.bookReward) : that.bookReward != null) {
            return false;
        }
        return true;
    }

    @Override
    public int getDefaultLayout() {
        // The layout inflated for this model unless layout(int) has set another one.
        return R.layout.item_top_fans;
    }

    @Override
    public int hashCode() {
        // Example: with super.hashCode() equal to 0 and a null bookReward, the result is 0;
        // otherwise the reward's hash is added to the scaled parent hash, with int overflow
        // wrapping.
        int result = 31 * (31 * (31 * (31 * (31 * super.hashCode()))));
        result = result + (bookReward != null ? bookReward.hashCode() : 0);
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
        // bookReward is cleared before the base reset, so a reused model starts with no reward.
        bookReward = null;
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
        return "TopFansItemModel_{"
                + "bookReward=" + bookReward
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
