/*
 * Describes one full-width Epoxy row backed by a CommentSelfItem view that shows a Comment. The
 * chained setters set comment, realPos and listener, and addTo rejects the model unless setComment
 * ran. bind then writes comment and listener onto the view, and handlePostBind follows with
 * afterPropsSet. A rebind against a previous model of the same class writes only changed values,
 * and unbind removes the listener but keeps the comment. equals and hashCode both cover comment,
 * realPos and listener nullness, and reset returns every field to its default.
 */
package com.fentalix.app.ui.comment.dialog.epoxy_models;

import android.view.View;
import android.view.ViewGroup;


import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.fentalix.app.ui.home.model_helpers.EpoxyOnItemClickListener;

import app.comment.Comment;

import java.util.BitSet;

public final class CommentSelfItemModel extends EpoxyModel<CommentSelfItem> implements GeneratedModel<CommentSelfItem> {
  /**
   * Bit 0 marks that setComment ran; it is the only bit set, read or cleared in this class.
   */
  public final BitSet assignedFlags = new BitSet(3);

  /**
   * Required to have been set, but a null value passes addTo and is copied to the view as null.
   */
  public Comment comment;

  /**
   * Not handed to the view; because equals compares it, a row whose realPos changes counts as
   * changed for the diff and is rebound.
   */
  public int realPos = 0;

  /**
   * Set before addTo; equals, hashCode and the partial bind compare only whether it is null.
   */
  public EpoxyOnItemClickListener listener = null;

  public CommentSelfItemModel setKey(String key) {
    // The key is used as the model id, so reusing a key across rows makes them one item to the
    // diff.
    super.id(key);
    return this;
  }

  public CommentSelfItemModel setComment(Comment comment) {
    // Setting the flag for any argument, even null, is what satisfies the check in addTo.
    assignedFlags.set(0);
    onMutation();
    this.comment = comment;
    return this;
  }

  public CommentSelfItemModel setRealPos(int realPos) {
    // onMutation precedes the write so Epoxy's validation can catch a change made after the model
    // was added to a controller.
    onMutation();
    this.realPos = realPos;
    return this;
  }

  public CommentSelfItemModel setListener(EpoxyOnItemClickListener listener) {
    onMutation();
    this.listener = listener;
    return this;
  }

  // Called before the view is bound.
  @Override
  public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder holder, CommentSelfItem object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.",
        position);
  }

  // Called after the view is bound.
  @Override
  public void handlePostBind(CommentSelfItem object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    // Called last, after validation, so the view's comment and listener from bind are both
    // available to afterPropsSet.
    object.afterPropsSet();
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    // Reached after super.addTo, so a model missing setComment has already been handed to the
    // controller when this throws.
    if (!assignedFlags.get(0)) {
      throw new IllegalStateException("A value is required for comment");
    }
  }

  @Override
  public int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public View buildView(ViewGroup parent) {
    CommentSelfItem commentSelfItem = new CommentSelfItem(parent.getContext());
    // MATCH_PARENT width (-1) and WRAP_CONTENT height (-2).
    ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(-1, -2);
    commentSelfItem.setLayoutParams(params);
    return commentSelfItem;
  }

  @SuppressWarnings({
      "unchecked",
      "rawtypes"
  })
  @Override
  public void bind(CommentSelfItem object) {
    super.bind(object);
    object.setListener(listener);
    // A direct field write with no setter; the view is expected to use it once afterPropsSet runs.
    object.comment = comment;
  }

  @SuppressWarnings({
      "unchecked",
      "rawtypes"
  })
  @Override
  public void bind(CommentSelfItem object, EpoxyModel previousModel) {
    // A different or missing previous model class means nothing can be skipped, so both values are
    // written.
    if (!(previousModel instanceof CommentSelfItemModel)) {
      super.bind(object);
      object.setListener(this.listener);
      object.comment = this.comment;
      return;
    }

    CommentSelfItemModel that = (CommentSelfItemModel) previousModel;
    super.bind(object);
    EpoxyOnItemClickListener listener = this.listener;
    // Only a switch between null and non-null listeners re-sets it; replacing one non-null
    // listener with another leaves the view as it is.
    if ((listener == null) != (that.listener == null)) {
      object.setListener(this.listener);
    }
    // The comment is rewritten only when it differs by equals. For example, an old null and a new
    // comment rewrites it, while two equal comments do not.
    if ((this.comment != null ? !this.comment.equals(that.comment) : that.comment != null)) {
      object.comment = this.comment;
    }
  }

  @SuppressWarnings({
      "unchecked",
      "rawtypes"
  })
  @Override
  public void unbind(CommentSelfItem object) {
    super.unbind(object);
    // Clearing the listener stops the recycled view from reporting to this model's listener; the
    // comment stays until the next bind.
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
  public void onVisibilityStateChanged(int visibilityState, CommentSelfItem view) {
    super.onVisibilityStateChanged(visibilityState, view);
  }

  @SuppressWarnings({
      "unchecked",
      "rawtypes"
  })
  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, CommentSelfItem view) {
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
  }

  @Override
  public EpoxyModel<CommentSelfItem> id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public EpoxyModel<CommentSelfItem> id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public EpoxyModel<CommentSelfItem> id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public EpoxyModel<CommentSelfItem> id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public EpoxyModel<CommentSelfItem> id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public EpoxyModel<CommentSelfItem> id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public EpoxyModel<CommentSelfItem> show() {
    super.show();
    return this;
  }

  @Override
  public EpoxyModel<CommentSelfItem> show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public EpoxyModel<CommentSelfItem> hide() {
    super.hide();
    return this;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // The full span count makes the row occupy a whole grid row, for example 3 of 3.
    return totalSpanCount;
  }

  @Override
  public EpoxyModel<CommentSelfItem> layout(int layoutRes) {
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public EpoxyModel<CommentSelfItem> spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public EpoxyModel<CommentSelfItem> reset() {
    // The flags are cleared along with the fields, so the model must call setComment again before
    // its next addTo.
    assignedFlags.clear();
    comment = null;
    realPos = 0;
    listener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof CommentSelfItemModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    CommentSelfItemModel that = (CommentSelfItemModel) o;
    // Null-safe: equal when both are null or equals returns true.
    if ((comment != null ? !comment.equals(that.comment) : that.comment != null)) {
      return false;
    }
    if (realPos != that.realPos) {
      return false;
    }
    // Listeners are compared only by nullness, matching the 0 or 1 added for the listener in
    // hashCode.
    if ((listener == null) != (that.listener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 31 * (31 * (31 * (31 * (31 * super.hashCode()))));
    // result is super.hashCode() * 31^5. The comment hash, realPos and a listener bit are then
    // folded in, for example super hash 0, null comment, realPos 1 and no listener give (0 * 31 +
    // 1) * 31 + 0 = 31.
    return ((result + (comment != null ? comment.hashCode() : 0)) * 31 + realPos) * 31
        + (listener != null ? 1 : 0);
  }

  @Override
  public String toString() {
    return "CommentSelfItemModel_{"
        + "comment_Comment=" + comment
        + ", realPos_Int=" + realPos
        + ", listener_EpoxyOnItemClickListener=" + listener
        + "}"
        + super.toString();
  }
}
