/*
 * Binds a simple row whose LinearLayout root holds two TextViews and an AppCompatImageView. bind
 * finds the three children in order and throws with the name of the first missing one; getRoot
 * returns the root.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class LinearItemBinding implements ViewBinding {
    public final LinearLayout rootLayout;
    public final TextView titleText;
    public final TextView subtitleText;
    public final AppCompatImageView iconView;

    public LinearItemBinding(LinearLayout rootLayout, TextView titleText, TextView subtitleText, AppCompatImageView iconView) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.iconView = iconView;
    }

    /**
     * id is updated before each lookup. For example, with both texts present and the icon missing,
     * the message names the third ID, 2131363232.
     */
    public static LinearItemBinding bind(View rootView) {
        int id = 2131363230;
        TextView titleText = ViewBindings.findChildViewById(rootView, 2131363230);
        if (titleText != null) {
            id = 2131363231;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, 2131363231);
            if (subtitleText != null) {
                id = 2131363232;
                AppCompatImageView iconView = ViewBindings.findChildViewById(rootView, 2131363232);
                if (iconView != null) {
                    // The cast is deferred until all three children are found; a root of another
                    // type throws ClassCastException.
                    return new LinearItemBinding((LinearLayout) rootView, titleText, subtitleText, iconView);
                }
            }
        }
        // Any null lookup ends here, with id naming the child that was missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }
}
