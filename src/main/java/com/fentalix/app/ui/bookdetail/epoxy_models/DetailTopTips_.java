/*
 * Epoxy model subclass of DetailTopTips that adds chained setters, a fixed id, equality and
 * bind-time checks for an item bound through a ViewBindingHolder. Its only own state is
 * tipsAction, which setTipsAction stores after onMutation and which reset clears. Unlike the two
 * book models, no property is required in addTo, and the layout comes from a resource id rather
 * than from code. equals and hashCode use tipsAction's own equals and hashCode, so replacing the
 * action changes the model's identity for diffing.
 */
package com.fentalix.app.ui.bookdetail.epoxy_models;

import android.annotation.SuppressLint;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.fentalix.app.ui.home.model_helpers.ViewBindingHolder;

import kotlin.jvm.functions.Function0;

@SuppressLint("NonConstantResourceId")
public class DetailTopTips_ extends DetailTopTips implements GeneratedModel<ViewBindingHolder> {

    /**
     * The flag is only passed on to the superclass constructor.
     */
    public DetailTopTips_(boolean avoidAutoShowKeyboard) {
        super(avoidAutoShowKeyboard);
    }

    @Override
    public final void unbind(@NonNull ViewBindingHolder holder) {
        // Final, so subclasses cannot change how the holder is unbound; it only delegates to
        // DetailTopTips.
        super.unbind(holder);
    }

    public DetailTopTips_ withStableId() {
        // Each instance shares this string id, so Epoxy treats them as one item across rebuilds.
        super.id("detailTopTips");
        return this;
    }

    @Override
    public EpoxyModel hide() {
        super.hide();
        return this;
    }

    @Override
    public EpoxyModel show() {
        super.show();
        return this;
    }

    @Override
    public EpoxyModel show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public EpoxyModel reset() {
        // Clears the action before the base reset, so a reused model starts with no tips callback.
        this.tipsAction = null;
        super.reset();
        return this;
    }

    public DetailTopTips_ setTipsAction(Function0 value) {
        // Lets Epoxy's validation reject this change if the model was already added to a
        // controller.
        onMutation();
        this.tipsAction = value;
        return this;
    }

    @Override
    public EpoxyModel spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback override) {
        super.spanSizeOverride(override);
        return this;
    }

    /**
     * Returns a fixed layout resource id, which Epoxy inflates for this item instead of building
     * the view in code.
     */
    @Override
    public int getDefaultLayout() {
        return 2131558456;
    }


    @Override
    public void onVisibilityStateChanged(int visibilityState, ViewBindingHolder object) {
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, ViewBindingHolder object) {
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    @Override
    public String toString() {
        return "DetailTopTips_{}" + super.toString();
    }

    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof DetailTopTips_)) return false;
        if (!super.equals(o)) return false;
        DetailTopTips_ that = (DetailTopTips_) o;
        // Unlike the book models, the action is compared with equals, so two distinct callback
        // objects usually make the models unequal.
        if (tipsAction != null ? !tipsAction.equals(that.tipsAction) : that.tipsAction != null) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // The base hash is multiplied by 31 five times, then the action's hash is added. With a
        // base of 0 and no action the result is 0.
        int result = 31 * (31 * (31 * (31 * (31 * super.hashCode()))));
        result = result + (tipsAction != null ? tipsAction.hashCode() : 0);
        return result;
    }

    @Override
    public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder epoxyViewHolder, @NonNull ViewBindingHolder holder, int position) {
        // Throws if the hash Epoxy recorded when the model was added has since changed.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void addTo(@NonNull EpoxyController controller) {
        super.addTo(controller);
        // Nothing is required here, so the model can be added without ever calling setTipsAction.
        addWithDebugValidation(controller);
    }

    @Override
    public void handlePostBind(@NonNull ViewBindingHolder holder, int position) {
        // Only validates state after binding; unlike the book models, no afterPropsSet step
        // follows.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    @NonNull
    public EpoxyModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    @NonNull
    public EpoxyModel id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    @NonNull
    public EpoxyModel id(@Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    @NonNull
    public EpoxyModel id(@Nullable CharSequence key1, long key2) {
        super.id(key1, key2);
        return this;
    }

    @Override
    @NonNull
    public EpoxyModel id(@Nullable CharSequence key1, @Nullable CharSequence... key2) {
        super.id(key1, key2);
        return this;
    }

    @Override
    @NonNull
    public EpoxyModel id(@Nullable Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    @NonNull
    public EpoxyModel layout(@LayoutRes int arg0) {
        // Unlike the book models, a layout id may be set here and is passed on to the base model.
        super.layout(arg0);
        return this;
    }

    public DetailTopTips_ withSpanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback arg0) {
        // Wraps spanSizeOverride so chained calls keep this model's own type.
        super.spanSizeOverride(arg0);
        return this;
    }
}
