/*
 * Binds a layout with two text views and three image views of a custom circle image type, giving
 * callers final typed references to each. bind looks up every required child in order and exits
 * the labeled block at the first null, so the single exception at its end names that child's ID.
 * Only when all children are found does it cast the root and build the holder.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBindings;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.fentalix.app.widgets.FansCircleImageView;

import androidx.viewbinding.ViewBinding;

public final class FansCircleBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final AppCompatTextView nameText;
    public final AppCompatTextView levelText;
    public final FansCircleImageView avatarOne;
    public final FansCircleImageView avatarTwo;
    public final FansCircleImageView avatarThree;

    @Override
    public final View getRoot() {
        return rootView;
    }

    public FansCircleBinding(final ConstraintLayout rootView,
                      final AppCompatTextView nameText,
                      final AppCompatTextView levelText,
                      final FansCircleImageView avatarOne,
                      final FansCircleImageView avatarTwo,
                      final FansCircleImageView avatarThree) {
        this.rootView = rootView;
        this.nameText = nameText;
        this.levelText = levelText;
        this.avatarOne = avatarOne;
        this.avatarTwo = avatarTwo;
        this.avatarThree = avatarThree;
    }

    public static FansCircleBinding bind(View rootView) {
        // id is assigned at each step rather than initialised here, since every path into the
        // error code sets it first.
        int id;
        // A missing required child view leaves the block and ends in the exception below.
        missingId:
        {
            // Lookups run in a fixed order; when several children are missing, the one reported is
            // the earliest in this sequence.
            id = 2131361979;
            ConstraintLayout fansContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (fansContainer == null) {
                break missingId;
            }

            id = 2131361989;
            AppCompatTextView nameText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            id = 2131363313;
            AppCompatTextView levelText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (levelText == null) {
                break missingId;
            }

            id = 2131363632;
            FansCircleImageView avatarOne = (FansCircleImageView) ViewBindings.findChildViewById(rootView, id);
            if (avatarOne == null) {
                break missingId;
            }

            id = 2131363633;
            FansCircleImageView avatarTwo = (FansCircleImageView) ViewBindings.findChildViewById(rootView, id);
            if (avatarTwo == null) {
                break missingId;
            }

            id = 2131363634;
            FansCircleImageView avatarThree = (FansCircleImageView) ViewBindings.findChildViewById(rootView, id);
            if (avatarThree == null) {
                break missingId;
            }

            // Argument order must match the constructor's parameters. The two text views and the
            // three image views each share a type, so swapping, say, nameText and levelText would
            // compile and exchange the views without any error.
            return new FansCircleBinding((ConstraintLayout) rootView, nameText,
                    levelText, avatarOne, avatarTwo, avatarThree);
        }
        // The resource name, not the raw number, goes into the message; getResourceName itself
        // throws Resources.NotFoundException for an unknown ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
