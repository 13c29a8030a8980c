/*
 * Binds an inflated layout to typed references: its ConstraintLayout root and one
 * ShapeableImageView found by id beneath it. Callers pass the root to bind, which returns a filled
 * instance or throws when the image view is missing.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;

public final class AvatarBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ShapeableImageView avatar;

    public AvatarBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ShapeableImageView avatar
    ) {
        this.rootView = rootView;
        this.avatar = avatar;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static AvatarBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block gives failure a single exit. id holds the last id looked up, so
        // breaking out lets the code after the block report which view was absent.
        missingId:
        {
            id = 2131362993;
            ShapeableImageView avatar = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
            if (avatar == null) {
                break missingId;
            }

            return new AvatarBinding((ConstraintLayout) rootView, avatar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
