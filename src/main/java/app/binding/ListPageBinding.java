/*
 * Binds a list page with pull-to-refresh whose root is a CoordinatorLayout. bind first binds an
 * included header through ChapterGridItemBinding. It then resolves a recycler, a
 * ScrollChildSwipeRefreshLayout, two StatusLayouts stored as errorLayout and emptyLayout, and a
 * toolbar, and finally checks for an app bar with R.id.topPanel. Every view is required, and a
 * missing one raises a NullPointerException that names its resource. The header's own binding is
 * nested inside this one, so header children are reached through headerLayout.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.fentalix.app.R;
import com.google.android.material.appbar.AppBarLayout;
import com.fentalix.app.widgets.ScrollChildSwipeRefreshLayout;

import group.deny.app.widgets.StatusLayout;

import androidx.viewbinding.ViewBinding;

public final class ListPageBinding implements ViewBinding {
    public final CoordinatorLayout rootLayout;

    /**
     * Holds a nested binding for the included header, made by ChapterGridItemBinding.bind, rather
     * than a plain view reference.
     */
    public final ChapterGridItemBinding headerLayout;
    public final EpoxyRecyclerView recyclerView;
    public final ScrollChildSwipeRefreshLayout refreshLayout;
    public final StatusLayout errorLayout;
    public final StatusLayout emptyLayout;
    public final Toolbar toolbar;

    public ListPageBinding(CoordinatorLayout rootLayout, ChapterGridItemBinding headerLayout,
                           EpoxyRecyclerView recyclerView,
                           ScrollChildSwipeRefreshLayout refreshLayout,
                           StatusLayout errorLayout, StatusLayout emptyLayout,
                           Toolbar toolbar) {
        this.rootLayout = rootLayout;
        this.headerLayout = headerLayout;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.errorLayout = errorLayout;
        this.emptyLayout = emptyLayout;
        this.toolbar = toolbar;
    }

    @Override
    public final View getRoot() {
        return rootLayout;
    }

    public static ListPageBinding bind(View rootView) {
        int requiredId = 0;
        // The header is fetched as a plain View and passed to ChapterGridItemBinding.bind. Any
        // exception from that call leaves this method before the remaining views are searched.
        View headerIncluded = androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131362554);
        if (headerIncluded == null) {
            requiredId = 2131362554;
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(requiredId)));
        }
        ChapterGridItemBinding headerLayout =
                ChapterGridItemBinding.bind(headerIncluded);

        EpoxyRecyclerView recyclerView = (EpoxyRecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131362848);
        if (recyclerView == null) {
            requiredId = 2131362848;
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(requiredId)));
        }

        ScrollChildSwipeRefreshLayout refreshLayout = (ScrollChildSwipeRefreshLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131362849);
        if (refreshLayout == null) {
            requiredId = 2131362849;
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(requiredId)));
        }

        // The two StatusLayouts are bound under separate IDs, which keeps errorLayout and
        // emptyLayout distinct views.
        StatusLayout errorLayout = (StatusLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131362850);
        if (errorLayout == null) {
            requiredId = 2131362850;
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(requiredId)));
        }

        StatusLayout emptyLayout = (StatusLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131362851);
        if (emptyLayout == null) {
            requiredId = 2131362851;
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(requiredId)));
        }

        // The toolbar uses the same resource ID as in DetailListBinding and MainPageBinding, so
        // these layouts share that view ID.
        Toolbar toolbar = (Toolbar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131363523);
        if (toolbar == null) {
            requiredId = 2131363523;
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(requiredId)));
        }

        // The app bar is required but only checked; it is not kept in the binding.
        requiredId = R.id.topPanel;
        AppBarLayout topPanel = (AppBarLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.topPanel);
        if (topPanel == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(requiredId)));
        }

        // The root is cast to CoordinatorLayout only after every lookup has passed.
        return new ListPageBinding((CoordinatorLayout) rootView, headerLayout, recyclerView,
                refreshLayout, errorLayout, emptyLayout, toolbar);
    }
}
