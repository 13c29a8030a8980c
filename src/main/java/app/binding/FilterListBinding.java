/*
 * Binds a filter list screen rooted in a CoordinatorLayout that holds two checkboxes, two
 * FrameLayouts, a ConstraintLayout, a RecyclerView, a StatusLayout and a toolbar. bind looks these
 * up in a fixed order and then also requires an AppBarLayout that it does not store. The first
 * missing view stops the search with a NullPointerException naming its resource. On success the
 * root is cast and passed in the seventh constructor slot.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBindings;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.fentalix.app.R;
import com.google.android.material.appbar.AppBarLayout;

import group.deny.app.widgets.StatusLayout;
import androidx.viewbinding.ViewBinding;

public final class FilterListBinding implements ViewBinding {
    @NonNull
    public final CoordinatorLayout rootView;

    @NonNull
    public final FrameLayout bottomPanel;

    @NonNull
    public final AppCompatCheckBox filterBox;

    @NonNull
    public final FrameLayout leftPanel;

    @NonNull
    public final AppCompatCheckBox selectAllBox;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final StatusLayout statusLayout;

    @NonNull
    public final Toolbar toolbar;

    /**
     * rootView is the seventh parameter rather than the first, and the two FrameLayouts and the
     * two checkboxes each form an adjacent same-typed pair, so the argument list in bind must
     * match this order exactly; a swap compiles and binds the wrong views.
     */
    public FilterListBinding(@NonNull FrameLayout leftPanel, @NonNull FrameLayout bottomPanel,
            @NonNull AppCompatCheckBox selectAllBox, @NonNull AppCompatCheckBox filterBox,
            @NonNull Toolbar toolbar, @NonNull ConstraintLayout contentLayout,
            @NonNull CoordinatorLayout rootView, @NonNull RecyclerView recyclerView,
            @NonNull StatusLayout statusLayout) {
        this.rootView = rootView;
        this.bottomPanel = bottomPanel;
        this.filterBox = filterBox;
        this.leftPanel = leftPanel;
        this.contentLayout = contentLayout;
        this.selectAllBox = selectAllBox;
        this.recyclerView = recyclerView;
        this.statusLayout = statusLayout;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static FilterListBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so leaving the block early reports the missing view.
        int id;
        // Example: when selectAllBox, recyclerView and statusLayout exist but filterBox does not,
        // the fourth check leaves with id equal to filterBox's id, so that resource is named and
        // the five later lookups are skipped.
        missingId: {
            id = 2131362318;
            AppCompatCheckBox selectAllBox = (AppCompatCheckBox) ViewBindings.findChildViewById(rootView, id);
            if (selectAllBox == null) {
                break missingId;
            }

            id = 2131362330;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = 2131362331;
            StatusLayout statusLayout = (StatusLayout) ViewBindings.findChildViewById(rootView, id);
            if (statusLayout == null) {
                break missingId;
            }

            id = 2131363303;
            AppCompatCheckBox filterBox = (AppCompatCheckBox) ViewBindings.findChildViewById(rootView, id);
            if (filterBox == null) {
                break missingId;
            }

            id = 2131363304;
            FrameLayout leftPanel = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (leftPanel == null) {
                break missingId;
            }

            id = 2131363306;
            ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = 2131363486;
            FrameLayout bottomPanel = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (bottomPanel == null) {
                break missingId;
            }

            id = 2131363523;
            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.topPanel;
            // The app bar must exist for bind to succeed, but the reference is discarded; a view
            // of another class under this id throws ClassCastException at the cast.
            AppBarLayout topPanel = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
            if (topPanel == null) {
                break missingId;
            }

            // Only reached after all nine checks pass; the CoordinatorLayout cast fails with
            // ClassCastException if the layout root has another class.
            return new FilterListBinding(leftPanel, bottomPanel, selectAllBox, filterBox, toolbar,
                    contentLayout, (CoordinatorLayout) rootView, recyclerView, statusLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
