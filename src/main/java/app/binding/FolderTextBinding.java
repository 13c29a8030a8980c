/*
 * Binds a ConstraintLayout whose children include a FolderTextView and an ImageView, and exposes
 * both as fields. bind looks up three ids in order and throws a NullPointerException naming the
 * first one it cannot find. Otherwise it casts the root and constructs the binding.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.fentalix.app.R;
import com.fentalix.app.ui.bookdetail.FolderTextView;

import androidx.viewbinding.ViewBinding;

public final class FolderTextBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FolderTextView folderText;

  @NonNull
  public final ImageView coverImage;

  /**
   * coverImage receives the view that bind finds under R.id.image.
   */
  public FolderTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull FolderTextView folderText, @NonNull ImageView coverImage) {
    this.rootView = rootView;
    this.folderText = folderText;
    this.coverImage = coverImage;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FolderTextBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by its resource name.
    int id;
    missingId: {
      id = R.id.folderText;
      FolderTextView folderText = ViewBindings.findChildViewById(rootView, id);
      if (folderText == null) {
        break missingId;
      }

      // The view stored as coverImage is looked up under R.id.image, not an id named after the
      // field.
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.layout;
      ConstraintLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; this cast is reached only when all three lookups
      // succeed.
      return new FolderTextBinding((ConstraintLayout) rootView, folderText, image);
    }
    // Runs only after a break, with id holding the resource that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
