/*
 * Wraps a layout whose root is a single TextView. inflate inflates it with no parent and hands the
 * result to bind, which rejects null and casts the root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class TextItemBinding implements ViewBinding {
    public final TextView rootView;

    public TextItemBinding(TextView rootView) {
        this.rootView = rootView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static TextItemBinding inflate(LayoutInflater inflater) {
        // With a null parent the attach flag is ignored and no LayoutParams are built for the
        // root, so the caller must attach the view itself.
        View root = inflater.inflate(2131558604, null, false);
        return bind(root);
    }

    public static TextItemBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new TextItemBinding((TextView) rootView);
    }
}
