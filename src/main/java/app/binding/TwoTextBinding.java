/*
 * Validates a ConstraintLayout root that must contain two AppCompatTextViews and a nested
 * ConstraintLayout, but keeps only the root.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBindings;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class TwoTextBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    public TwoTextBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static TwoTextBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so leaving the block early reports the missing view.
        int id;
        // All three lookups only check presence: the found views go out of scope, and the first
        // missing one in order aborts bind with a NullPointerException naming its resource.
        // Example: a layout lacking secondText fails at the second check, so textPanel is never
        // searched.
        missingId: {
            id = 2131363086;
            AppCompatTextView firstText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (firstText == null) {
                break missingId;
            }

            id = 2131363087;
            AppCompatTextView secondText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (secondText == null) {
                break missingId;
            }

            id = 2131363088;
            ConstraintLayout textPanel = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (textPanel == null) {
                break missingId;
            }

            // Reached only after all three children exist; a root that is not a ConstraintLayout
            // throws ClassCastException.
            return new TwoTextBinding((ConstraintLayout) rootView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
