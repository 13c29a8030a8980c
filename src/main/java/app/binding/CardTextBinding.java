/*
 * Binds a CardView layout to one AppCompatImageView and three AppCompatTextViews. bind resolves
 * five ids in order, keeping four of them and only requiring a nested CardView to exist. The first
 * id that resolves to null ends the search and is reported by resource name in a
 * NullPointerException.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBindings;
import androidx.cardview.widget.CardView;

public final class CardTextBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final CardView rootView;

    @NonNull
    public final AppCompatImageView image;

    @NonNull
    public final AppCompatTextView firstText;

    @NonNull
    public final AppCompatTextView secondText;

    @NonNull
    public final AppCompatTextView thirdText;

    public CardTextBinding(
            @NonNull CardView rootView,
            @NonNull AppCompatImageView image,
            @NonNull AppCompatTextView firstText,
            @NonNull AppCompatTextView secondText,
            @NonNull AppCompatTextView thirdText
            ) {
        this.rootView = rootView;
        this.image = image;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static CardTextBinding bind(@NonNull View rootView) {
        int id;
        // The block named missingId is the error path. Each failed lookup breaks out with id still
        // holding the id just tried, and the code after the block throws with that id's name.
        missingId:
        {
            id = 2131361968;
            AppCompatImageView image = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = 2131362009;
            AppCompatTextView firstText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (firstText == null) {
                break missingId;
            }

            id = 2131362049;
            AppCompatTextView secondText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (secondText == null) {
                break missingId;
            }

            // Only checked for presence.
            id = 2131362074;
            // Because of the cast, this child must be a CardView, not only present; a view of
            // another type with this id throws ClassCastException.
            CardView someImage = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (someImage == null) {
                break missingId;
            }

            id = 2131363592;
            AppCompatTextView thirdText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (thirdText == null) {
                break missingId;
            }

            // Arguments follow the constructor's order: root, image, then the three texts in
            // lookup order.
            return new CardTextBinding((CardView) rootView, image, firstText, secondText, thirdText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
