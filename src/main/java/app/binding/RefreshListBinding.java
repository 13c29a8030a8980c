/*
 * Binds a refreshable list page under a CoordinatorLayout root: the list, a swipe-refresh layout,
 * a status layout and a toolbar. bind checks five children in order and throws naming the first
 * missing ID. The last check, an AppBarLayout under R.id.topPanel, is only tested for presence and
 * is not stored.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.fentalix.app.R;
import com.google.android.material.appbar.AppBarLayout;

import group.deny.app.widgets.StatusLayout;

public final class RefreshListBinding implements ViewBinding {

    public final EpoxyRecyclerView list;

    public final SwipeRefreshLayout refreshLayout;

    public final StatusLayout statusLayout;

    public final Toolbar toolbar;

    public final CoordinatorLayout root;

    /**
     * Argument order follows bind's lookup order: list, refresh layout, status layout, toolbar.
     */
    public RefreshListBinding(CoordinatorLayout coordinatorLayout,
                              EpoxyRecyclerView epoxyRecyclerView,
                              SwipeRefreshLayout refreshLayout, StatusLayout statusLayout,
                              Toolbar toolbar) {
        this.root = coordinatorLayout;
        this.list = epoxyRecyclerView;
        this.refreshLayout = refreshLayout;
        this.statusLayout = statusLayout;
        this.toolbar = toolbar;
    }

    @Override
    public final View getRoot() {
        return root;
    }

    public static RefreshListBinding bind(View view) {
        // The list and status-layout IDs are the same ones RefreshListHeaderBinding uses, but the
        // swipe-refresh ID differs, 2131363180 here against 2131363476 there, so one layout does
        // not satisfy both bindings.
        int i = 2131363176;

        EpoxyRecyclerView epoxyRecyclerView =
                (EpoxyRecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131363176);
        if (epoxyRecyclerView != null) {
            i = 2131363180;

            SwipeRefreshLayout swipeRefreshLayout =
                    (SwipeRefreshLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131363180);
            if (swipeRefreshLayout != null) {
                i = 2131363436;

                StatusLayout statusLayout =
                        (StatusLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131363436);
                if (statusLayout != null) {
                    i = 2131363523;

                    Toolbar toolbar = (Toolbar) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131363523);
                    if (toolbar != null) {
                        i = R.id.topPanel;

                        // Presence-only check for the app bar; no field keeps it.
                        if (((AppBarLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.topPanel)) != null) {
                            // Reached only when all five lookups succeeded; the root cast follows
                            // them.
                            return new RefreshListBinding((CoordinatorLayout) view,
                                    epoxyRecyclerView, swipeRefreshLayout, statusLayout, toolbar);
                        }
                    }
                }
            }
        }

        // Built from i, which at this point names the first child whose lookup returned null.
        throw new NullPointerException(
                "Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
