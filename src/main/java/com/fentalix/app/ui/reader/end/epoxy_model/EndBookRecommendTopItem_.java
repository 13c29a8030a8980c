/*
 * Backs one recommended-book row in an Epoxy-built list, holding an EndPageBook and a no-argument
 * click callback that the parent class binds into a ViewBindingHolder. The caller supplies the id
 * through withId, so many of these rows can sit in one list. Setters call onMutation, addTo
 * records the hashCode, and the pre- and post-bind hooks compare against it to catch changes made
 * after adding. equals and hashCode over both fields drive Epoxy's decision to rebind.
 */
package com.fentalix.app.ui.reader.end.epoxy_model;


import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.fentalix.app.ui.home.model_helpers.ViewBindingHolder;

import kotlin.jvm.functions.Function0;
import app.model2.EndPageBook;
import kotlin.Unit;

public class EndBookRecommendTopItem_ extends EndBookRecommendTopItem implements GeneratedModel<ViewBindingHolder> {
    @Override
    public final void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder holder, ViewBindingHolder obj, int i) {
        // Fails with this message if the model's hashCode moved between addTo and binding at
        // position i.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    @Override
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Takes the hashCode snapshot that handlePreBind and handlePostBind compare against.
        addWithDebugValidation(controller);
    }

    @Override
    public final void handlePostBind(ViewBindingHolder obj, int i) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
    }

    public final EndBookRecommendTopItem_ setEndPageBook(EndPageBook endPageBook) {
        // onMutation runs first, so a model already added to a controller is flagged before
        // endPageBook is replaced.
        onMutation();
        this.endPageBook = endPageBook;
        return this;
    }

    /**
     * Unlike a fixed-id item, the caller passes the id, so each row needs a distinct string to
     * avoid duplicate ids in one controller.
     */
    public final EndBookRecommendTopItem_ withId(String str) {
        super.id(str);
        return this;
    }

    /**
     * The raw Function0 is kept as Function0<Unit> without a check.
     */
    public final EndBookRecommendTopItem_ setClickListener(Function0 unitCallback) {
        onMutation();
        this.clickListener = unitCallback;
        return this;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof EndBookRecommendTopItem_)) {
            return false;
        }
        // Parent state is compared first, then endPageBook by its equals, then the callback, with
        // null matching only null.
        if (super.equals(obj)) {
            EndBookRecommendTopItem_ endBookRecommendTopItem_ = (EndBookRecommendTopItem_) obj;
            endBookRecommendTopItem_.getClass();
            EndPageBook endPageBook = this.endPageBook;
            if (endPageBook == null ? endBookRecommendTopItem_.endPageBook != null : !endPageBook.equals(endBookRecommendTopItem_.endPageBook)) {
                return false;
            }
            Function0<Unit> unitCallback = this.clickListener;
            Function0<Unit> unitCallback2 = endBookRecommendTopItem_.clickListener;
            // Unless the callback defines equals, identity decides here, so rebuilding with a new
            // lambda makes the row differ and rebind.
            if (unitCallback == null ? unitCallback2 == null : unitCallback.equals(unitCallback2)) {
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public final int getDefaultLayout() {
        // Default layout resource used unless layout(int) overrides it.
        return 2131558656;
    }

    @Override
    public final int hashCode() {
        // Example: super.hashCode() of 1 gives c = 28629151; larger values wrap on int overflow.
        int c = 31 * (31 * (31 * (31 * (31 * super.hashCode()))));
        EndPageBook endPageBook = this.endPageBook;
        // The book's hash (0 when null) is added and the sum multiplied by 31 before the
        // callback's hash joins.
        int hashCode = (c + (endPageBook != null ? endPageBook.hashCode() : 0)) * 31;
        Function0<Unit> unitCallback = this.clickListener;
        return hashCode + (unitCallback != null ? unitCallback.hashCode() : 0);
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
        // Both fields are nulled ahead of super.reset() so a reused model holds no old book or
        // listener.
        this.endPageBook = null;
        this.clickListener = null;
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
        // Shows endPageBook only; the callback is not printed.
        return "EndBookRecommendTopItem_{endPageBook=" + this.endPageBook + "}" + super.toString();
    }

    @Override
    public final void unbind(EpoxyHolder holder) {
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
