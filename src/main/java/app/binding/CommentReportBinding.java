/*
 * Binds the report dialog's layout to a LinearLayout root with a close text, a RadioGroup of
 * options and a submit text. bind checks each lookup in turn and throws on the first one missing,
 * so every field of a returned binding is non-null.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalix.app.R;

/**
 * Binding of the comment report dialog: its reasons, the submit button and the close button.
 */
public final class CommentReportBinding implements ViewBinding {

    public final LinearLayout rootView;

    public final TextView closeButton;

    public final RadioGroup optionGroup;

    public final TextView submitButton;

    private CommentReportBinding(LinearLayout rootView, TextView closeButton, RadioGroup optionGroup, TextView submitButton) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.optionGroup = optionGroup;
        this.submitButton = submitButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    public static CommentReportBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in the order close, options, submit, and id is reassigned before each, so
        // the thrown message names the first absent view; if both optionGroup and submitButton are
        // missing, only R.id.optionGroup is reported.
        missingId: {
            id = R.id.closeButton;
            TextView closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }
            id = R.id.optionGroup;
            RadioGroup optionGroup = ViewBindings.findChildViewById(rootView, id);
            if (optionGroup == null) {
                break missingId;
            }
            id = R.id.submitButton;
            TextView submitButton = ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) {
                break missingId;
            }
            // Reached only when all three were found; the root itself must be a LinearLayout or
            // the cast throws.
            return new CommentReportBinding((LinearLayout) rootView, closeButton, optionGroup, submitButton);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
