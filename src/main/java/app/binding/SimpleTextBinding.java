/*
 * Binds a FrameLayout holding one required TextView and throws with a message naming that
 * TextView's ID when it is absent.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class SimpleTextBinding implements ViewBinding {
    public final FrameLayout root;
    public final TextView textView;

    public SimpleTextBinding(FrameLayout frameLayout, TextView textView) {
        this.root = frameLayout;
        this.textView = textView;
    }

    public static SimpleTextBinding bind(View view) {
        TextView textView = (TextView)ViewBindings.findChildViewById(view, 0x7F0A068F);
        // With only one lookup there is no id variable to track, so the same constant is repeated
        // in the message.
        if (textView == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(0x7F0A068F));
        }
        // Throws ClassCastException if view is not a FrameLayout, even when the TextView was
        // found.
        return new SimpleTextBinding(((FrameLayout) view), textView);
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
