/*
 * Holds direct references to the views of a book-detail layout whose root is a ConstraintLayout,
 * so callers can reach its children without repeated lookups. The static bind method walks the
 * inflated tree and requires nine children by id. It builds an instance only when all nine are
 * found; otherwise it throws with the resource name of the first absent id. Seven of the found
 * children become fields, while a Guideline and a LinearLayoutCompat are checked for presence
 * only.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBindings;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBinding;

public final class BookDetailInfoBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final AppCompatTextView titleText;
    public final TextView authorText;
    public final TextView statusText;
    public final ShapeableImageView coverImage;
    public final TextView ratingText;
    public final TextView countText;
    public final AppCompatTextView descriptionText;

    public BookDetailInfoBinding(ConstraintLayout rootView, AppCompatTextView titleText,
        TextView authorText, TextView statusText, ShapeableImageView coverImage,
        TextView ratingText, TextView countText, AppCompatTextView descriptionText) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.authorText = authorText;
        this.statusText = statusText;
        this.coverImage = coverImage;
        this.ratingText = ratingText;
        this.countText = countText;
        this.descriptionText = descriptionText;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static BookDetailInfoBinding bind(View rootView) {
        // Each required child is looked up in turn; the first missing id is reported below.
        int id;
        missingId: {
            id = 2131361819;
            // Presence-only check: bind fails without this Guideline, but it is not kept in a
            // field.
            if ((Guideline) ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = 2131362019;
            AppCompatTextView bookName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (bookName == null) {
                break missingId;
            }
            id = 2131362023;
            TextView bookType = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (bookType == null) {
                break missingId;
            }
            id = 2131362784;
            // Same presence-only rule for the LinearLayoutCompat; its absence still aborts the
            // whole bind.
            if ((LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = 2131363439;
            TextView state = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (state == null) {
                break missingId;
            }
            id = 2131363440;
            ShapeableImageView includeImage = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
            if (includeImage == null) {
                break missingId;
            }
            id = 2131363441;
            TextView star = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (star == null) {
                break missingId;
            }
            id = 2131363442;
            TextView popularity = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (popularity == null) {
                break missingId;
            }
            id = 2131363593;
            AppCompatTextView description = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (description == null) {
                break missingId;
            }

            // Locals map to fields as follows: bookName fills titleText, bookType authorText,
            // state statusText, includeImage coverImage, star ratingText, popularity countText and
            // description descriptionText. The root cast throws ClassCastException if rootView is
            // not a ConstraintLayout, and that cast is reached only after every lookup has
            // succeeded.
            return new BookDetailInfoBinding((ConstraintLayout) rootView, bookName, bookType, state, includeImage, star,
                    popularity, description);
        }
        // id still holds the value assigned just before the failed check. For example, if the
        // fifth lookup (state) finds nothing, the message names that id. getResourceName turns the
        // id into its package:type/entry name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
