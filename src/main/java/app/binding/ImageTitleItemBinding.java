/*
 * Binds a layout whose root ConstraintLayout must contain a ShapeableImageView and a TextView.
 * bind checks that both children exist before it constructs the binding, and the binding exposes
 * only the root, through rootLayout and getRoot.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;

public final class ImageTitleItemBinding implements androidx.viewbinding.ViewBinding {
    public final ConstraintLayout rootLayout;
    public ImageTitleItemBinding(ConstraintLayout rootLayout){
    this.rootLayout=rootLayout;
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }

    public static ImageTitleItemBinding bind(View rootView) {
          int id;
          missingId: {
            // The image is looked up first, so if both children are absent the exception names the
            // image's id.
            id = 2131362695;
            ShapeableImageView image = (ShapeableImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
              break missingId;
            }

            id = 2131362697;
            TextView title = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
              break missingId;
            }

            // Only the root is passed on, and the cast throws ClassCastException if it is not a
            // ConstraintLayout.
            return new ImageTitleItemBinding((ConstraintLayout) rootView);
          }
          // Turns the failing id into its resource name for the exception message.
          String missingId = rootView.getResources().getResourceName(id);
          throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
    
}
