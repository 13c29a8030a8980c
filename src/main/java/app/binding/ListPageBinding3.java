/*
 * Binds a list page whose root is a CoordinatorLayout, exposing a recycler list, a pull-to-refresh
 * container, a status layout and a toolbar as final fields. bind requires each of these, plus an
 * app bar under a symbolic ID, to be present below the root. It checks them in a fixed order and
 * reports the first missing one through a NullPointerException built from its resource name.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBindings;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.fentalix.app.R;
import com.google.android.material.appbar.AppBarLayout;

import androidx.viewbinding.ViewBinding;
import group.deny.app.widgets.StatusLayout;

public final class ListPageBinding3 implements ViewBinding {
    /**
     * Typed as CoordinatorLayout, so bind's cast fails with ClassCastException if the inflated
     * root is any other view group.
     */
    public final CoordinatorLayout rootView;
    public final EpoxyRecyclerView recyclerView;
    public final SwipeRefreshLayout refreshLayout;
    public final StatusLayout statusLayout;
    public final Toolbar toolbar;

    @Override
    public final View getRoot() {
        return rootView;
    }

    public ListPageBinding3(final CoordinatorLayout rootView,
                     final EpoxyRecyclerView recyclerView,
                     final SwipeRefreshLayout refreshLayout,
                     final StatusLayout statusLayout,
                     final Toolbar toolbar) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.statusLayout = statusLayout;
        this.toolbar = toolbar;
    }

    public static ListPageBinding3 bind(View rootView) {
        int id;
        // A missing required child view leaves the block and ends in the exception below.
        missingId:
        {
            // id holds each ID just before its lookup, so the error path always reports the view
            // that was not found.
            id = 2131362873;
            EpoxyRecyclerView recyclerView = (EpoxyRecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = 2131362876;
            SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = 2131362877;
            StatusLayout statusLayout = (StatusLayout) ViewBindings.findChildViewById(rootView, id);
            if (statusLayout == null) {
                break missingId;
            }

            id = 2131363523;
            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The app bar uses a symbolic R ID instead of a literal; its absence fails bind like
            // any other child.
            id = R.id.topPanel;
            AppBarLayout topPanel = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
            if (topPanel == null) {
                break missingId;
            }

            // Reached only after all five lookups returned non-null; the root cast follows those
            // checks.
            return new ListPageBinding3((CoordinatorLayout) rootView, recyclerView, refreshLayout,
                    statusLayout, toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
