/*
 * Epoxy model for a row inflated from a fixed layout resource, declaring no properties of its own.
 * Its pre- and post-bind hooks only run Epoxy's unchanged-since-added check, and addTo adds debug
 * validation. Equality is the superclass's plus a class check.
 */
package com.fentalix.app.ui.bookdetail.epoxy_models;

import android.view.View;

import androidx.annotation.NonNull;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback;
import com.airbnb.epoxy.GeneratedModel;

public final class DetailCommentEmptyItemModel extends DetailCommentEmptyItem implements GeneratedModel<View> {

    @Override
    public void handlePostBind(@NonNull View view, int i) {
        // Only the consistency check runs; nothing further is applied after binding.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
    }

    @Override
    public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder holder, @NonNull View view, int i) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    @NonNull
    public DetailCommentEmptyItemModel setDefaultId() {
        // Every instance that uses this shares one fixed id.
        super.id("detailCommentEmptyItem");
        return this;
    }

    @Override
    public void addTo(@NonNull EpoxyController epoxyController) {
        super.addTo(epoxyController);
        // No required-field check follows, since this class declares no fields.
        addWithDebugValidation(epoxyController);
    }

    @Override
    public int getDefaultLayout() {
        // The row is inflated from this layout resource; layout(int) below can still set a
        // different id through the superclass.
        return 2131558582;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // With no extra state, two instances are equal whenever the superclass says so.
        if (!(obj instanceof DetailCommentEmptyItemModel) || !super.equals(obj)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The four zero terms leave h * 31^4; for example, a superclass hash of 1 gives 923521,
        // and overflow wraps around.
        return (((((((super.hashCode() * 31) + 0) * 31) + 0) * 31) + 0) * 31) + 0;
    }

    @Override
    public String toString() {
        return "DetailCommentEmptyItem_{}" + super.toString();
    }

    @Override
    public EpoxyModel<View> reset() {
        // There are no fields to clear, so only the superclass reset runs.
        super.reset();
        return this;
    }

    @NonNull
    public DetailCommentEmptyItemModel setSpanSize(SpanSizeOverrideCallback spanSizeOverrideCallback) {
        super.spanSizeOverride(spanSizeOverrideCallback);
        return this;
    }

    @Override
    public EpoxyModel<View> hide() {
        super.hide();
        return this;
    }

    @Override
    public EpoxyModel<View> id(CharSequence charSequence) {
        super.id(charSequence);
        return this;
    }

    @Override
    public EpoxyModel<View> id(CharSequence charSequence, CharSequence[] charSequenceArr) {
        super.id(charSequence, charSequenceArr);
        return this;
    }

    @Override
    public void onVisibilityChanged(float f, float f2, int i, int i2, View view) {
        super.onVisibilityChanged(f, f2, i, i2, view);
    }

    @Override
    public void onVisibilityStateChanged(int i, View view) {
        super.onVisibilityStateChanged(i, view);
    }

    @Override
    public EpoxyModel<View> id(CharSequence charSequence, long j) {
        super.id(charSequence, j);
        return this;
    }

    @Override
    public EpoxyModel<View> id(Number... numberArr) {
        super.id(numberArr);
        return this;
    }

    @Override
    public EpoxyModel<View> spanSizeOverride(SpanSizeOverrideCallback spanSizeOverrideCallback) {
        super.spanSizeOverride(spanSizeOverrideCallback);
        return this;
    }

    @Override
    public EpoxyModel<View> id(long j) {
        super.id(j);
        return this;
    }

    @Override
    public EpoxyModel<View> id(long j, long j2) {
        super.id(j, j2);
        return this;
    }

    @Override
    public EpoxyModel<View> layout(int i) {
        // The id passes on to the superclass, so a caller can replace the default layout.
        super.layout(i);
        return this;
    }

    @Override
    public EpoxyModel<View> show() {
        super.show();
        return this;
    }

    @Override
    public void unbind(@NonNull View view) {
        // There is nothing to release; only the superclass unbind runs.
        super.unbind(view);
    }

    @Override
    public EpoxyModel<View> show(boolean z) {
        super.show(z);
        return this;
    }
}
