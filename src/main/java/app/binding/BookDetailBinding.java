/*
 * Resolves the views of a book detail layout into final fields under a ConstraintLayout root: a
 * title and subtitle TextView, a ShapeableImageView cover and a StarView rating. bind looks up six
 * ids in a fixed order and stops at the first one not found, throwing with that view's resource
 * name. Two Barrier views must be present but are not kept.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.fentalix.app.ui.bookdetail.StarView;

/**
 * Immutable holder; each field is set once in the constructor and never reassigned.
 */
public final class BookDetailBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView title;

    @NonNull
    public final ShapeableImageView cover;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final StarView rating;

    public BookDetailBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull TextView title,
            @NonNull ShapeableImageView cover,
            @NonNull TextView subtitle,
            @NonNull StarView rating
    ) {
        this.rootView = rootView;
        this.title = title;
        this.cover = cover;
        this.subtitle = subtitle;
        this.rating = rating;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static BookDetailBinding bind(@NonNull View rootView) {
        // id is overwritten before each lookup, so when a break leaves the block it still names
        // the view that failed. Moving an assignment after its lookup would make the error message
        // name the wrong view.
        int id;
        missingId:
        {
            // Only checked for presence.
            id = 2131363163;
            Barrier barrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
            if (barrier == null) {
                break missingId;
            }

            id = 2131363164;
            TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = 2131363168;
            ShapeableImageView cover = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
            if (cover == null) {
                break missingId;
            }

            // Only checked for presence.
            id = 2131363169;
            Barrier hBarrierImage = (Barrier) ViewBindings.findChildViewById(rootView, id);
            if (hBarrierImage == null) {
                break missingId;
            }

            id = 2131363170;
            TextView subtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null) {
                break missingId;
            }

            id = 2131363171;
            StarView rating = (StarView) ViewBindings.findChildViewById(rootView, id);
            if (rating == null) {
                break missingId;
            }

            // Reached only after all six lookups succeed. The cast assumes the root passed in is a
            // ConstraintLayout and throws ClassCastException otherwise.
            return new BookDetailBinding((ConstraintLayout) rootView, title, cover, subtitle, rating);
        }
        // getResourceName turns the numeric id into its package:type/name form, so the message
        // identifies the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
