/*
 * Binds a ConstraintLayout-rooted profile header and exposes its back and more buttons,
 * CircleImageView avatar and four text views as public final fields. bind resolves seven ids in
 * order and casts the root partway through rather than at the end. The first missing id throws a
 * NullPointerException naming it; when all are found, the views go to the constructor and getRoot
 * returns the root.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBindings;
import androidx.constraintlayout.widget.ConstraintLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import androidx.viewbinding.ViewBinding;

public final class UserProfileBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout partway through the lookups; getRoot returns
   * it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton backButton;

  @NonNull
  public final CircleImageView avatarView;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final AppCompatTextView subtitleView;

  @NonNull
  public final TextView infoView;

  @NonNull
  public final TextView summaryView;

  @NonNull
  public final AppCompatImageButton moreButton;

  /**
   * backButton and moreButton share a type, as do the TextView parameters, and an
   * AppCompatTextView also fits a TextView slot. Swapping any of them would compile, so the order
   * must match bind's call.
   */
  public UserProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton backButton, @NonNull CircleImageView avatarView,
      @NonNull TextView nameView, @NonNull AppCompatTextView subtitleView,
      @NonNull TextView infoView, @NonNull TextView summaryView,
      @NonNull AppCompatImageButton moreButton) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.avatarView = avatarView;
    this.nameView = nameView;
    this.subtitleView = subtitleView;
    this.infoView = infoView;
    this.summaryView = summaryView;
    this.moreButton = moreButton;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static UserProfileBinding bind(@NonNull View rootView) {
    // Leaving the block early reports the id of the view that was not found.
    int id;
    missingId: {
      id = 2131362145;
      AppCompatImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = 2131362151;
      // The generic helper casts to CircleImageView, so a view of another class under this id
      // throws ClassCastException.
      CircleImageView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      // The cast sits between lookups. A root of the wrong type with both earlier children present
      // throws ClassCastException before the later ids are searched, while a missing back button
      // or avatar still yields the NullPointerException first.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = 2131362155;
      TextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = 2131362157;
      AppCompatTextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = 2131362158;
      TextView infoView = ViewBindings.findChildViewById(rootView, id);
      if (infoView == null) {
        break missingId;
      }

      id = 2131362164;
      TextView summaryView = ViewBindings.findChildViewById(rootView, id);
      if (summaryView == null) {
        break missingId;
      }

      id = 2131362172;
      AppCompatImageButton moreButton = ViewBindings.findChildViewById(rootView, id);
      if (moreButton == null) {
        break missingId;
      }

      // rootLayout is the same object as rootView, already cast above, so no cast is needed in
      // this call.
      return new UserProfileBinding(rootLayout, backButton, avatarView, nameView,
          subtitleView, infoView, summaryView, moreButton);
    }
    // For example, if the more button is missing, id holds the last value assigned, and the
    // message names that view after six successful lookups.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
