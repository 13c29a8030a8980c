/*
 * Binds a list screen whose root is a CoordinatorLayout. bind finds a recycler, a StatusLayout and
 * a toolbar by ID, then checks that an AppBarLayout with R.id.topPanel exists, and builds the
 * binding from the root plus the first three. Every lookup is required, and a missing view fails
 * fast with a NullPointerException that names its resource. The app bar is only checked and is not
 * stored, so callers can reach the toolbar and the recycler through this class but not the
 * AppBarLayout.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.fentalix.app.R;
import com.google.android.material.appbar.AppBarLayout;

import group.deny.app.widgets.StatusLayout;

import androidx.viewbinding.ViewBinding;

public final class DetailListBinding implements ViewBinding {
    public final CoordinatorLayout rootLayout;

    public final EpoxyRecyclerView recyclerView;
    public final StatusLayout statusLayout;
    public final Toolbar toolbar;

    public DetailListBinding(CoordinatorLayout rootLayout, EpoxyRecyclerView recyclerView,
                             StatusLayout statusLayout, Toolbar toolbar) {
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
        this.statusLayout = statusLayout;
        this.toolbar = toolbar;
    }

    @Override
    public final View getRoot() {
        return rootLayout;
    }

    public static DetailListBinding bind(View rootView) {
        int requiredId = 0;
        EpoxyRecyclerView recyclerView = (EpoxyRecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131363023);
        if (recyclerView == null) {
            requiredId = 2131363023;
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(requiredId)));
        }

        StatusLayout statusLayout = (StatusLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131363025);
        if (statusLayout == null) {
            requiredId = 2131363025;
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(requiredId)));
        }

        Toolbar toolbar = (Toolbar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131363523);
        if (toolbar == null) {
            requiredId = 2131363523;
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(requiredId)));
        }

        // This ID comes from R.id.topPanel. requiredId is assigned before the search so that the
        // null branch below can name this view in its message.
        requiredId = R.id.topPanel;
        AppBarLayout topPanel = (AppBarLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.topPanel);
        if (topPanel == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(requiredId)));
        }

        // The cast requires the root to be a CoordinatorLayout. topPanel has passed its presence
        // check and is left out here.
        return new DetailListBinding((CoordinatorLayout) rootView, recyclerView, statusLayout, toolbar);
    }
}
