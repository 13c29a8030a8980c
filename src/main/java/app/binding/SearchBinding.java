/*
 * Binds a search page under a CoordinatorLayout root: a FrameLayout container, a result list, an
 * AppCompatEditText input, an AppCompatImageView clear button and a toolbar. bind checks seven
 * children in a fixed order. Two of them, a MaterialCardView and the AppBarLayout under
 * R.id.topPanel, are required but only tested for presence. bind builds the binding when all seven
 * are found and otherwise throws naming the first missing ID.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.fentalix.app.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.card.MaterialCardView;

public final class SearchBinding implements ViewBinding {

    public final FrameLayout container;

    public final AppCompatImageView clearButton;

    public final EpoxyRecyclerView list;

    public final AppCompatEditText searchInput;

    public final Toolbar toolbar;

    public final CoordinatorLayout root;

    /**
     * Argument order matches bind's lookup order with the two presence-only views left out.
     */
    public SearchBinding(CoordinatorLayout coordinatorLayout, FrameLayout frameLayout,
                         EpoxyRecyclerView epoxyRecyclerView, AppCompatEditText appCompatEditText,
                         AppCompatImageView appCompatImageView, Toolbar toolbar) {
        this.root = coordinatorLayout;
        this.container = frameLayout;
        this.list = epoxyRecyclerView;
        this.searchInput = appCompatEditText;
        this.clearButton = appCompatImageView;
        this.toolbar = toolbar;
    }

    @Override
    public final View getRoot() {
        return root;
    }

    public static SearchBinding bind(View view) {
        // i tracks the ID being searched, so the message at the end names the first lookup that
        // returned null.
        int i = 2131362187;

        FrameLayout frameLayout = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131362187);
        if (frameLayout != null) {
            i = 2131363234;

            // Presence-only: the MaterialCardView must exist but no field keeps it. For example,
            // without it bind stops here and reports 2131363234, even though the list and input
            // might exist.
            if (((MaterialCardView) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131363234)) != null) {
                i = 2131363238;

                EpoxyRecyclerView epoxyRecyclerView =
                        (EpoxyRecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(view,
                                2131363238);
                if (epoxyRecyclerView != null) {
                    i = 2131363286;

                    // The input is cast to AppCompatEditText; a plain view of another class with
                    // this ID throws ClassCastException.
                    AppCompatEditText appCompatEditText =
                            (AppCompatEditText) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131363286);
                    if (appCompatEditText != null) {
                        i = 2131363288;

                        AppCompatImageView appCompatImageView =
                                (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131363288);
                        if (appCompatImageView != null) {
                            i = 2131363523;

                            Toolbar toolbar = (Toolbar) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131363523);
                            if (toolbar != null) {
                                i = R.id.topPanel;

                                // Last required check, by R.id.topPanel, for presence only.
                                if (((AppBarLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.topPanel)) != null) {
                                    // Reached only when all seven lookups succeeded; the root cast
                                    // comes after them.
                                    return new SearchBinding((CoordinatorLayout) view,
                                            frameLayout, epoxyRecyclerView, appCompatEditText, appCompatImageView,
                                            toolbar);
                                }
                            }
                        }
                    }
                }
            }
        }

        // Built from i, so it names the resource of the first child not found.
        throw new NullPointerException(
                "Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
