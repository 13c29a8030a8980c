/*
 * Binds a MaterialCardView that contains a required title, icon and subtitle; bind throws an
 * exception naming the first of the three that is absent.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBinding;

public final class MaterialCardBinding implements ViewBinding {
    public final MaterialCardView root;
    public final ImageView iconView;
    public final TextView subtitleView;
    public final TextView titleView;

    public MaterialCardBinding(MaterialCardView materialCardView, TextView textView, ImageView imageView, TextView textView2) {
        this.root = materialCardView;
        this.titleView = textView;
        this.iconView = imageView;
        this.subtitleView = textView2;
    }

    public static MaterialCardBinding bind(View view) {
        int id = 0x7F0A0498;
        TextView titleView = (TextView)ViewBindings.findChildViewById(view, 0x7F0A0498);
        if(titleView != null) {
            id = 0x7F0A0499;
            ImageView iconView = (ImageView)ViewBindings.findChildViewById(view, 0x7F0A0499);
            if(iconView != null) {
                id = 0x7F0A049A;
                TextView subtitleView = (TextView)ViewBindings.findChildViewById(view, 0x7F0A049A);
                if(subtitleView != null) {
                    // The cast requires the view passed to bind to be the MaterialCardView itself,
                    // because the three children are looked up among its descendants.
                    return new MaterialCardBinding(((MaterialCardView) view), titleView, iconView, subtitleView);
                }
            }
        }

        // For example, with the title and icon present but no subtitle, id holds the subtitle's ID
        // when this runs.
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
