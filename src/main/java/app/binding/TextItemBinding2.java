/*
 * Binds a single-text item: a ConstraintLayout root holding one AppCompatTextView title. bind
 * throws NullPointerException naming the title's ID when it is absent.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class TextItemBinding2 implements ViewBinding {

    public final ConstraintLayout root;

    public final AppCompatTextView title;

    public TextItemBinding2(ConstraintLayout constraintLayout, AppCompatTextView textView) {
        this.root = constraintLayout;
        this.title = textView;
    }

    @Override
    public final View getRoot() {
        return root;
    }

    public static TextItemBinding2 bind(View view) {
        // i is never reassigned because there is only one lookup, so the message always names this
        // ID.
        int i = 2131363414;

        AppCompatTextView textView =
                (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131363414);
        if (textView != null) {
            // The root cast happens only after the title is found.
            return new TextItemBinding2((ConstraintLayout) view, textView);
        }

        throw new NullPointerException(
                "Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
