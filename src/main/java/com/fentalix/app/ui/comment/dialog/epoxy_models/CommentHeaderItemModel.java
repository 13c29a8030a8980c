/*
 * Describes one full-width header row for an Epoxy list, backed by a CommentHeaderItem view.
 * buildView creates the view, bind hands it the click listener, and handlePostBind attaches a view
 * click that forwards to whatever listener the view holds at that moment. The listener is the only
 * property. It has to be set through setListener before the model is added to a controller, and
 * equality, hashing and partial rebinding look only at whether it is null. headerItemId gives any
 * instance the same fixed id, and unbind detaches the listener so a recycled view stops forwarding
 * clicks.
 */
package com.fentalix.app.ui.comment.dialog.epoxy_models;

import android.view.View;
import android.view.ViewGroup;



import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.fentalix.app.ui.home.model_helpers.EpoxyOnItemClickListener;

public final class CommentHeaderItemModel extends EpoxyModel<CommentHeaderItem> implements GeneratedModel<CommentHeaderItem> {
  /**
   * Stays null until setListener is called; a null here reaches the view in bind, and the click
   * handler then ignores taps.
   */
  public EpoxyOnItemClickListener listener = null;

  public CommentHeaderItemModel headerItemId() {
    // The id is a fixed key, so any two header models given this id count as one item to the diff.
    super.id("commentHeadItem");
    return this;
  }

  public CommentHeaderItemModel setListener(EpoxyOnItemClickListener listener) {
    // onMutation runs before the assignment so Epoxy's validation can report a listener that is
    // changed after the model was added to a controller.
    onMutation();
    this.listener = listener;
    return this;
  }

  // Called before the view is bound.
  @Override
  public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder holder, CommentHeaderItem object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.",
        position);
  }

  // Called after the view is bound.
  @Override
  public void handlePostBind(CommentHeaderItem object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    // The lambda calls object.getListener() at click time instead of capturing the listener. A
    // later bind or unbind that swaps or nulls the listener therefore takes effect without
    // registering a new click handler. It passes 4 and three nulls to onClick.
    object.setOnClickListener(v -> { if (object.getListener() != null) object.getListener().onClick(4, null, null, null); });
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // This records the added state that the validate calls in handlePreBind and handlePostBind
    // later check against, so it must follow super.addTo.
    addWithDebugValidation(controller);
  }

  @Override
  public int getDefaultLayout() {
    // The view always comes from buildView, so there is no layout resource to return.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public View buildView(ViewGroup parent) {
    CommentHeaderItem commentHeaderItem = new CommentHeaderItem(parent.getContext());
    // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: the header spans the parent's width and takes
    // its height from its content.
    ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(-1, -2);
    commentHeaderItem.setLayoutParams(params);
    return commentHeaderItem;
  }

  @SuppressWarnings({
      "unchecked",
      "rawtypes"
  })
  @Override
  public void bind(CommentHeaderItem object) {
    super.bind(object);
    object.setListener(listener);
  }

  @SuppressWarnings({
      "unchecked",
      "rawtypes"
  })
  @Override
  public void bind(CommentHeaderItem object, EpoxyModel previousModel) {
    // A previous model of another class gives nothing to compare against, so the listener is
    // applied unconditionally, as in bind(object).
    if (!(previousModel instanceof CommentHeaderItemModel)) {
      super.bind(object);
      object.setListener(listener);
      return;
    }

    CommentHeaderItemModel that = (CommentHeaderItemModel) previousModel;
    super.bind(object);
    EpoxyOnItemClickListener listener = this.listener;
    // The listener is re-set only when it switches between null and non-null. For example, a
    // previous null and a new listener calls setListener, while two non-null listeners leave the
    // view's listener as it is.
    if ((listener == null) != (that.listener == null)) {
      object.setListener(this.listener);
    }
  }

  @SuppressWarnings({
      "unchecked",
      "rawtypes"
  })
  @Override
  public void unbind(CommentHeaderItem object) {
    super.unbind(object);
    // With the listener cleared, the click handler set in handlePostBind does nothing while the
    // view waits for reuse.
    object.setListener(null);
  }

  @Override
  public int getViewType() {
    return 0;
  }

  @SuppressWarnings({
      "unchecked",
      "rawtypes"
  })
  @Override
  public void onVisibilityStateChanged(int visibilityState, CommentHeaderItem view) {
    super.onVisibilityStateChanged(visibilityState, view);
  }

  @SuppressWarnings({
      "unchecked",
      "rawtypes"
  })
  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, CommentHeaderItem view) {
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
  }

  @Override
  public EpoxyModel<CommentHeaderItem> id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public EpoxyModel<CommentHeaderItem> id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public EpoxyModel<CommentHeaderItem> id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public EpoxyModel<CommentHeaderItem> id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public EpoxyModel<CommentHeaderItem> id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public EpoxyModel<CommentHeaderItem> id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public EpoxyModel<CommentHeaderItem> show() {
    super.show();
    return this;
  }

  @Override
  public EpoxyModel<CommentHeaderItem> show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public EpoxyModel<CommentHeaderItem> hide() {
    super.hide();
    return this;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Returning the total makes the header take a whole grid row, for example 4 of 4 spans.
    return totalSpanCount;
  }

  @Override
  public EpoxyModel<CommentHeaderItem> layout(int layoutRes) {
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public EpoxyModel<CommentHeaderItem> spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public EpoxyModel<CommentHeaderItem> reset() {
    // The field is restored to its default before super.reset clears the base state, leaving the
    // model as if newly created.
    listener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof CommentHeaderItemModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    CommentHeaderItemModel that = (CommentHeaderItemModel) o;
    // Listeners are compared by nullness only, matching hashCode, so two models holding different
    // non-null listeners are equal.
    if ((listener == null) != (that.listener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Five multiplications by 31 give super.hashCode() * 28629151, with int wraparound on
    // overflow. Adding 1 when a listener is present keeps the hash consistent with the nullness
    // test in equals.
    int result = 31 * (31 * (31 * (31 * (31 * super.hashCode()))));
    return result + (listener != null ? 1 : 0);
  }

  @Override
  public String toString() {
    return "CommentHeaderItemModel_{"
        + "listener_EpoxyOnItemClickListener=" + listener
        + "}"
        + super.toString();
  }
}
