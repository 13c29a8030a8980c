/*
 * Binds a detail-page layout under a ConstraintLayout root, exposing its containers, dividers,
 * icon, list and title text as final fields set once by the constructor. bind checks each required
 * child below the root in a fixed order. The shared local id carries the ID being tried, so the
 * labeled block can exit from any step to the one exception path, which reports that ID by
 * resource name. The class keeps no other state.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.fentalix.app.R;

import androidx.viewbinding.ViewBinding;

public final class DetailPageBinding implements ViewBinding {
    /**
     * Root of the bound layout, returned by getRoot; bind casts the given view to this type, so
     * the layout's root must be a ConstraintLayout.
     */
    public final ConstraintLayout rootView;
    public final ConstraintLayout contentLayout;

    public final View dividerView;
    public final ImageView iconImage;
    public final RecyclerView listView;
    public final FrameLayout frameLayout;
    public final ConstraintLayout layoutGroup;
    public final View dividerTwo;
    public final ConstraintLayout layoutThree;
    public final View dividerThree;
    public final ConstraintLayout layoutFour;
    public final View dividerFour;
    public final View dividerFive;
    public final TextView titleText;

    @Override
    public final View getRoot() {
        return rootView;
    }

    /**
     * Arguments are stored without checks. bind passes only views it has verified as non-null, but
     * a direct caller could pass nulls, and several parameters share a type, so swapped arguments
     * would compile.
     */
    public DetailPageBinding(final ConstraintLayout rootView, final ConstraintLayout contentLayout,
                      final View dividerView,
                      final ImageView iconImage, final RecyclerView listView,
                      final FrameLayout frameLayout, final ConstraintLayout layoutGroup,
                      final View dividerTwo, final ConstraintLayout layoutThree,
                      final View dividerThree, final ConstraintLayout layoutFour,
                      final View dividerFour,
                      final View dividerFive, final TextView titleText) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.dividerView = dividerView;
        this.iconImage = iconImage;
        this.listView = listView;
        this.frameLayout = frameLayout;
        this.layoutGroup = layoutGroup;
        this.dividerTwo = dividerTwo;
        this.layoutThree = layoutThree;
        this.dividerThree = dividerThree;
        this.layoutFour = layoutFour;
        this.dividerFour = dividerFour;
        this.dividerFive = dividerFive;
        this.titleText = titleText;
    }

    /**
     * Each step sets id, looks the view up under rootView, and breaks out on null. Because the
     * steps run in a fixed order, when several views are missing the first in that order is the
     * one reported. A child of the wrong type throws ClassCastException at its cast instead of the
     * NullPointerException.
     */
    public static DetailPageBinding bind(View rootView) {
        int id;
        // A missing required child view leaves the block and ends in the exception below.
        missingId:
        {
            // id is declared outside the block so that its last value survives the break and
            // reaches the error path.
            id = 2131361938;
            ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = 2131361939;
            View dividerView = ViewBindings.findChildViewById(rootView, id);
            if (dividerView == null) {
                break missingId;
            }

            id = 2131362125;
            ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = 2131362415;
            RecyclerView listView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (listView == null) {
                break missingId;
            }

            id = 2131362416;
            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (frameLayout == null) {
                break missingId;
            }

            id = 2131362502;
            ConstraintLayout layoutGroup = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutGroup == null) {
                break missingId;
            }

            id = 2131362503;
            View dividerTwo = ViewBindings.findChildViewById(rootView, id);
            if (dividerTwo == null) {
                break missingId;
            }

            id = R.id.icon;
            ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = 2131363179;
            ConstraintLayout layoutThree = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutThree == null) {
                break missingId;
            }

            id = 2131363181;
            View dividerThree = ViewBindings.findChildViewById(rootView, id);
            if (dividerThree == null) {
                break missingId;
            }

            id = 2131363182;
            ConstraintLayout layoutFour = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutFour == null) {
                break missingId;
            }

            id = 2131363205;
            View dividerFour = ViewBindings.findChildViewById(rootView, id);
            if (dividerFour == null) {
                break missingId;
            }

            id = 2131363302;
            View dividerFive = ViewBindings.findChildViewById(rootView, id);
            if (dividerFive == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = 2131363721;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded. The root cast happens here, after all
            // child checks, so a root of another type fails with ClassCastException only once the
            // children were found.
            return new DetailPageBinding((ConstraintLayout) rootView, contentLayout, dividerView,
                    iconImage, listView, frameLayout, layoutGroup, dividerTwo, layoutThree,
                    dividerThree, layoutFour, dividerFour, dividerFive, titleText);
        }
        // getResourceName turns the numeric ID into its package:type/entry name for the message;
        // it throws Resources.NotFoundException if the ID is not a known resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
