/*
 * Binds a ConstraintLayout root that must contain an image view and a text view. bind checks both
 * by resource ID but keeps only the text view, and throws naming whichever lookup first returned
 * null.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBindings;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class TitleBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    public final TextView titleText;

    public TitleBinding(ConstraintLayout rootView, TextView titleText) {
        this.rootView = rootView;
        this.titleText = titleText;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    public static TitleBinding bind(View rootView) {
        // If the image is present but the text is not, id2 has moved on to 2131363276 and that
        // resource is the one reported.
        int id2 = 2131363272;
        if ((AppCompatImageView)ViewBindings.findChildViewById(rootView, 2131363272) != null) {
            id2 = 2131363276;
            TextView textView = (TextView)ViewBindings.findChildViewById(rootView, 2131363276);
            if (textView != null) {
                return new TitleBinding((ConstraintLayout)rootView, textView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id2)));
    }
}
