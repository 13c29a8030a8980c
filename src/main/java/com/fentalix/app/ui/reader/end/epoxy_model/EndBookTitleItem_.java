/*
 * Backs a title row in an Epoxy-built list that adds no fields of its own, so equality, hashing
 * and reset all come down to the parent's state. Like the other item models, it records its
 * hashCode in addTo and checks it again around binding, and withDefaultTitleId gives it a fixed
 * id.
 */
package com.fentalix.app.ui.reader.end.epoxy_model;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.fentalix.app.ui.home.model_helpers.ViewBindingHolder;

public class EndBookTitleItem_ extends EndBookTitleItem implements GeneratedModel<ViewBindingHolder> {
    @Override
    public final void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder holder, ViewBindingHolder obj, int i) {
        // Any change to parent state after addTo alters the hashCode and makes this check throw
        // with the message shown.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    @Override
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        // The hashCode recorded here is the only reference for the bind-time checks, since this
        // class holds no fields.
        addWithDebugValidation(controller);
    }

    @Override
    public final void handlePostBind(ViewBindingHolder obj, int i) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
    }

    public final EndBookTitleItem_ withDefaultTitleId() {
        // The fixed id lets a controller hold just one title item without clashing.
        super.id("titleItem");
        return this;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof EndBookTitleItem_)) {
            return false;
        }
        // With no fields of its own, a match on the parent's equals decides the result.
        if (super.equals(obj)) {
            ((EndBookTitleItem_) obj).getClass();
            return true;
        }
        return false;
    }

    @Override
    public final int getDefaultLayout() {
        return 2131558542;
    }

    @Override
    public final int hashCode() {
        // The added zeros leave super.hashCode() * 31^4; for example, 2 becomes 2 * 923521 =
        // 1847042.
        return (((super.hashCode() * 31 + 0) * 31 + 0) * 31 + 0) * 31 + 0;
    }

    @Override
    public final EpoxyModel hide() {
        super.hide();
        return this;
    }

    @Override
    public final EpoxyModel id(long j) {
        super.id(j);
        return this;
    }

    @Override
    public final EpoxyModel layout(int i) {
        super.layout(i);
        return this;
    }

    @Override
    public final void onVisibilityChanged(float f, float f2, int i, int i2, EpoxyHolder holder) {
        super.onVisibilityChanged(f, f2, i, i2, (ViewBindingHolder) holder);
    }

    @Override
    public final void onVisibilityStateChanged(int i, EpoxyHolder holder) {
        super.onVisibilityStateChanged(i, (ViewBindingHolder) holder);
    }

    @Override
    public final EpoxyModel reset() {
        // Nothing of its own to clear, so reset only restores the parent state.
        super.reset();
        return this;
    }

    @Override
    public final EpoxyModel show() {
        super.show();
        return this;
    }

    @Override
    public final EpoxyModel spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback) {
        super.spanSizeOverride(callback);
        return this;
    }

    @Override
    public final String toString() {
        // Prints no fields of its own, only the parent's description.
        return "EndBookTitleItem_{}" + super.toString();
    }

    @Override
    public final void unbind(EpoxyHolder holder) {
        // The holder is cast to ViewBindingHolder, so any other holder type throws
        // ClassCastException.
        super.unbind((ViewBindingHolder) holder);
    }

    @Override
    public final EpoxyModel id(Number... numberArr) {
        super.id(numberArr);
        return this;
    }

    @Override
    public final EpoxyModel show(boolean z) {
        super.show(z);
        return this;
    }

    @Override
    public final EpoxyModel id(long j, long j2) {
        super.id(j, j2);
        return this;
    }




    @Override
    public final EpoxyModel id(CharSequence charSequence) {
        super.id(charSequence);
        return this;
    }

    @Override
    public final EpoxyModel id(CharSequence charSequence, CharSequence[] charSequenceArr) {
        super.id(charSequence, charSequenceArr);
        return this;
    }

    @Override
    public final EpoxyModel id(CharSequence charSequence, long j) {
        super.id(charSequence, j);
        return this;
    }
}
