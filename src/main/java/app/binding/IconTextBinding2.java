/*
 * Binds a ConstraintLayout root holding an image view and a text view, both looked up by resource
 * ID in bind. The binding is returned only when both are found; otherwise a NullPointerException
 * names the first one that is missing.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBindings;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class IconTextBinding2 implements ViewBinding {

    public final AppCompatImageView iconImage;

    public final TextView labelText;

    public final ConstraintLayout rootView;

    public IconTextBinding2(ConstraintLayout rootView, AppCompatImageView iconImage, TextView labelText) {
        this.rootView = rootView;
        this.iconImage = iconImage;
        this.labelText = labelText;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    public static IconTextBinding2 bind(View rootView) {
        // The image is checked first, so when both views are absent the message names 2131362674,
        // never 2131362675.
        int id2 = 2131362674;
        AppCompatImageView appCompatImageView = (AppCompatImageView)ViewBindings.findChildViewById(rootView, 2131362674);
        if (appCompatImageView != null) {
            id2 = 2131362675;
            TextView textView = (TextView)ViewBindings.findChildViewById(rootView, 2131362675);
            if (textView != null) {
                // The root is cast to ConstraintLayout only after both children are found.
                return new IconTextBinding2((ConstraintLayout)rootView, appCompatImageView, textView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id2)));
    }
}
