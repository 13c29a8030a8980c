/*
 * Gives typed access to the email PIN entry layout. bind runs six lookups by id under the given
 * root in a fixed order and stops at the first child that is missing, throwing a
 * NullPointerException that carries its resource name. When all six are found it keeps five of
 * them, plus the root cast to ConstraintLayout, in final fields, and getRoot returns that root.
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBindings;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.fentalix.app.ui.settings.email.view.SquarePinField;

import androidx.viewbinding.ViewBinding;

/**
 * 邮箱验证码
 */
public final class EmailPinBinding implements ViewBinding {

    public final ConstraintLayout root;

    public final ConstraintLayout container;

    public final AppCompatTextView messageText;

    public final ProgressBar progressBar;

    /**
     * bind casts the found view to SquarePinField, so the layout must declare that widget class or
     * a subclass of it, or bind throws ClassCastException.
     */
    public final SquarePinField pinField;

    public final TextView hintText;

    public EmailPinBinding(final ConstraintLayout root, final ConstraintLayout container, final AppCompatTextView messageText, final ProgressBar progressBar, final SquarePinField pinField, final TextView hintText) {
        this.root = root;
        this.container = container;
        this.messageText = messageText;
        this.progressBar = progressBar;
        this.pinField = pinField;
        this.hintText = hintText;
    }

    @Override
    public final View getRoot() {
        return root;
    }

    /**
     * id is reassigned just before each lookup. On failure it therefore names the first absent
     * view in the order container, message, progress bar, pin field, hint text, then the last text
     * view.
     */
    public static EmailPinBinding bind(final View view) {
        int id;
        id = 2131362055;
        ConstraintLayout container = (ConstraintLayout) ViewBindings.findChildViewById(view, 2131362055);
        if (container != null) {
            id = 2131362062;
            AppCompatTextView messageText = (AppCompatTextView) ViewBindings.findChildViewById(view, 2131362062);
            if (messageText != null) {
                id = 2131362192;
                ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, 2131362192);
                if (progressBar != null) {
                    id = 2131362361;
                    SquarePinField pinField = (SquarePinField) ViewBindings.findChildViewById(view, 2131362361);
                    if (pinField != null) {
                        id = 2131363643;
                        TextView hintText = (TextView) ViewBindings.findChildViewById(view, 2131363643);
                        if (hintText != null) {
                            // This text view must be present for bind to return, but the binding
                            // keeps no field for it. Removing it from the layout makes every bind
                            // call throw.
                            id = 2131363645;
                            TextView pinButton = (TextView) ViewBindings.findChildViewById(view, 2131363645);
                            if (pinButton != null) {
                                return new EmailPinBinding((ConstraintLayout) view, container, messageText, progressBar, pinField, hintText);
                            }
                        }
                    }
                }
            }
        }
        // Reached only after some lookup returned null. getResourceName turns the id left by that
        // lookup into its full resource name for the message.
        final String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
