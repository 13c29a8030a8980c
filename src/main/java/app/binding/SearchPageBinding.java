/*
 * Binds a search page whose root is a FrameLayout to typed fields. bind looks up eleven required
 * descendants by numeric ID in a fixed order, casts each to its widget type, and passes nine of
 * them with the root to the constructor. The two LinearLayoutCompat views are only checked for
 * presence. The first absent view ends binding with a NullPointerException that names its
 * resource. A root that is not a FrameLayout fails the final cast, which runs after all lookups
 * pass.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import group.deny.app.widgets.StatusLayout;

import androidx.viewbinding.ViewBinding;

public final class SearchPageBinding implements ViewBinding {
    public final FrameLayout rootLayout;

    /**
     * Typed as a plain RecyclerView rather than an EpoxyRecyclerView as in the list bindings. The
     * cast in bind accepts any RecyclerView subclass.
     */
    public final RecyclerView recyclerView;
    public final AppCompatTextView titleView;
    /**
     * This content frame is a descendant found by its own ID, unlike in ItemCounterBinding, where
     * the content frame is the root itself.
     */
    public final FrameLayout contentFrame;
    /**
     * panelLayout and searchBar are both ConstraintLayouts, told apart only by their lookup IDs.
     */
    public final ConstraintLayout panelLayout;
    public final AppCompatEditText searchInput;
    public final AppCompatImageView searchIcon;
    public final ConstraintLayout searchBar;
    public final StatusLayout statusLayout;
    public final AppCompatTextView emptyText;

    /**
     * Stores the ten references without checks; bind is what guarantees none is null.
     */
    public SearchPageBinding(FrameLayout rootLayout, RecyclerView recyclerView, AppCompatTextView titleView,
                             FrameLayout contentFrame, ConstraintLayout panelLayout,
                             AppCompatEditText searchInput, AppCompatImageView searchIcon,
                             ConstraintLayout searchBar, StatusLayout statusLayout,
                             AppCompatTextView emptyText) {
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
        this.titleView = titleView;
        this.contentFrame = contentFrame;
        this.panelLayout = panelLayout;
        this.searchInput = searchInput;
        this.searchIcon = searchIcon;
        this.searchBar = searchBar;
        this.statusLayout = statusLayout;
        this.emptyText = emptyText;
    }

    @Override
    public final View getRoot() {
        return rootLayout;
    }

    public static SearchPageBinding bind(View rootView) {
        int requiredId = 0;
        // findChildViewById looks only below the root. A null result for this view or any later
        // one stops binding before the constructor runs.
        RecyclerView recyclerView = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131362166);
        if (recyclerView == null) {
            requiredId = 2131362166;
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(requiredId)));
        }

        AppCompatTextView titleView = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131362171);
        if (titleView == null) {
            requiredId = 2131362171;
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(requiredId)));
        }

        FrameLayout contentFrame = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131362594);
        if (contentFrame == null) {
            requiredId = 2131362594;
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(requiredId)));
        }

        ConstraintLayout panelLayout = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131362644);
        if (panelLayout == null) {
            requiredId = 2131362644;
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(requiredId)));
        }

        // Required but not kept: this LinearLayoutCompat and the next one are verified and then
        // dropped, so callers cannot reach them through the binding.
        LinearLayoutCompat titleBar = (LinearLayoutCompat) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131362785);
        if (titleBar == null) {
            requiredId = 2131362785;
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(requiredId)));
        }

        LinearLayoutCompat searchToolbar = (LinearLayoutCompat) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131362787);
        if (searchToolbar == null) {
            requiredId = 2131362787;
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(requiredId)));
        }

        // The input is cast to AppCompatEditText, so a view of another class under this ID throws
        // ClassCastException instead of the missing-view error.
        AppCompatEditText searchInput = (AppCompatEditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131363158);
        if (searchInput == null) {
            requiredId = 2131363158;
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(requiredId)));
        }

        AppCompatImageView searchIcon = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131363159);
        if (searchIcon == null) {
            requiredId = 2131363159;
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(requiredId)));
        }

        ConstraintLayout searchBar = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131363160);
        if (searchBar == null) {
            requiredId = 2131363160;
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(requiredId)));
        }

        // There is a single StatusLayout here, stored as statusLayout, unlike the separate error
        // and empty layouts in ListPageBinding.
        StatusLayout statusLayout = (StatusLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131363436);
        if (statusLayout == null) {
            requiredId = 2131363436;
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(requiredId)));
        }

        // Checked last, so it is named in the error only when all ten earlier views are present.
        AppCompatTextView emptyText = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131363575);
        if (emptyText == null) {
            requiredId = 2131363575;
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(requiredId)));
        }

        // The arguments follow the lookup order, minus the two dropped LinearLayoutCompat views.
        return new SearchPageBinding((FrameLayout) rootView, recyclerView, titleView, contentFrame,
                panelLayout, searchInput, searchIcon, searchBar, statusLayout, emptyText);
    }
}
