/*
 * Binds a CoordinatorLayout-rooted screen holding an inner ConstraintLayout, a ShapeableImageView,
 * a TextView, an ImageView, a ListView, a swipe-refresh wrapper and a StatusLayout. bind looks up
 * eleven ids in a fixed order and builds the binding only when all eleven are found. Of these, two
 * TextViews, one ImageView and the AppBarLayout are checked for presence only and get no field.
 * The first absent id stops the walk, and its resource name goes into the thrown exception.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.fentalix.app.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.fentalix.app.widgets.ScrollChildSwipeRefreshLayout;

import group.deny.app.widgets.StatusLayout;

import androidx.viewbinding.ViewBinding;

public final class MainScreenBinding2 implements ViewBinding {
    public final CoordinatorLayout rootView;

    public final ConstraintLayout contentLayout;
    public final ShapeableImageView bannerImage;
    public final TextView titleText;
    public final ImageView iconImage;
    public final ListView listView;
    public final ScrollChildSwipeRefreshLayout refreshLayout;
    public final StatusLayout statusLayout;

    public MainScreenBinding2(CoordinatorLayout rootView, ConstraintLayout contentLayout,
        ShapeableImageView bannerImage, TextView titleText, ImageView iconImage,
        ListView listView, ScrollChildSwipeRefreshLayout refreshLayout,
        StatusLayout statusLayout) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.bannerImage = bannerImage;
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.listView = listView;
        this.refreshLayout = refreshLayout;
        this.statusLayout = statusLayout;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static MainScreenBinding2 bind(View rootView) {
        // Each required child is looked up in turn; the first missing id is reported below.
        int id;
        missingId: {
            // Presence-only check: this TextView and the next one must exist for bind to succeed,
            // but neither is stored.
            id = 2131362058;
            if ((TextView) ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = 2131362190;
            if ((TextView) ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = 2131362317;
            ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }
            id = 2131362635;
            // Locals map to fields as follows: ivBackdrop becomes bannerImage, tvTitle titleText,
            // imgBack iconImage, and mangaList listView.
            ShapeableImageView ivBackdrop = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivBackdrop == null) {
                break missingId;
            }
            id = 2131362636;
            TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }
            id = 2131362637;
            ImageView imgBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgBack == null) {
                break missingId;
            }
            id = 2131362638;
            ListView mangaList = (ListView) ViewBindings.findChildViewById(rootView, id);
            if (mangaList == null) {
                break missingId;
            }
            id = 2131362639;
            // The cast requires the view with this id to be a ScrollChildSwipeRefreshLayout or a
            // subclass; a view of any other class throws ClassCastException rather than being
            // reported as missing.
            ScrollChildSwipeRefreshLayout refreshLayout = (ScrollChildSwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }
            id = 2131362640;
            StatusLayout statusLayout = (StatusLayout) ViewBindings.findChildViewById(rootView, id);
            if (statusLayout == null) {
                break missingId;
            }
            id = 2131362732;
            // Another presence-only check; this ImageView is required but not kept.
            if ((ImageView) ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            // This id comes from the R class rather than a literal. The AppBarLayout is required
            // but not stored, and as the last lookup its absence is reported only if all ten
            // earlier views were found.
            id = R.id.topPanel;
            if ((AppBarLayout) ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }

            // The root is cast to CoordinatorLayout only here, after every lookup has succeeded;
            // any other root type throws ClassCastException.
            return new MainScreenBinding2((CoordinatorLayout) rootView, contentLayout, ivBackdrop, tvTitle, imgBack,
                    mangaList, refreshLayout, statusLayout);
        }
        // getResourceName throws Resources.NotFoundException for an id unknown to these resources,
        // which would replace the missing-view message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
