/*
 * Epoxy model for a home-page title row that extends TitleLikeItem and binds through a
 * ViewBindingHolder using the listitem_home_title_like layout. Its only own state is the inherited
 * title, which is set by setTitle and compared in equals and hashCode. Most other overrides pass
 * through to the base class and return this for chaining. Unlike the code-built models, it needs
 * no field before addTo and accepts a layout override.
 */
package com.fentalix.app.ui.home.epoxy_models;


import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.fentalix.app.R;
import com.fentalix.app.ui.home.model_helpers.ViewBindingHolder;

public class TitleLikeItem_ extends TitleLikeItem implements GeneratedModel<ViewBindingHolder> {
    @Override
    public final void handlePreBind(EpoxyViewHolder epoxyViewHolder, ViewBindingHolder holder, int position) {
        // Before binding at position, confirms the model was not changed after being added to a
        // controller.
        validateStateHasNotChangedSinceAdded(
                "The model was changed between being added to the controller and being bound.",
                position);
    }

    @Override
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        // No field is required, so adding never fails for a missing value.
        addWithDebugValidation(controller);
    }

    @Override
    public final void handlePostBind(ViewBindingHolder holder, int position) {
        // Only validates; no view hook runs after binding.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.",
                position);
    }

    public final TitleLikeItem_ setId(String id) {
        super.id(id);
        return this;
    }

    public final TitleLikeItem_ setSpanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    public final TitleLikeItem_ setTitle(String title) {
        // onMutation runs first, so Epoxy's validation can catch a change to a model already added
        // to a controller before title is altered.
        onMutation();
        this.title = title;
        return this;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this)
            return true;
        if (!(o instanceof TitleLikeItem_)) {
            return false;
        }
        if (!super.equals(o))
            return false;
        TitleLikeItem_ that = (TitleLikeItem_) o;

        String thisTitle = title;
        // The double negation is true exactly when both titles are null or they are equal by
        // equals.
        return !(thisTitle != null ? !thisTitle.equals(that.title) : that.title != null);
    }

    @Override
    public final int getDefaultLayout() {
        // This is the layout used unless layout(int) sets another.
        return R.layout.listitem_home_title_like;
    }

    @Override
    public final int hashCode() {
        // Base hash times 31 to the fifth plus the title's hash; for a base hash of 2 and a null
        // title that gives 57258302.
        int result = 31 * (31 * (31 * (31 * (31 * super.hashCode()))));
        result = result + ((title != null) ? title.hashCode() : 0);
        return result;
    }

    @Override
    public final EpoxyModel hide() {
        super.hide();
        return this;
    }

    @Override
    public final EpoxyModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public final EpoxyModel layout(int layoutRes) {
        // Unlike the code-built models, a layout override is accepted and passed to the base
        // class.
        super.layout(layoutRes);
        return this;
    }

    @Override
    public final void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
            int totalWidth, int totalHeight, ViewBindingHolder holder) {
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, totalWidth,
                totalHeight, holder);
    }

    @Override
    public final void onVisibilityStateChanged(int visibilityState, ViewBindingHolder holder) {
        super.onVisibilityStateChanged(visibilityState, holder);
    }

    @Override
    public final EpoxyModel reset() {
        // Title is cleared before the base reset, so a reused model starts with no title.
        title = null;
        super.reset();
        return this;
    }

    @Override
    public final EpoxyModel show() {
        super.show();
        return this;
    }

    @Override
    public final EpoxyModel spanSizeOverride(
            EpoxyModel.SpanSizeOverrideCallback arg0) {
        super.spanSizeOverride(arg0);
        return this;
    }

    @Override
    public final String toString() {
        // Prints the title, then the base model's text.
        return "TitleLikeItem_{"
                +
                "title="
                + title
                + "}"
                + super.toString();
    }

    @Override
    public final void unbind(ViewBindingHolder holder) {
        super.unbind(holder);
    }

    @Override
    public final EpoxyModel id(Number... arg0) {
        super.id(arg0);
        return this;
    }

    @Override
    public final EpoxyModel show(boolean arg0) {
        super.show(arg0);
        return this;
    }

    @Override
    public final EpoxyModel id(long arg0, long arg1) {
        super.id(arg0, arg1);
        return this;
    }

    @Override
    public final EpoxyModel id(CharSequence arg0) {
        super.id(arg0);
        return this;
    }

    @Override
    public final EpoxyModel id(CharSequence arg0,
            CharSequence... arg1) {
        super.id(arg0, arg1);
        return this;
    }

    @Override
    public final EpoxyModel id(CharSequence arg0, long arg1) {
        super.id(arg0, arg1);
        return this;
    }
}
