/*
 * Binds a rating layout whose root is a ConstraintLayout to typed fields. The static bind method
 * looks up five required descendants by resource ID, casts each to its widget type and passes them
 * with the root to the constructor. Lookups run in a fixed order, and the first absent view ends
 * binding with a NullPointerException that names its resource, so a binding built by bind has no
 * null field. getRoot returns the same root that bind received.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.fentalix.app.ui.bookdetail.StarView;

import androidx.viewbinding.ViewBinding;

public final class BookRatingBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;

    public final StarView ratingView;
    public final LinearLayoutCompat ratingLayout;
    public final TextView scoreText;
    public final TextView countText;
    public final AppCompatTextView summaryText;

    public BookRatingBinding(ConstraintLayout rootLayout, StarView ratingView,
                             LinearLayoutCompat ratingLayout, TextView scoreText,
                             TextView countText, AppCompatTextView summaryText) {
        this.rootLayout = rootLayout;
        this.ratingView = ratingView;
        this.ratingLayout = ratingLayout;
        this.scoreText = scoreText;
        this.countText = countText;
        this.summaryText = summaryText;
    }

    @Override
    public final View getRoot() {
        return rootLayout;
    }

    /**
     * rootView must be a ConstraintLayout, but that cast runs only after all five lookups succeed;
     * a different root type then throws ClassCastException.
     */
    public static BookRatingBinding bind(View rootView) {
        int requiredId = 0;
        // findChildViewById searches the root's descendants, not the root itself. If a view of
        // another class has this ID, the cast throws ClassCastException instead of the
        // missing-view error.
        StarView ratingView = (StarView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131361985);
        if (ratingView == null) {
            requiredId = 2131361985;
            // getResourceName turns the numeric ID into its package:type/name form for the
            // message. It throws Resources.NotFoundException if the root's resources do not know
            // the ID.
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(requiredId)));
        }

        LinearLayoutCompat ratingLayout = (LinearLayoutCompat) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131361988);
        if (ratingLayout == null) {
            requiredId = 2131361988;
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(requiredId)));
        }

        TextView scoreText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131362256);
        if (scoreText == null) {
            requiredId = 2131362256;
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(requiredId)));
        }

        TextView countText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131362257);
        if (countText == null) {
            requiredId = 2131362257;
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(requiredId)));
        }

        AppCompatTextView summaryText = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131362259);
        if (summaryText == null) {
            requiredId = 2131362259;
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(requiredId)));
        }

        return new BookRatingBinding((ConstraintLayout) rootView, ratingView, ratingLayout, scoreText,
                countText, summaryText);
    }
}
