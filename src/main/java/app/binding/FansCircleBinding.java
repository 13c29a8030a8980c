package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.h_2;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.fentalix.app.widgets.FansCircleImageView;

import e1.a_2;

/**
 * Holds a name, a level and three avatar images of a fans circle.
 */
public final class FansCircleBinding implements a_2 {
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

    /**
     * Six children are required, but only five reach the binding.
     */
    public static FansCircleBinding bind(View rootView) {
        int id;
        // A missing required child view leaves the block and ends in the exception below.
        missingId:
        {
            // This container must be present, though no field keeps it.
            id = 2131361979;
            ConstraintLayout fansContainer = (ConstraintLayout) h_2.v(rootView, id);
            if (fansContainer == null) {
                break missingId;
            }

            id = 2131361989;
            AppCompatTextView nameText = (AppCompatTextView) h_2.v(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            id = 2131363313;
            AppCompatTextView levelText = (AppCompatTextView) h_2.v(rootView, id);
            if (levelText == null) {
                break missingId;
            }

            // The three avatars use consecutive ids and map in that order to avatarOne, avatarTwo
            // and avatarThree.
            id = 2131363632;
            FansCircleImageView avatarOne = (FansCircleImageView) h_2.v(rootView, id);
            if (avatarOne == null) {
                break missingId;
            }

            id = 2131363633;
            FansCircleImageView avatarTwo = (FansCircleImageView) h_2.v(rootView, id);
            if (avatarTwo == null) {
                break missingId;
            }

            id = 2131363634;
            FansCircleImageView avatarThree = (FansCircleImageView) h_2.v(rootView, id);
            if (avatarThree == null) {
                break missingId;
            }

            // The arguments match the field order; the container found first is left out.
            return new FansCircleBinding((ConstraintLayout) rootView, nameText,
                    levelText, avatarOne, avatarTwo, avatarThree);
        }
        // Reports the first of the six ids that could not be found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
