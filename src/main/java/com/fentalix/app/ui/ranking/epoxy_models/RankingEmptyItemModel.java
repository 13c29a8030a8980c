/*
 * Supplies a row with no props of its own on top of RankingBaseModel, inflated from a fixed layout
 * resource rather than built in code. Apart from the add-time and bind-time hash checks, its
 * overrides forward to the base class, and the chaining methods return this. equals and hashCode
 * add only the class check and a scaling of the base hash.
 */
package com.fentalix.app.ui.ranking.epoxy_models;

import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

public final class RankingEmptyItemModel extends RankingBaseModel implements GeneratedModel<View> {

    public RankingEmptyItemModel() {
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Stores the hash at add time so that the pre-bind and post-bind checks can compare
        // against it.
        addWithDebugValidation(controller);
    }

    @Override
    public void unbind(@NonNull View object) {
        super.unbind(object);
    }

    @Override
    public int getDefaultLayout() {
        // Returns a fixed layout resource id. Unlike the models built in code, this class accepts
        // layout(int) and passes it to the base class.
        return 2131558537;
    }

    public RankingEmptyItemModel withDefaultId() {
        // Every instance that uses this method gets the same id.
        super.id("rankingEmptyItem");
        return this;
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof RankingEmptyItemModel)) return false;
        // No fields are declared here, so equality rests on the class check and the base
        // comparison.
        if (!super.equals(o)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Multiplies the base hash by 31 four times and adds nothing. For example, a base hash of
        // 2 gives 2 * 923521 = 1847042.
        int result = super.hashCode();
        return (((result * 31 + 0) * 31 + 0) * 31 + 0) * 31 + 0;
    }

    @Override
    public String toString() {
        return "RankingEmptyItem_{" +
                "}" + super.toString();
    }


    @Override
    public EpoxyModel<View> id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public EpoxyModel<View> id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public EpoxyModel<View> id(@Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public EpoxyModel<View> id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public EpoxyModel<View> id(@Nullable CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public EpoxyModel<View> id(@Nullable Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public EpoxyModel<View> layout(@LayoutRes int layoutRes) {
        // Passes the resource to the base class, so a caller can swap the layout in place of the
        // default one.
        super.layout(layoutRes);
        return this;
    }

    @Override
    public EpoxyModel<View> spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    @Override
    public EpoxyModel<View> show() {
        super.show();
        return this;
    }

    @Override
    public EpoxyModel<View> show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public EpoxyModel<View> hide() {
        super.hide();
        return this;
    }

    @Override
    public EpoxyModel<View> reset() {
        // This class has no state of its own to clear, so only the base reset runs.
        super.reset();
        return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onVisibilityStateChanged(int visibilityState, View view) {
        super.onVisibilityStateChanged(visibilityState, view);
    }

    @Override
    @SuppressWarnings("unchecked, VisibilityModifier")
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
                                       int visibleHeight, int visibleWidth,
                                       View view) {
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight,
                visibleWidth, view);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder epoxyViewHolder, @NonNull View view, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(@NonNull View view, int position) {
        // After bind this only checks that the hash is unchanged; there is no step that sets props
        // on the plain View.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }
}
