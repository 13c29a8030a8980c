/*
 * Binds the password step's layout: a ConstraintLayout root holding two texts, the password field,
 * an icon and an inner ConstraintLayout. BindEmailBinding.bind finds this root by the
 * bindEmail_setPwd id and passes it in, and the host reads and drives the views through the
 * fields.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalix.app.R;

/**
 * The password step of the e-mail flow: its hint and description, the password field with its
 * show/hide icon, and the "done" button.
 */
public final class EmailPasswordBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final TextView hint;
    @NonNull
    public final TextView setPwdDes;
    @NonNull
    public final AppCompatEditText input;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final ConstraintLayout container;

    private EmailPasswordBinding(@NonNull ConstraintLayout root, @NonNull TextView hint, @NonNull TextView setPwdDes,
            @NonNull AppCompatEditText input, @NonNull ImageView icon, @NonNull ConstraintLayout container) {
        this.root = root;
        this.hint = hint;
        this.setPwdDes = setPwdDes;
        this.input = input;
        this.icon = icon;
        this.container = container;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static EmailPasswordBinding bind(@NonNull View rootView) {
        // Children are searched in order and the first view carrying each id wins, so an id
        // repeated in a nested layout resolves to the earliest child subtree. rootView must be a
        // ConstraintLayout, and each found view must match its parameter's class, or this throws
        // ClassCastException.
        return new EmailPasswordBinding((ConstraintLayout) rootView,
                ViewBindings.findChildViewById(rootView, R.id.emailPassword_hint),
                ViewBindings.findChildViewById(rootView, R.id.emailPassword_setPwdDes),
                ViewBindings.findChildViewById(rootView, R.id.emailPassword_input),
                ViewBindings.findChildViewById(rootView, R.id.emailPassword_icon),
                ViewBindings.findChildViewById(rootView, R.id.emailPassword_container));
    }
}
