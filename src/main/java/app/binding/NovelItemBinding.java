/*
 * Binds an item layout showing a cover image, several text views and a line-limited flow layout,
 * giving final typed references to each. bind walks the required children in a fixed order and
 * exits to one shared error path at the first absent view; that path reports the ID last assigned
 * to id. Once all are found, the root is cast to ConstraintLayout and passed, with the children,
 * to a constructor whose parameter order differs from both the field order and the lookup order.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBindings;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.fentalix.app.widgets.LineLimitFlowLayout;

import androidx.viewbinding.ViewBinding;

public final class NovelItemBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final TextView label;
    public final TextView authorText;
    public final TextView countText;
    public final ShapeableImageView coverImage;
    public final AppCompatTextView titleText;
    public final AppCompatTextView subtitleText;

    public final LineLimitFlowLayout tagFlow;

    @Override
    public final View getRoot() {
        return rootView;
    }

    /**
     * The root is the sixth argument, not the first as in the other bindings, and direct callers
     * must follow this order. Because AppCompatTextView extends TextView, the five text parameters
     * accept one another's views, so a swap compiles silently.
     */
    public NovelItemBinding(final TextView label,
                     final TextView authorText,
                     final TextView countText,
                     final AppCompatTextView titleText,
                     final AppCompatTextView subtitleText,
                     final ConstraintLayout rootView,
                     final ShapeableImageView coverImage,
                     final LineLimitFlowLayout tagFlow
    ) {
        this.rootView = rootView;
        this.label = label;
        this.tagFlow = tagFlow;
        this.coverImage = coverImage;
        this.authorText = authorText;
        this.countText = countText;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    public static NovelItemBinding bind(View rootView) {
        int id;
        // A missing required child view leaves the block and ends in the exception below.
        missingId:
        {
            id = 2131361964;
            TextView label = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (label == null) {
                break missingId;
            }

            // tagFlow is found before the cover and text views; the order matters only for which
            // ID is reported when more than one is missing.
            id = 2131362576;
            LineLimitFlowLayout tagFlow = (LineLimitFlowLayout) ViewBindings.findChildViewById(rootView, id);
            if (tagFlow == null) {
                break missingId;
            }

            id = 2131362577;
            ShapeableImageView coverImage = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
            if (coverImage == null) {
                break missingId;
            }

            id = 2131362578;
            TextView authorText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (authorText == null) {
                break missingId;
            }
            id = 2131362579;
            TextView countText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (countText == null) {
                break missingId;
            }

            id = 2131362580;
            AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }
            id = 2131362784;
            LinearLayoutCompat tagFlowL = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
            if (tagFlowL == null) {
                break missingId;
            }

            id = 2131363593;
            AppCompatTextView subtitleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            // Arguments follow the constructor's order, with the root sixth; the cast here throws
            // ClassCastException if the root is not a ConstraintLayout.
            return new NovelItemBinding(label,
                    authorText, countText,
                    titleText, subtitleText,
                    (ConstraintLayout) rootView, coverImage, tagFlow);
        }
        // Reached by any break, with id set to the ID whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
