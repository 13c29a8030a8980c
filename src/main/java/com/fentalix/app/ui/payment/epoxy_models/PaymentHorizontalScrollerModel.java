/*
 * Describes a full-width horizontal scroller row whose content is itself a list of Epoxy models
 * plus a selected position. setModels must be called before addTo. Epoxy then builds a
 * PaymentHorizontalScroller in code, bind copies selectPos and the model list, and applyProps runs
 * after binding. equals and hashCode include both fields, so a change in any child model or in the
 * selection makes the row differ for diffing. The partial bind pushes only what changed.
 */
package com.fentalix.app.ui.payment.epoxy_models;

import android.view.View;
import android.view.ViewGroup;


import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.List;

/**
 * Epoxy model that binds a {@link PaymentHorizontalScroller} view.
 */
public final class PaymentHorizontalScrollerModel extends EpoxyModel
        implements GeneratedModel<PaymentHorizontalScroller>, PaymentCarouselMarker {

    /**
     * Child models shown inside the scroller. They are compared with List.equals, so element
     * models are checked one by one with their own equals.
     */
    public List<? extends EpoxyModel<?>> models;

    /**
     * Only bit 1 is used; setModels sets it and addTo checks it.
     */
    public final BitSet requiredFlags = new BitSet(2);

    /**
     * Copied into the view's own selectPos field on bind; defaults to 0 and returns to 0 on reset.
     */
    public int selectPos = 0;

    // Runs before the view is bound.
    @Override
    public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder holder, final PaymentHorizontalScroller dataBindingModel, final int position) {
        // Throws if this model's hashCode no longer matches the one recorded when it was added to
        // the controller.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
        // Bit 1 is set by setModels even when it is given null, so this checks only that the
        // setter was called, not that a list exists.
        if (!requiredFlags.get(1)) {
            throw new IllegalStateException("A value is required for setModels");
        }
    }

    // Runs after the view is bound.
    @Override
    public void handlePostBind(final PaymentHorizontalScroller object, int position) {
        PaymentHorizontalScroller scroller = (PaymentHorizontalScroller) object;
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        // applyProps runs after the fields are in place, so the view acts on the complete state.
        scroller.applyProps();
    }

    @Override
    public void bind(Object object) {
        PaymentHorizontalScroller scroller = (PaymentHorizontalScroller) object;
        super.bind(scroller);
        // selectPos is written before setModels, so the view already holds the new selection when
        // it receives the list.
        scroller.selectPos = selectPos;
        scroller.setModels(models);
    }

    @Override
    public View buildView(ViewGroup parent) {
        View view = new PaymentHorizontalScroller(parent.getContext());
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    /**
     * Uses a fixed id for this scroller.
     */
    public PaymentHorizontalScrollerModel withDefaultId() {
        super.id("paymentHorizontalScroller");
        return this;
    }

    /**
     * Stores the raw ArrayList as given, without copying. Editing the list after the model is
     * added changes its hashCode and fails the bind-time checks.
     */
    public PaymentHorizontalScrollerModel setModels(ArrayList models) {
        requiredFlags.set(1);
        onMutation();
        this.models = models;
        return this;
    }

    public PaymentHorizontalScrollerModel setSelectPos(int selectPos) {
        onMutation();
        this.selectPos = selectPos;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof PaymentHorizontalScrollerModel)) return false;
        if (!super.equals(o)) return false;
        PaymentHorizontalScrollerModel that = (PaymentHorizontalScrollerModel) o;
        if (selectPos != that.selectPos) {
            return false;
        }
        if (models != null ? !models.equals(that.models) : that.models != null) {
            return false;
        }
        return true;
    }

    @Override
    public int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public int getSpanSize(final int totalSpanCount, final int position, final int itemCount) {
        // Spans every column of a grid, giving the scroller a full row.
        return totalSpanCount;
    }

    @Override
    public int getViewType() {
        // Returning 0 lets Epoxy assign a view type for this model class itself.
        return 0;
    }

    @Override
    public int hashCode() {
        // Equal to 31 to the sixth power times super.hashCode(), plus selectPos times 31, plus the
        // list hash. For example, a super hash of 1 and selectPos 2 give (28629151 + 2) * 31 =
        // 887503743 before the list hash is added.
        int result = (31 * (31 * (31 * (31 * (31 * super.hashCode())))) + selectPos) * 31;
        return result + (models != null ? models.hashCode() : 0);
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
    public EpoxyModel layout(int arg0) {
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
            int visibleHeight, int visibleWidth, Object view) {
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, (PaymentHorizontalScroller) view);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, Object view) {
        super.onVisibilityStateChanged(visibilityState, (PaymentHorizontalScroller) view);
    }

    @Override
    public EpoxyModel reset() {
        requiredFlags.clear();
        // Restores the defaults and clears the flags, so setModels is required again before the
        // next addTo.
        selectPos = 0;
        models = null;
        super.reset();
        return this;
    }

    @Override
    public EpoxyModel show() {
        super.show();
        return this;
    }

    @Override
    public EpoxyModel spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback arg0) {
        super.spanSizeOverride(arg0);
        return this;
    }

    @Override
    public String toString() {
        return "PaymentHorizontalScrollerModel_{" +
                "selectPos_Int=" + selectPos +
                ", models_List=" + models +
                "}" + super.toString();
    }

    @Override
    public void unbind(Object object) {
        PaymentHorizontalScroller scroller = (PaymentHorizontalScroller) object;
        // This model clears nothing on the view itself here.
        super.unbind(scroller);
    }

    @Override
    public EpoxyModel id(Number... _epoxyIds) {
        super.id(_epoxyIds);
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
    public EpoxyModel id(CharSequence key, CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    /**
     * If the previous model isn't the same class, a full bind is done. Otherwise only attributes
     * that changed between the models are bound.
     */
    @Override
    public void bind(Object object, EpoxyModel previousModel) {
        PaymentHorizontalScroller scroller = (PaymentHorizontalScroller) object;
        if (!(previousModel instanceof PaymentHorizontalScrollerModel)) {
            bind(object);
            return;
        }
        PaymentHorizontalScrollerModel that = (PaymentHorizontalScrollerModel) previousModel;
        super.bind(scroller);
        // Each field is pushed only if it differs from the previous model; setModels is skipped
        // when both lists are equal or both are null.
        if (selectPos != that.selectPos) {
            scroller.selectPos = selectPos;
        }
        if (models != null ? !models.equals(that.models) : that.models != null) {
            scroller.setModels(models);
        }
    }

    @Override
    public EpoxyModel id(CharSequence key, long secondaryKey) {
        super.id(key, secondaryKey);
        return this;
    }
}
