/*
 * Binds a layout whose root holds an image and a text child, giving callers typed, final
 * references to both. bind fetches the children in a fixed order and stops at the first absent
 * one, so the exception names the first missing ID.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBinding;

public final class AvatarTextBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ShapeableImageView avatarImage;
    public final TextView nameText;

    @Override
    public final View getRoot() {
        return rootView;
    }

    public AvatarTextBinding(final ConstraintLayout rootView,
                      final ShapeableImageView avatarImage,
                      final TextView nameText) {
        this.rootView = rootView;
        this.avatarImage = avatarImage;
        this.nameText = nameText;
    }

    public static AvatarTextBinding bind(View view) {
        // id is reassigned before each lookup, so on failure it still holds the ID that was not
        // found; for example, if the image is present but the text is not, the message names the
        // second ID.
        int id = 2131363443;
        // A missing required child view leaves the block and ends in the exception below.
        missingId:
        {
            ShapeableImageView avatarImage = (ShapeableImageView) ViewBindings.findChildViewById(view, id);
            if (avatarImage == null) {
                break missingId;
            }
            id = 2131363444;
            TextView nameText = (TextView) ViewBindings.findChildViewById(view, id);
            if (nameText == null) {
                break missingId;
            }

            return new AvatarTextBinding((ConstraintLayout) view, avatarImage, nameText);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
