/*
 * Wraps a layout holding two MaterialButtons under a ConstraintLayout root. bind checks four
 * children in turn and keeps the two buttons. It throws on the first id it cannot find, reporting
 * that id's resource name.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBindings;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

public final class ButtonPairBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton firstButton;

    @NonNull
    public final MaterialButton secondButton;

    public ButtonPairBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull MaterialButton firstButton,
            @NonNull MaterialButton secondButton
    ) {
        this.rootView = rootView;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ButtonPairBinding bind(@NonNull View rootView) {
        // id is reassigned before every lookup. On failure the break leaves the labeled block with
        // id still set to the missing view, and the code after the block turns it into the error
        // message.
        int id;
        missingId:
        {
            id = 2131362399;
            MaterialButton firstButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (firstButton == null) {
                break missingId;
            }

            // Only checked for presence.
            id = 2131362400;
            TextView firstText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (firstText == null) {
                break missingId;
            }

            // Only checked for presence.
            id = 2131362410;
            // A missing firstText or layoutButtons fails binding just as a missing button would,
            // even though neither is stored in a field.
            LinearLayoutCompat layoutButtons = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
            if (layoutButtons == null) {
                break missingId;
            }

            id = 2131362411;
            MaterialButton secondButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (secondButton == null) {
                break missingId;
            }

            // The root is cast, not looked up, so a root that is not a ConstraintLayout throws
            // ClassCastException instead of the missing-view error.
            return new ButtonPairBinding((ConstraintLayout) rootView, firstButton, secondButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
