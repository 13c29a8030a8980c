/*
 * Binds a refreshable list page that adds a header and an empty-state text. Under a
 * CoordinatorLayout root it holds a LinearLayoutCompat header, the list, an AppCompatTextView, a
 * status layout, a swipe-refresh layout and a toolbar. bind checks seven children in a fixed order
 * and keeps six, builds the binding only when all seven are found, and otherwise throws naming the
 * first missing ID. The AppBarLayout under R.id.topPanel is checked last and only for presence.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.fentalix.app.R;
import com.google.android.material.appbar.AppBarLayout;

import group.deny.app.widgets.StatusLayout;

public final class RefreshListHeaderBinding implements ViewBinding {

    public final AppCompatTextView emptyText;

    public final LinearLayoutCompat header;

    public final EpoxyRecyclerView list;

    public final StatusLayout statusLayout;

    public final SwipeRefreshLayout refreshLayout;

    public final Toolbar toolbar;

    public final CoordinatorLayout root;

    /**
     * Parameter order differs from both field order and lookup order: the empty text comes first,
     * the root fourth and the status layout last. bind passes the arguments in this order, and
     * reordering them breaks the mapping.
     */
    public RefreshListHeaderBinding(AppCompatTextView textView,
                                    LinearLayoutCompat linearLayoutCompat, Toolbar toolbar,
                                    CoordinatorLayout coordinatorLayout, SwipeRefreshLayout refreshLayout,
                                    EpoxyRecyclerView epoxyRecyclerView, StatusLayout statusLayout) {
        this.root = coordinatorLayout;
        this.header = linearLayoutCompat;
        this.list = epoxyRecyclerView;
        this.emptyText = textView;
        this.statusLayout = statusLayout;
        this.refreshLayout = refreshLayout;
        this.toolbar = toolbar;
    }

    @Override
    public final View getRoot() {
        return root;
    }

    public static RefreshListHeaderBinding bind(View view) {
        // The header is looked up first, so if it is absent the message names it even when other
        // children are also absent.
        int i = 2131362469;

        LinearLayoutCompat linearLayoutCompat =
                (LinearLayoutCompat) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131362469);
        if (linearLayoutCompat != null) {
            i = 2131363176;

            EpoxyRecyclerView epoxyRecyclerView =
                    (EpoxyRecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131363176);
            if (epoxyRecyclerView != null) {
                i = 2131363263;

                // The empty-text view is required: bind fails if it is absent, even though the
                // constructor stores it only as emptyText.
                AppCompatTextView textView =
                        (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131363263);
                if (textView != null) {
                    i = 2131363436;

                    StatusLayout statusLayout =
                            (StatusLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131363436);
                    if (statusLayout != null) {
                        i = 2131363476;

                        // This swipe-refresh ID, 2131363476, is not the one RefreshListBinding
                        // uses, so the two bindings need different layouts.
                        SwipeRefreshLayout swipeRefreshLayout =
                                (SwipeRefreshLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131363476);
                        if (swipeRefreshLayout != null) {
                            i = 2131363523;

                            Toolbar toolbar = (Toolbar) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131363523);
                            if (toolbar != null) {
                                i = R.id.topPanel;

                                // Presence-only: the app bar must exist but is not stored.
                                if (((AppBarLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.topPanel)) != null) {
                                    // Reached only after all seven lookups return non-null; the
                                    // root is cast to CoordinatorLayout here.
                                    return new RefreshListHeaderBinding(textView,
                                            linearLayoutCompat, toolbar, (CoordinatorLayout) view,
                                            swipeRefreshLayout, epoxyRecyclerView, statusLayout);
                                }
                            }
                        }
                    }
                }
            }
        }

        // i names the first failed lookup; getResourceName turns it into a readable resource name.
        throw new NullPointerException(
                "Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
