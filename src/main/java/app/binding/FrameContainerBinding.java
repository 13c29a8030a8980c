/*
 * Binds a layout whose root holds a frame container among other required children, which bind
 * checks in order. Any absent child ends in a NullPointerException naming its resource ID;
 * otherwise the root is cast and a holder is built that exposes the root and the frame container
 * as final fields.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBindings;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class FrameContainerBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final FrameLayout frameContainer;

    @Override
    public final View getRoot() {
        return rootView;
    }

    public FrameContainerBinding(final ConstraintLayout rootView,
                          final FrameLayout frameContainer,
                          final TextView titleText) {
        this.rootView = rootView;
        this.frameContainer = frameContainer;
    }

    /**
     * The root is cast to ConstraintLayout only after all lookups succeed, so a wrong root type
     * shows up as ClassCastException, not as a missing-view error.
     */
    public static FrameContainerBinding bind(View rootView) {
        int id;
        // A missing required child view leaves the block and ends in the exception below.
        missingId:
        {
            // Lookups run in a fixed order; on failure id still holds the ID of the first child
            // missing in that order.
            id = 2131362492;
            FrameLayout frameContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (frameContainer == null) {
                break missingId;
            }

            id = 2131362729;
            AppCompatImageView imageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = 2131363582;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            return new FrameContainerBinding((ConstraintLayout) rootView, frameContainer,
                    titleText);
        }
        // Every break lands here with id set to the failed lookup's ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
