/*
 * Binds a small header layout. bind requires an icon and two text views under a ConstraintLayout
 * root, stores them, and records the root in two fields. ChapterPanelBinding builds two of these
 * for its embedded headers.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBindings;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ItemHeaderBinding2 implements ViewBinding {
    public final ConstraintLayout container;
    public final AppCompatImageView iconView;
    public final ConstraintLayout root;
    public final TextView subtitleView;
    public final TextView titleView;

    /**
     * root and container are separate parameters, but bind passes the same ConstraintLayout for
     * both.
     */
    public ItemHeaderBinding2(ConstraintLayout constraintLayout, AppCompatImageView appCompatImageView, TextView textView, TextView textView2, ConstraintLayout constraintLayout2) {
        this.root = constraintLayout;
        this.iconView = appCompatImageView;
        this.titleView = textView;
        this.subtitleView = textView2;
        this.container = constraintLayout2;
    }

    public static ItemHeaderBinding2 bind(View view) {
        ConstraintLayout root;
        int id = 0x7F0A036C;
        AppCompatImageView iconView = (AppCompatImageView)ViewBindings.findChildViewById(view, 0x7F0A036C);
        if(iconView != null) {
            id = 0x7F0A036D;
            TextView titleView = (TextView)ViewBindings.findChildViewById(view, 0x7F0A036D);
            if(titleView != null) {
                id = 0x7F0A036E;
                TextView subtitleView = (TextView)ViewBindings.findChildViewById(view, 0x7F0A036E);
                if(subtitleView != null) {
                    // Because root and container refer to the same view, a change made through
                    // either field affects that one layout.
                    root = (ConstraintLayout)view;
                    return new ItemHeaderBinding2(root, iconView, titleView, subtitleView, root);
                }
            }
        }

        // If, say, the icon is found but the title is not, id holds the title's ID. A caller such
        // as ChapterPanelBinding.bind receives this exception unchanged.
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
