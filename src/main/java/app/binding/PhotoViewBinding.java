/*
 * Gives typed access to a single PhotoView inside a ConstraintLayout root, built by bind from an
 * inflated view.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import uk.co.senab.photoview.PhotoView;

public final class PhotoViewBinding implements androidx.viewbinding.ViewBinding {
    public final PhotoView photoView;
    public final ConstraintLayout rootLayout;
    public PhotoViewBinding(ConstraintLayout rootLayout,PhotoView photoView){
    this.rootLayout=rootLayout;
    this.photoView=photoView;
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }

    public static PhotoViewBinding bind(View rootView) {
          int id;
          missingId: {
            // The PhotoView is the only required child; if it is absent, the break leaves id set
            // so that the exception names it.
            id = 2131363001;
            PhotoView photoView = (PhotoView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (photoView == null) {
              break missingId;
            }

            // Throws ClassCastException if the root view is not a ConstraintLayout.
            return new PhotoViewBinding((ConstraintLayout) rootView, photoView);
          }
          String missingId = rootView.getResources().getResourceName(id);
          throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

}
