/*
 * Binds one list-item layout. bind() looks up four required children below a ConstraintLayout root
 * in a fixed order and wraps them, with the root, in an immutable holder. Any missing child stops
 * the bind with a NullPointerException naming its resource.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBindings;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBinding;

public final class BookListItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ShapeableImageView coverImage;

  @NonNull
  public final TextView authorText;

  @NonNull
  public final AppCompatTextView tagText;

  public BookListItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleText,
      @NonNull ShapeableImageView coverImage, @NonNull TextView authorText,
      @NonNull AppCompatTextView tagText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.coverImage = coverImage;
    this.authorText = authorText;
    this.tagText = tagText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static BookListItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = 2131362023;
      // findChildViewById returns null when no descendant carries the ID; a view that has the ID
      // but is not a TextView fails the cast with ClassCastException rather than raising the
      // missing-view error.
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131363440;
      ShapeableImageView coverImage = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = 2131363442;
      TextView authorText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (authorText == null) {
        break missingId;
      }

      id = 2131363593;
      AppCompatTextView tagText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tagText == null) {
        break missingId;
      }

      // The root is never searched for, only cast, so a layout whose top view is not a
      // ConstraintLayout throws here, after all four children were already found.
      return new BookListItemBinding((ConstraintLayout) rootView, titleText, coverImage, authorText,
          tagText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
