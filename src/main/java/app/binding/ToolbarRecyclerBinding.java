/*
 * Binds a CoordinatorLayout root holding an EpoxyRecyclerView, a SwipeRefreshLayout, a
 * StatusLayout, a Toolbar and an AppBarLayout. bind finds them by resource ID in that order. It
 * stores the first four alongside the root and only checks the last. The first missing view stops
 * the chain and is named in a NullPointerException.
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

import group.deny.app.widgets.StatusLayout;
import androidx.viewbinding.ViewBinding;

public final class ToolbarRecyclerBinding implements ViewBinding {

    public final CoordinatorLayout rootView;

    public final EpoxyRecyclerView recyclerView;

    public final SwipeRefreshLayout refreshLayout;

    public final StatusLayout statusLayout;

    public final Toolbar toolbar;

    public ToolbarRecyclerBinding(CoordinatorLayout rootView, EpoxyRecyclerView recyclerView, SwipeRefreshLayout refreshLayout, StatusLayout statusLayout, Toolbar toolbar) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.statusLayout = statusLayout;
        this.toolbar = toolbar;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    public static ToolbarRecyclerBinding bind(View rootView) {
        // id2 runs ahead of each lookup, so a layout lacking only the toolbar fails with
        // 2131363523 in the message even though the three views before it were found.
        int id2 = 2131362581;
        EpoxyRecyclerView epoxyRecyclerView = (EpoxyRecyclerView)ViewBindings.findChildViewById(rootView, 2131362581);
        if (epoxyRecyclerView != null) {
            id2 = 2131362582;
            SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout)ViewBindings.findChildViewById(rootView, 2131362582);
            if (swipeRefreshLayout != null) {
                id2 = 2131362583;
                StatusLayout statusLayout = (StatusLayout)ViewBindings.findChildViewById(rootView, 2131362583);
                if (statusLayout != null) {
                    id2 = 2131363523;
                    Toolbar toolbar = (Toolbar)ViewBindings.findChildViewById(rootView, 2131363523);
                    if (toolbar != null) {
                        // The AppBarLayout is found through R.id.topPanel; it is required, but no
                        // field holds it.
                        id2 = R.id.topPanel;
                        if ((AppBarLayout)ViewBindings.findChildViewById(rootView, R.id.topPanel) != null) {
                            // The root cast to CoordinatorLayout comes last, so a wrong root type
                            // surfaces as ClassCastException only after every child was found.
                            return new ToolbarRecyclerBinding((CoordinatorLayout)rootView, epoxyRecyclerView, swipeRefreshLayout, statusLayout, toolbar);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id2)));
    }
}
