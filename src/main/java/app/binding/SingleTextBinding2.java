/*
 * Binds a ConstraintLayout root with one required text child. bind finds the child below the root,
 * throws a NullPointerException naming its resource ID if it is absent, and otherwise returns a
 * holder with both as final fields.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class SingleTextBinding2 implements ViewBinding {
    public final ConstraintLayout rootView;
    public final TextView textView;

    @Override
    public final View getRoot() {
        return rootView;
    }

    public SingleTextBinding2(final ConstraintLayout rootView,
                       final TextView textView) {
        this.rootView = rootView;
        this.textView = textView;
    }

    public static SingleTextBinding2 bind(View view) {
        int id = 2131363450;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
        if (textView == null) {
            String missingId = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The root cast follows the lookup, so a wrong root type throws ClassCastException.
        return new SingleTextBinding2((ConstraintLayout) view, textView);
    }

}
