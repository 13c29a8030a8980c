/*
 * Binds a LinearLayout holding a required PlainTextView and a required title TextView, and stores
 * the root twice, as root and as container.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import group.deny.reader.widget.PlainTextView;

import androidx.viewbinding.ViewBinding;

public final class TextBlockBinding implements ViewBinding {
    public final LinearLayout container;
    public final PlainTextView textView;
    public final LinearLayout root;
    public final TextView titleView;

    public TextBlockBinding(LinearLayout linearLayout, LinearLayout linearLayout2, PlainTextView plainTextView, TextView textView) {
        this.root = linearLayout;
        this.container = linearLayout2;
        this.textView = plainTextView;
        this.titleView = textView;
    }

    public static TextBlockBinding bind(View view) {
        // The root is cast before any lookup, so a view of the wrong type fails with
        // ClassCastException even when both children exist.
        LinearLayout root = (LinearLayout) view;
        int id = 0x7F0A055E;
        PlainTextView textView = (PlainTextView)ViewBindings.findChildViewById(view, 0x7F0A055E);
        if(textView != null) {
            id = 0x7F0A055F;
            TextView titleView = (TextView)ViewBindings.findChildViewById(view, 0x7F0A055F);
            if(titleView != null) {
                // The same LinearLayout fills both root and container.
                return new TextBlockBinding(root, root, textView, titleView);
            }
        }

        // For example, if the PlainTextView is present but the title is not, id holds the title's
        // ID.
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
