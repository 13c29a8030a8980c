/*
 * Epoxy model for one notification row. It holds a message, selection and edit flags, and the
 * callbacks that a programmatically built NotificationItem needs. Chained setters mark the model
 * as mutated before they change a field, and addTo refuses a model whose message was never set.
 * Binding copies the fields onto the view, or only the changed ones when Epoxy supplies the
 * previous model. Epoxy visibility states are forwarded to the visibility callbacks stored on the
 * view. Callbacks count in equality, hashing and diffing only by whether they are null.
 */
package com.fentalix.app.ui.message;

import android.view.View;
import android.view.ViewGroup;


import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.util.BitSet;

import kotlin.Unit;

import app.model2.NewMessage;

public final class NotificationItemModel extends EpoxyModel<NotificationItem>
    implements GeneratedModel<NotificationItem> {

    /**
     * Bit 0 records that setMessage has run. addTo checks it and reset clears it. No other bit is
     * used, and the size 8 is only an initial capacity.
     */
    public final BitSet requiredFields = new BitSet(8);
    public NewMessage message;
    public boolean selected;
    public boolean editMode;
    /**
     * Each callback field below is compared only by null versus non-null, so replacing one
     * non-null lambda with another does not make the model unequal or trigger a rebind.
     */
    public group.deny.app.util.LinkUtils.OnLinkClickListener listener;
    public Function1<? super Integer, Unit> deleteListener;
    public Function2<? super Integer, ? super Boolean, Unit> selectedListener;
    public Function2<? super Boolean, ? super NewMessage, Unit> visibleChangeListener;
    public Function2<? super Boolean, ? super NewMessage, Unit> fullVisibleChangeListener;

    /**
     * Gives the same defaults that reset restores, except that the message is left at its default
     * of null.
     */
    public NotificationItemModel() {
        selected = false;
        editMode = false;
        listener = null;
        deleteListener = null;
        selectedListener = null;
        visibleChangeListener = null;
        fullVisibleChangeListener = null;
    }

    /**
     * Epoxy calls this before binding. The check fails if a setter changed the model's state after
     * it was added to the controller, and it reports the adapter position.
     */
    @Override public final void handlePreBind(EpoxyViewHolder holder, NotificationItem view, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    /**
     * The same check runs after bind to catch setters called during binding. afterPropsSet then
     * lets the view act on all the copied values at once.
     */
    @Override public final void handlePostBind(NotificationItem view, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        view.afterPropsSet();
    }

    /**
     * The controller receives the model and records its state for the later validation before the
     * message requirement is checked. The IllegalStateException therefore comes after the model
     * was added.
     */
    @Override public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
        if (!requiredFields.get(0)) {
            throw new IllegalStateException("A value is required for message");
        }
    }

    @Override public final View buildView(ViewGroup parent) {
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the row spans the parent's width and
        // sizes its height to its content.
        NotificationItem view = new NotificationItem(parent.getContext());
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        return view;
    }

    /**
     * A full bind copies every field. The three plain values are written straight onto view fields
     * and the callbacks go through setters. All of this happens before afterPropsSet runs in
     * handlePostBind.
     */
    @Override public final void bind(NotificationItem view) {
        super.bind(view);
        view.setVisibleChangeListener(visibleChangeListener);
        view.setFullVisibleChangeListener(fullVisibleChangeListener);
        view.editMode = editMode;
        view.setListener(listener);
        view.message = message;
        view.setDeleteListener(deleteListener);
        view.selected = selected;
        view.setSelectedListener(selectedListener);
    }

    /**
     * Used when Epoxy rebinds an existing view. If the previous model is of another type, nothing
     * can be compared, so it falls back to the full bind.
     */
    @Override public final void bind(NotificationItem view, EpoxyModel previousModel) {
        if (!(previousModel instanceof NotificationItemModel)) {
            bind(view);
            return;
        }
        NotificationItemModel that = (NotificationItemModel) previousModel;
        super.bind(view);
        // A callback is reassigned only when one side is null and the other is not. With two
        // different non-null lambdas, the view keeps the old one.
        if ((visibleChangeListener == null) != (that.visibleChangeListener == null)) {
            view.setVisibleChangeListener(visibleChangeListener);
        }
        if ((fullVisibleChangeListener == null) != (that.fullVisibleChangeListener == null)) {
            view.setFullVisibleChangeListener(fullVisibleChangeListener);
        }
        if (editMode != that.editMode) {
            view.editMode = editMode;
        }
        if ((listener == null) != (that.listener == null)) {
            view.setListener(listener);
        }
        // Null-safe equals check: two null messages count as unchanged, and one null against a
        // non-null message counts as changed.
        if (message != null ? !message.equals(that.message) : that.message != null) {
            view.message = message;
        }
        if ((deleteListener == null) != (that.deleteListener == null)) {
            view.setDeleteListener(deleteListener);
        }
        if (selected != that.selected) {
            view.selected = selected;
        }
        if ((selectedListener == null) != (that.selectedListener == null)) {
            view.setSelectedListener(selectedListener);
        }
    }

    /**
     * Clears all five callbacks so a recycled view keeps no reference to them. The message and the
     * two flags stay on the view until the next bind.
     */
    @Override public final void unbind(NotificationItem view) {
        super.unbind(view);
        view.setListener(null);
        view.setDeleteListener(null);
        view.setSelectedListener(null);
        view.setVisibleChangeListener(null);
        view.setFullVisibleChangeListener(null);
    }

    @Override
    public final void onVisibilityStateChanged(int visibilityState, NotificationItem view) {
        // States 3 and 4 report false and then true to the full-visible callback. States 5 and 6
        // report true and then false to the visible callback. States 0 to 2 and any other value
        // only reach the superclass call.
        switch (visibilityState) {
            case 0: {
                int messageId = view.getMessage().id;
                break;
            }
            case 1: {
                int messageId = view.getMessage().id;
                break;
            }
            case 2: {
                int messageId = view.getMessage().id;
                break;
            }
            case 3: {
                // The callback is read from the view rather than from the model, so it is whatever
                // the last bind installed, and null after unbind.
                Function2 fullVisibleListener = view.fullVisibleChangeListener;
                if (fullVisibleListener != null) {
                    fullVisibleListener.invoke(Boolean.FALSE, view.getMessage());
                }
                int messageId = view.getMessage().id;
                break;
            }
            case 4: {
                Function2 fullVisibleListener = view.fullVisibleChangeListener;
                if (fullVisibleListener != null) {
                    fullVisibleListener.invoke(Boolean.TRUE, view.getMessage());
                }
                int messageId = view.getMessage().id;
                break;
            }
            case 5: {
                Function2 visibleListener = view.visibleChangeListener;
                if (visibleListener != null) {
                    visibleListener.invoke(Boolean.TRUE, view.getMessage());
                }
                int messageId = view.getMessage().id;
                break;
            }
            case 6: {
                Function2 visibleListener = view.visibleChangeListener;
                if (visibleListener != null) {
                    visibleListener.invoke(Boolean.FALSE, view.getMessage());
                }
                int messageId = view.getMessage().id;
                break;
            }
            default:
                view.getClass();
        }
        // Runs after the switch for every state, including the ones that invoke no callback.
        super.onVisibilityStateChanged(visibilityState, view);
    }

    @Override
    public final void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
                                          int visibleHeight, int visibleWidth, NotificationItem view) {
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
    }

    /**
     * The view comes from buildView, so the model has no layout resource to return or accept.
     */
    @Override public final int getDefaultLayout() {
        throw new UnsupportedOperationException(
            "Layout resources are unsupported for views created programmatically.");
    }

    @Override public final EpoxyModel<NotificationItem> layout(int layoutRes) {
        throw new UnsupportedOperationException(
            "Layout resources are unsupported with programmatic views.");
    }

    /**
     * Goes through id(CharSequence) but returns the concrete type, so other setters can follow it
     * in a chain.
     */
    public final NotificationItemModel setIdString(String id) {
        super.id(id);
        return this;
    }

    @Override public final EpoxyModel<NotificationItem> spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    /**
     * The row always fills the whole grid row; for example, a total span count of 3 returns 3
     * whatever the position.
     */
    @Override public final int getSpanSize(int totalSpanCount, int position, int itemCount) {
        return totalSpanCount;
    }

    /**
     * onMutation runs before the field is assigned, so a model already added to a controller is
     * caught before its state changes. Setting bit 0 here is what lets addTo accept the model,
     * even when the message passed is null.
     */
    public final NotificationItemModel setMessage(NewMessage message) {
        requiredFields.set(0);
        onMutation();
        this.message = message;
        return this;
    }

    /**
     * Same pattern as setMessage, but this field is optional, so no bit is recorded.
     */
    public final NotificationItemModel setSelected(boolean selected) {
        onMutation();
        this.selected = selected;
        return this;
    }

    public final NotificationItemModel setEditMode(boolean editMode) {
        onMutation();
        this.editMode = editMode;
        return this;
    }

    public final NotificationItemModel setListener(
        group.deny.app.util.LinkUtils.OnLinkClickListener listener) {
        onMutation();
        this.listener = listener;
        return this;
    }

    public final NotificationItemModel setDeleteListener(Function1<? super Integer, Unit> deleteListener) {
        onMutation();
        this.deleteListener = deleteListener;
        return this;
    }

    public final NotificationItemModel setSelectedListener(
        Function2<? super Integer, ? super Boolean, Unit> selectedListener) {
        onMutation();
        this.selectedListener = selectedListener;
        return this;
    }

    public final NotificationItemModel setVisibleChangeListener(
        Function2<? super Boolean, ? super NewMessage, Unit> visibleChangeListener) {
        onMutation();
        this.visibleChangeListener = visibleChangeListener;
        return this;
    }

    public final NotificationItemModel setFullVisibleChangeListener(
        Function2<? super Boolean, ? super NewMessage, Unit> fullVisibleChangeListener) {
        onMutation();
        this.fullVisibleChangeListener = fullVisibleChangeListener;
        return this;
    }

    /**
     * These id overloads only narrow the return so they can be chained with the setters above.
     */
    @Override public final EpoxyModel<NotificationItem> id(long id) {
        super.id(id);
        return this;
    }

    @Override public final EpoxyModel<NotificationItem> id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override public final EpoxyModel<NotificationItem> id(CharSequence key,
                                                          CharSequence[] otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override public final EpoxyModel<NotificationItem> id(CharSequence key, long secondaryKey) {
        super.id(key, secondaryKey);
        return this;
    }

    @Override public final EpoxyModel<NotificationItem> id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override public final EpoxyModel<NotificationItem> id(Number[] ids) {
        super.id(ids);
        return this;
    }

    /**
     * Visibility toggles keep the Epoxy behaviour and return this for chaining.
     */
    @Override public final EpoxyModel<NotificationItem> show() {
        super.show();
        return this;
    }

    @Override public final EpoxyModel<NotificationItem> show(boolean show) {
        super.show(show);
        return this;
    }

    @Override public final EpoxyModel<NotificationItem> hide() {
        super.hide();
        return this;
    }

    /**
     * Clears the required bit, so after a reset setMessage must be called again before addTo will
     * accept the model.
     */
    @Override public final EpoxyModel<NotificationItem> reset() {
        requiredFields.clear();
        message = null;
        selected = false;
        editMode = false;
        listener = null;
        deleteListener = null;
        selectedListener = null;
        visibleChangeListener = null;
        fullVisibleChangeListener = null;
        super.reset();
        return this;
    }

    @Override public final int getViewType() {
        return 0;
    }

    /**
     * After the superclass checks, the message is compared with equals, the two flags by value,
     * and the five callbacks only by null-ness, in line with the partial bind.
     */
    @Override public final boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof NotificationItemModel)) return false;
        if (!super.equals(o)) return false;
        NotificationItemModel that = (NotificationItemModel) o;
        if (message != null ? !message.equals(that.message) : that.message != null) return false;
        if (selected != that.selected) return false;
        if (editMode != that.editMode) return false;
        if ((listener == null) != (that.listener == null)) return false;
        if ((deleteListener == null) != (that.deleteListener == null)) return false;
        if ((selectedListener == null) != (that.selectedListener == null)) return false;
        if ((visibleChangeListener == null) != (that.visibleChangeListener == null)) return false;
        if ((fullVisibleChangeListener == null) != (that.fullVisibleChangeListener == null)) return false;
        return true;
    }

    @Override public final int hashCode() {
        // Four always-empty slots are folded into the hash before the model's own fields
        int result = 31 * (31 * (31 * (31 * (31 * super.hashCode()))));
        // Each later field multiplies by 31 and adds 0 or 1, with int overflow wrapping. For
        // example, with a superclass hash of 0, a message hash of 0 and only
        // fullVisibleChangeListener set, the result is 1. With only visibleChangeListener set, it
        // is 31.
        result = result + (message != null ? message.hashCode() : 0);
        result = 31 * result + (selected ? 1 : 0);
        result = 31 * result + (editMode ? 1 : 0);
        result = 31 * result + (listener != null ? 1 : 0);
        result = 31 * result + (deleteListener != null ? 1 : 0);
        result = 31 * result + (selectedListener != null ? 1 : 0);
        result = 31 * result + (visibleChangeListener != null ? 1 : 0);
        result = 31 * result + (fullVisibleChangeListener != null ? 1 : 0);
        return result;
    }

    /**
     * Only the message, the two flags and the link listener appear in the text. The superclass's
     * own text is appended after the closing brace.
     */
    @Override public final String toString() {
        return "NotificationItemModel_{" +
            "message_NewMessage=" + message +
            ", selected_Boolean=" + selected +
            ", editMode_Boolean=" + editMode +
            ", listener_OnLinkClickListener=" + listener +
            "}" + super.toString();
    }
}
