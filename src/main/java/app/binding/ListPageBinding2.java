/*
 * Binds a list page rooted in a CoordinatorLayout: a back image, a ScrollChildSwipeRefreshLayout,
 * a RecyclerView, a StatusLayout, three AppCompatTextViews and a toolbar, plus an AppBarLayout
 * that bind requires but does not keep. Lookups run in a fixed order, and the first absent view
 * ends bind with a NullPointerException naming its resource. Otherwise the root is cast and the
 * eight kept views go to the constructor, which stores them as final fields.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBindings;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.fentalix.app.R;
import com.google.android.material.appbar.AppBarLayout;
import com.fentalix.app.widgets.ScrollChildSwipeRefreshLayout;

import group.deny.app.widgets.StatusLayout;
import androidx.viewbinding.ViewBinding;

public final class ListPageBinding2 implements ViewBinding {
    @NonNull
    public final CoordinatorLayout rootView;

    @NonNull
    public final AppCompatImageView backView;

    @NonNull
    public final ScrollChildSwipeRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final StatusLayout statusLayout;

    @NonNull
    public final AppCompatTextView leftTextView;

    @NonNull
    public final AppCompatTextView centerTextView;

    @NonNull
    public final AppCompatTextView rightTextView;

    @NonNull
    public final Toolbar toolbar;

    /**
     * leftTextView, centerTextView and rightTextView share a type and are matched by position
     * only; the call in bind passes them in that order, and a swap would still compile.
     */
    public ListPageBinding2(@NonNull CoordinatorLayout rootView,
            @NonNull AppCompatImageView backView,
            @NonNull ScrollChildSwipeRefreshLayout refreshLayout,
            @NonNull RecyclerView recyclerView, @NonNull StatusLayout statusLayout,
            @NonNull AppCompatTextView leftTextView, @NonNull AppCompatTextView centerTextView,
            @NonNull AppCompatTextView rightTextView,
            @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.backView = backView;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
        this.statusLayout = statusLayout;
        this.leftTextView = leftTextView;
        this.centerTextView = centerTextView;
        this.rightTextView = rightTextView;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ListPageBinding2 bind(@NonNull View rootView) {
        // id is set before each lookup, so leaving the block early reports the missing view.
        int id;
        // Example: if backView is present but no descendant has the refresh layout's id, the
        // second check breaks with id holding that id; the message names its resource, and the
        // list, status and text views are never looked up.
        missingId: {
            id = 2131361903;
            AppCompatImageView backView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (backView == null) {
                break missingId;
            }

            id = 2131362167;
            // The cast assumes the view with this id is a ScrollChildSwipeRefreshLayout; a view of
            // another class there throws ClassCastException, not the missing-view error.
            ScrollChildSwipeRefreshLayout refreshLayout = (ScrollChildSwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = 2131362168;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = 2131362169;
            StatusLayout statusLayout = (StatusLayout) ViewBindings.findChildViewById(rootView, id);
            if (statusLayout == null) {
                break missingId;
            }

            id = 2131362178;
            AppCompatTextView leftTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (leftTextView == null) {
                break missingId;
            }

            id = 2131362179;
            AppCompatTextView centerTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (centerTextView == null) {
                break missingId;
            }

            id = 2131362180;
            AppCompatTextView rightTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (rightTextView == null) {
                break missingId;
            }

            id = 2131363523;
            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.topPanel;
            // The app bar is only checked for presence; its reference is dropped once the check
            // passes.
            AppBarLayout topPanel = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
            if (topPanel == null) {
                break missingId;
            }

            // Reached after all nine checks succeed; a root that is not a CoordinatorLayout fails
            // the cast with ClassCastException.
            return new ListPageBinding2((CoordinatorLayout) rootView, backView, refreshLayout,
            recyclerView, statusLayout, leftTextView, centerTextView, rightTextView, toolbar);
        }
        // The resource name is resolved only on the failure path, so a successful bind does no
        // name lookups.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
