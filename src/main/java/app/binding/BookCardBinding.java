/*
 * Gathers typed references to the children of one card layout so callers reach each view through a
 * field instead of repeated lookups. The static bind() searches below the given root for nine
 * resource IDs in a fixed order, and it builds the binding only once all of them are found. The
 * root must be a ConstraintLayout, and the first absent ID stops the bind with a
 * NullPointerException that names it. The final fields never change after construction, and
 * getRoot() returns the view to attach to a parent.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBindings;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBinding;

public final class BookCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatImageView coverImage;

  @NonNull
  public final ShapeableImageView avatar;

  @NonNull
  public final AppCompatTextView nameText;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final LinearLayoutCompat tagLayout;

  @NonNull
  public final AppCompatTextView authorText;

  @NonNull
  public final ShapeableImageView thumbnail;

  @NonNull
  public final TextView countText;

  public BookCardBinding(@NonNull ConstraintLayout root, @NonNull AppCompatImageView coverImage,
      @NonNull ShapeableImageView avatar, @NonNull AppCompatTextView nameText,
      @NonNull ConstraintLayout container, @NonNull LinearLayoutCompat tagLayout,
      @NonNull AppCompatTextView authorText, @NonNull ShapeableImageView thumbnail,
      @NonNull TextView countText) {
    this.root = root;
    this.coverImage = coverImage;
    this.avatar = avatar;
    this.nameText = nameText;
    this.container = container;
    this.tagLayout = tagLayout;
    this.authorText = authorText;
    this.thumbnail = thumbnail;
    this.countText = countText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static BookCardBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // Every failed lookup breaks out of this labeled block, skips the return and lands on the
    // error path with id still set to the ID just tried.
    missingId: {
      id = 2131363391;
      AppCompatImageView coverImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = 2131363392;
      // This view must be present for the bind to succeed, although it gets no field and is not
      // passed to the constructor.
      LinearLayoutCompat linearLayout = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = 2131363393;
      ShapeableImageView avatar = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = 2131363394;
      AppCompatTextView nameText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = 2131363395;
      ConstraintLayout container = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = 2131363396;
      LinearLayoutCompat tagLayout = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (tagLayout == null) {
        break missingId;
      }

      id = 2131363397;
      AppCompatTextView authorText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (authorText == null) {
        break missingId;
      }

      id = 2131363398;
      ShapeableImageView thumbnail = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = 2131363399;
      TextView countText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null; a root that is not a
      // ConstraintLayout fails this cast with ClassCastException.
      return new BookCardBinding((ConstraintLayout) rootView, coverImage, avatar, nameText,
          container, tagLayout, authorText, thumbnail, countText);
    }
    // Example: if the first two lookups succeed and the third returns null, id holds the third ID
    // and only that resource is named, even when later views are missing as well.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
