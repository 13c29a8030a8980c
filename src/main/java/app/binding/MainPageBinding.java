/*
 * Binds a main screen whose root is a CoordinatorLayout. bind verifies seven views by numeric ID
 * plus an app bar with R.id.topPanel, and keeps five of them: three FrameLayouts, a title TextView
 * and the toolbar. The first two lookups, a TextView and an ImageView, only check that those views
 * exist, and so does the app bar check. Checks run in order, and the first missing view stops
 * binding with a NullPointerException that carries its resource name.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.fentalix.app.R;
import com.google.android.material.appbar.AppBarLayout;

import androidx.viewbinding.ViewBinding;

public final class MainPageBinding implements ViewBinding {
    public final CoordinatorLayout rootLayout;

    /**
     * headerFrame, bodyFrame and footerFrame are all FrameLayouts. They differ only in the
     * resource ID each was found under in bind.
     */
    public final FrameLayout headerFrame;
    public final FrameLayout bodyFrame;
    public final TextView titleText;
    public final FrameLayout footerFrame;
    public final Toolbar toolbar;

    public MainPageBinding(CoordinatorLayout rootLayout, FrameLayout headerFrame,
                           FrameLayout bodyFrame, TextView titleText, FrameLayout footerFrame,
                           Toolbar toolbar) {
        this.rootLayout = rootLayout;
        this.headerFrame = headerFrame;
        this.bodyFrame = bodyFrame;
        this.titleText = titleText;
        this.footerFrame = footerFrame;
        this.toolbar = toolbar;
    }

    @Override
    public final View getRoot() {
        return rootLayout;
    }

    public static MainPageBinding bind(View rootView) {
        int requiredId = 0;
        // Looked up only to require that the layout contains it. The result is not passed to the
        // constructor, so callers cannot reach this view through the binding.
        TextView searchButton = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131361822);
        if (searchButton == null) {
            requiredId = 2131361822;
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(requiredId)));
        }

        // Like the TextView above, this ImageView is required but not kept.
        ImageView userButton = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131361823);
        if (userButton == null) {
            requiredId = 2131361823;
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(requiredId)));
        }

        FrameLayout headerFrame = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131361824);
        if (headerFrame == null) {
            requiredId = 2131361824;
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(requiredId)));
        }

        FrameLayout bodyFrame = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131361825);
        if (bodyFrame == null) {
            requiredId = 2131361825;
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(requiredId)));
        }

        TextView titleText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131361826);
        if (titleText == null) {
            requiredId = 2131361826;
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(requiredId)));
        }

        // Reordering these lookups does not change the result for a complete layout. It only
        // changes which view is named when several are missing.
        FrameLayout footerFrame = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131362198);
        if (footerFrame == null) {
            requiredId = 2131362198;
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(requiredId)));
        }

        Toolbar toolbar = (Toolbar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131363523);
        if (toolbar == null) {
            requiredId = 2131363523;
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(requiredId)));
        }

        // requiredId is set from R.id.topPanel before the search, because the null branch below
        // does not assign it.
        requiredId = R.id.topPanel;
        AppBarLayout topPanel = (AppBarLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.topPanel);
        if (topPanel == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(requiredId)));
        }

        // The root is cast to CoordinatorLayout only after all eight checks pass; a different root
        // type throws ClassCastException here.
        return new MainPageBinding((CoordinatorLayout) rootView, headerFrame, bodyFrame, titleText,
                footerFrame, toolbar);
    }
}
