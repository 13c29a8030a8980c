/*
 * Wraps an inflated row whose root is a ConstraintLayout and holds typed references to its avatar
 * image and title text. bind checks four required views in a fixed order. It either builds the
 * binding or throws with the ID of the first view that is absent.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBinding;

public final class AvatarRowBinding implements ViewBinding {
  @NonNull
  public final ShapeableImageView avatarImage;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView titleText;

  public AvatarRowBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleText,
      @NonNull ShapeableImageView avatarImage) {
    this.rootLayout = rootView;
    this.titleText = titleText;
    this.avatarImage = avatarImage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  /**
   * Each lookup writes its ID into id before searching. A null result breaks out of the labeled
   * block with id still holding that ID. The code after the block runs only through such a break,
   * because a full match returns from inside it.
   */
  @NonNull
  public static AvatarRowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = 2131362866;
      ConstraintLayout rootLayout = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = 2131362870;
      TextView titleText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131362874;
      AppCompatTextView subtitleText =
          (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = 2131362875;
      ShapeableImageView avatarImage =
          (ShapeableImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      // rootView itself is cast to ConstraintLayout. A root of another type therefore fails here
      // with ClassCastException even when every child was found.
      return new AvatarRowBinding((ConstraintLayout) rootView, titleText, avatarImage);
    }
    // getResourceName turns the numeric ID into its package:type/name string so the message names
    // the view. For example, if the second lookup fails, the message names the title view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
