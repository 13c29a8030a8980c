/*
 * Wraps a FrameLayout root that holds one text view, and bind fails if that text view is missing.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

/**
 * 文本视图控件 ViewBinding 辅助类
 */
public final class TextOverlayBinding implements ViewBinding {

    public final FrameLayout root;

    public final TextView textView;

    public TextOverlayBinding(final FrameLayout root, final TextView textView) {
        this.root = root;
        this.textView = textView;
    }

    @Override
    public final View getRoot() {
        return root;
    }

    /**
     * With only one lookup, the id is used directly for both the search and the error message, so
     * no tracking variable is needed. The root cast to FrameLayout runs only after the text view
     * is found.
     */
    public static TextOverlayBinding bind(final View view) {
        TextView textView = (TextView) ViewBindings.findChildViewById(view, 2131362374);
        if (textView == null) {
            final String missingId = view.getResources().getResourceName(2131362374);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new TextOverlayBinding((FrameLayout) view, textView);
    }

}
