/*
 * Binds a profile header rooted in a ConstraintLayout and exposes a title, a frame container, an
 * avatar image, a name text and a badge text. bind resolves the five children with the same
 * pattern: set id, search, break on null. It throws with the resource name of the first missing
 * view, and a full match returns a binding from inside the labeled block. The constructor stores
 * each argument into its matching final field.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBinding;

public final class ProfileHeaderBinding3 implements ViewBinding {
  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final ShapeableImageView avatarImage;

  @NonNull
  public final AppCompatTextView badgeText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView titleText;

  public ProfileHeaderBinding3(@NonNull ConstraintLayout rootView, @NonNull TextView titleText,
      @NonNull FrameLayout frameContainer, @NonNull ShapeableImageView avatarImage,
      @NonNull TextView nameText, @NonNull AppCompatTextView badgeText) {
    this.rootLayout = rootView;
    this.titleText = titleText;
    this.frameContainer = frameContainer;
    this.avatarImage = avatarImage;
    this.nameText = nameText;
    this.badgeText = badgeText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ProfileHeaderBinding3 bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = 2131361904;
      TextView titleText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131362074;
      FrameLayout frameContainer = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      id = 2131362695;
      ShapeableImageView avatarImage =
          (ShapeableImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = 2131362697;
      TextView nameText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = 2131363593;
      // The badge is typed AppCompatTextView while the other texts are TextView. The cast requires
      // the inflated view under this ID to be an AppCompatTextView.
      AppCompatTextView badgeText =
          (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (badgeText == null) {
        break missingId;
      }

      // The root is cast after all children are found, so a root that is not a ConstraintLayout
      // throws ClassCastException rather than the missing-view error.
      return new ProfileHeaderBinding3((ConstraintLayout) rootView, titleText, frameContainer,
          avatarImage, nameText, badgeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
