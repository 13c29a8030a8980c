/*
 * Binds a ConstraintLayout root that holds three TextViews plus further required children. bind
 * checks each child in order and returns a holder of the root and the three texts, or throws
 * naming the first missing view.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ThreeTextBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;
    public final TextView firstText;
    public final TextView secondText;
    public final TextView thirdText;

    public ThreeTextBinding(ConstraintLayout rootLayout, TextView firstText, TextView secondText, TextView thirdText) {
        this.rootLayout = rootLayout;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }

    /**
     * Suppose the three texts are present and the inner ConstraintLayout lookup returns null. id
     * then holds 2131363020 when the chain exits, so the message names that view.
     */
    public static ThreeTextBinding bind(View rootView) {
        int id = 2131363017;
        TextView noVipBottom = ViewBindings.findChildViewById(rootView, 2131363017);
        if (noVipBottom != null) {
            id = 2131363018;
            TextView noVipMiddle = ViewBindings.findChildViewById(rootView, 2131363018);
            if (noVipMiddle != null) {
                id = 2131363019;
                TextView noVipTop = ViewBindings.findChildViewById(rootView, 2131363019);
                if (noVipTop != null) {
                    id = 2131363020;
                    ConstraintLayout noVipLayout = ViewBindings.findChildViewById(rootView, 2131363020);
                    if (noVipLayout != null) {
                        id = 2131363021;
                        TextView titleText = ViewBindings.findChildViewById(rootView, 2131363021);
                        if (titleText != null) {
                            // The texts are passed in lookup order, noVipBottom, noVipMiddle,
                            // noVipTop, into firstText, secondText and thirdText, and the root is
                            // cast only after all five lookups succeed.
                            return new ThreeTextBinding((ConstraintLayout) rootView, noVipBottom, noVipMiddle, noVipTop);
                        }
                    }
                }
            }
        }
        // The shared failure path turns the last attempted ID into its resource name for the
        // NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }
}
