/*
 * Binds an inflated card layout to typed view references. bind looks up each required child of a
 * ConstraintLayout root in a fixed order. Only if every lookup succeeds does it return a holder
 * whose public final fields keep the views and the root. The id local is updated before each
 * lookup, so at the first null the thrown exception names exactly that view. getRoot returns the
 * root stored at construction.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBindings;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Immutable holder: every field is final and set once by the constructor, so an instance always
 * points at the views it was built with.
 */
public final class CardItemBinding3 implements ViewBinding {
    public final ConstraintLayout rootLayout;
    public final ImageView imageView;
    public final TextView firstText;
    public final AppCompatTextView secondText;
    public final TextView thirdText;
    public final TextView fourthText;
    public final AppCompatTextView fifthText;

    public CardItemBinding3(ConstraintLayout rootLayout, ImageView imageView, TextView firstText, AppCompatTextView secondText, TextView thirdText, TextView fourthText, AppCompatTextView fifthText) {
        this.rootLayout = rootLayout;
        this.imageView = imageView;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.fifthText = fifthText;
    }

    /**
     * Each lookup runs only if the one before it succeeded. For example, if the first two lookups
     * succeed and the third returns null, id still holds the third ID when control falls through
     * to the throw. A root that is not a ViewGroup makes findChildViewById return null on the
     * first lookup, so it also ends at the throw.
     */
    public static CardItemBinding3 bind(View rootView) {
        int id = 2131362656;
        CardView noDataCardView = ViewBindings.findChildViewById(rootView, 2131362656);
        if (noDataCardView != null) {
            id = 2131362658;
            ImageView noDataIcon = ViewBindings.findChildViewById(rootView, 2131362658);
            if (noDataIcon != null) {
                id = 2131362659;
                TextView noDataText1 = ViewBindings.findChildViewById(rootView, 2131362659);
                if (noDataText1 != null) {
                    id = 2131362660;
                    AppCompatTextView noDataText2 = ViewBindings.findChildViewById(rootView, 2131362660);
                    if (noDataText2 != null) {
                        id = 2131362661;
                        TextView noDataText3 = ViewBindings.findChildViewById(rootView, 2131362661);
                        if (noDataText3 != null) {
                            id = 2131362662;
                            TextView noDataText4 = ViewBindings.findChildViewById(rootView, 2131362662);
                            if (noDataText4 != null) {
                                // The root is cast only after the earlier lookups succeed, so a
                                // root of another type fails here with ClassCastException rather
                                // than with the missing-view exception.
                                ConstraintLayout rootConstraint = (ConstraintLayout) rootView;
                                id = 2131363593;
                                AppCompatTextView title = ViewBindings.findChildViewById(rootView, 2131363593);
                                if (title != null) {
                                    // Reached only when every lookup is non-null, so no field of
                                    // the returned binding is null.
                                    return new CardItemBinding3(rootConstraint, noDataIcon, noDataText1, noDataText2, noDataText3, noDataText4, title);
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the recorded ID into a package:type/entry name for the message. It
        // throws Resources.NotFoundException instead if the ID is unknown to these resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public View getRoot() {
        // Returns the same ConstraintLayout passed to the constructor, typed as View to satisfy
        // the ViewBinding contract.
        return rootLayout;
    }
}
