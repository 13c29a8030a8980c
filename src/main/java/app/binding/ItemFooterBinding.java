/*
 * Binds a footer row under a ConstraintLayout root: a plain View kept as the divider, an icon
 * image and a label. bind looks them up in that order, builds the binding only if all three are
 * found, and otherwise throws naming the first missing ID.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemFooterBinding implements ViewBinding {

    /**
     * Typed as plain View, so a child of any view class with this ID is accepted.
     */
    public final View divider;

    public final AppCompatImageView icon;

    public final TextView label;

    public final ConstraintLayout root;

    public ItemFooterBinding(ConstraintLayout constraintLayout, View view,
                             AppCompatImageView appCompatImageView, TextView textView) {
        this.root = constraintLayout;
        this.divider = view;
        this.icon = appCompatImageView;
        this.label = textView;
    }

    @Override
    public final View getRoot() {
        return root;
    }

    public static ItemFooterBinding bind(View view) {
        // i holds the ID being searched; for example, if the divider and icon are found but the
        // label is not, the message names 2131362518.
        int i = 2131361957;

        View view2 = androidx.viewbinding.ViewBindings.findChildViewById(view, 2131361957);
        if (view2 != null) {
            i = 2131362508;

            AppCompatImageView appCompatImageView =
                    (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131362508);
            if (appCompatImageView != null) {
                i = 2131362518;

                TextView textView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131362518);
                if (textView != null) {
                    // The root cast happens last, so a root of another class fails with
                    // ClassCastException only after all three children are found.
                    return new ItemFooterBinding((ConstraintLayout) view, view2,
                            appCompatImageView, textView);
                }
            }
        }

        throw new NullPointerException(
                "Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
