/*
 * Binds a ConstraintLayout root with one required TextView, failing with a NullPointerException
 * that names the id when that view is absent.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class SingleTextBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView textView;

    public SingleTextBinding(@NonNull ConstraintLayout rootView, @NonNull TextView textView) {
        this.rootView = rootView;
        this.textView = textView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static SingleTextBinding bind(@NonNull View rootView) {
        // With a single lookup no labeled block is needed; the same id literal appears in the
        // lookup and in the message, so changing one requires changing the other.
        TextView textView = (TextView) ViewBindings.findChildViewById(rootView, 2131362723);
        if (textView == null) {
            String missingId = rootView.getResources().getResourceName(2131362723);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // A root that is not a ConstraintLayout throws ClassCastException here.
        return new SingleTextBinding((ConstraintLayout) rootView, textView);
    }
}
