/*
 * Binds a list screen whose CoordinatorLayout root holds a RecyclerView, a
 * ScrollChildSwipeRefreshLayout, a StatusLayout, a title text and a toolbar. bind verifies each of
 * these, plus an AppBarLayout, in a fixed order and builds the holder only when none is missing.
 * Otherwise it throws an exception naming the first absent view. getRoot returns the coordinator.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBindings;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fentalix.app.R;
import com.google.android.material.appbar.AppBarLayout;
import com.fentalix.app.widgets.ScrollChildSwipeRefreshLayout;

import group.deny.app.widgets.StatusLayout;

public final class RecyclerPageBinding implements ViewBinding {
    public final CoordinatorLayout coordinatorLayout;
    public final RecyclerView recyclerView;
    public final ScrollChildSwipeRefreshLayout refreshLayout;
    public final StatusLayout statusLayout;
    public final AppCompatTextView titleText;
    public final Toolbar toolbar;

    /**
     * Parameter order differs from field order: the title and toolbar come first and the root
     * third, so positional arguments must follow this signature exactly.
     */
    public RecyclerPageBinding(AppCompatTextView titleText, Toolbar toolbar, CoordinatorLayout coordinatorLayout, RecyclerView recyclerView, ScrollChildSwipeRefreshLayout refreshLayout, StatusLayout statusLayout) {
        this.coordinatorLayout = coordinatorLayout;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.statusLayout = statusLayout;
        this.titleText = titleText;
        this.toolbar = toolbar;
    }

    /**
     * Nested checks stop at the first null. For example, with the recycler and refresh views
     * present but the StatusLayout missing, id holds 2131362434 when control reaches the throw.
     */
    public static RecyclerPageBinding bind(View rootView) {
        int id = 2131362432;
        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, 2131362432);
        if (recyclerView != null) {
            id = 2131362433;
            ScrollChildSwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, 2131362433);
            if (refreshLayout != null) {
                id = 2131362434;
                StatusLayout statusLayout = ViewBindings.findChildViewById(rootView, 2131362434);
                if (statusLayout != null) {
                    id = 2131362436;
                    AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, 2131362436);
                    if (titleText != null) {
                        // The toolbar ID matches the one MainLayoutBinding looks up; each bind
                        // searches only under the root it is given.
                        id = 2131363523;
                        Toolbar toolbar = ViewBindings.findChildViewById(rootView, 2131363523);
                        if (toolbar != null) {
                            id = R.id.topPanel;
                            AppBarLayout topPanel = ViewBindings.findChildViewById(rootView, R.id.topPanel);
                            if (topPanel != null) {
                                // The root cast happens last, after all six lookups; any other
                                // root type throws ClassCastException.
                                return new RecyclerPageBinding(titleText, toolbar, (CoordinatorLayout) rootView, recyclerView, refreshLayout, statusLayout);
                            }
                        }
                    }
                }
            }
        }
        // id names the lookup that returned null, or R.id.topPanel if only the app bar was
        // missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public View getRoot() {
        return coordinatorLayout;
    }
}
