/*
 * Binds a counter item whose root is a FrameLayout. bind resolves the title, subtitle, icon, count
 * and hint views by ID under the root, each one required, and stores the root twice: once as
 * rootLayout and once as contentFrame. The first missing view stops binding with a
 * NullPointerException that carries its resource name. Because contentFrame is the root, changes
 * made through either field act on the same FrameLayout.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import androidx.viewbinding.ViewBinding;

public final class ItemCounterBinding implements ViewBinding {
    public final FrameLayout rootLayout;

    public final TextView titleText;
    public final TextView subtitleText;
    /**
     * After bind this is the same object as rootLayout, not a separate child view.
     */
    public final FrameLayout contentFrame;
    public final AppCompatImageView iconImage;
    public final TextView countText;
    public final TextView hintText;

    /**
     * Stores the references as given, with no null checks. Only bind guarantees that every field
     * is present.
     */
    public ItemCounterBinding(FrameLayout rootLayout, TextView titleText, TextView subtitleText,
                              FrameLayout contentFrame, AppCompatImageView iconImage,
                              TextView countText, TextView hintText) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.contentFrame = contentFrame;
        this.iconImage = iconImage;
        this.countText = countText;
        this.hintText = hintText;
    }

    @Override
    public final View getRoot() {
        return rootLayout;
    }

    public static ItemCounterBinding bind(View rootView) {
        int requiredId = 0;
        // Each lookup also casts the view it finds. A view of a different class under this ID
        // throws ClassCastException instead of the missing-view exception.
        TextView titleText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131362262);
        if (titleText == null) {
            requiredId = 2131362262;
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(requiredId)));
        }

        TextView subtitleText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131362263);
        if (subtitleText == null) {
            requiredId = 2131362263;
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(requiredId)));
        }

        // The root view itself doubles as the content frame.
        FrameLayout contentFrame = (FrameLayout) rootView;

        // A root that is not a FrameLayout has already failed the contentFrame cast above with
        // ClassCastException, before the icon, count and hint are searched.
        AppCompatImageView iconImage = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131363611);
        if (iconImage == null) {
            requiredId = 2131363611;
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(requiredId)));
        }

        TextView countText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131363612);
        if (countText == null) {
            requiredId = 2131363612;
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(requiredId)));
        }

        TextView hintText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131363613);
        if (hintText == null) {
            requiredId = 2131363613;
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(requiredId)));
        }

        // The first and fourth arguments are the same root view, so the constructor receives it
        // twice.
        return new ItemCounterBinding((FrameLayout) rootView, titleText, subtitleText, contentFrame,
                iconImage, countText, hintText);
    }
}
