/*
 * Checks that a header whose root is a ConstraintLayout contains five required child views, then
 * wraps only the root. bind looks each view up by ID in a fixed order and throws a
 * NullPointerException naming the first absent one; the views it finds are discarded. Callers
 * therefore get only getRoot and rootLayout, and must look up any child themselves.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBinding;

public final class ItemHeaderBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;

    /**
     * Takes the root directly without checks. Only bind verifies that the children exist.
     */
    public ItemHeaderBinding(ConstraintLayout rootLayout) {
        this.rootLayout = rootLayout;
    }

    @Override
    public final View getRoot() {
        return rootLayout;
    }

    public static ItemHeaderBinding bind(View rootView) {
        int requiredId = 0;
        // Lookups run in this order, so when several views are absent the message names the
        // earliest one here.
        TextView likeCountText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131363040);
        if (likeCountText == null) {
            requiredId = 2131363040;
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(requiredId)));
        }

        ShapeableImageView coverImage = (ShapeableImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131363041);
        if (coverImage == null) {
            requiredId = 2131363041;
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(requiredId)));
        }

        TextView nameText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131363043);
        if (nameText == null) {
            requiredId = 2131363043;
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(requiredId)));
        }

        TextView introText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131363046);
        if (introText == null) {
            requiredId = 2131363046;
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(requiredId)));
        }

        // The label is cast to AppCompatTextView, so a view of another class under this ID throws
        // ClassCastException instead of the missing-view error.
        AppCompatTextView commentLabel = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131363049);
        if (commentLabel == null) {
            requiredId = 2131363049;
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(requiredId)));
        }

        // The root must be a ConstraintLayout. None of the five checked views is passed on.
        return new ItemHeaderBinding((ConstraintLayout) rootView);
    }
}
