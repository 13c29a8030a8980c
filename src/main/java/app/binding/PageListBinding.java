/*
 * Binds a list page under a CoordinatorLayout root: an EpoxyRecyclerView, a StatusLayout, a
 * FrameLayout container, a back-button image, a title text and a toolbar. bind checks seven
 * children in a fixed order and throws NullPointerException naming the first one not found. The
 * last check, for an AppBarLayout under R.id.topPanel, only verifies presence; no field stores it.
 * The constructor receives the six kept children in the same order they are looked up.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.fentalix.app.R;
import com.google.android.material.appbar.AppBarLayout;

import group.deny.app.widgets.StatusLayout;

public final class PageListBinding implements ViewBinding {

    public final CoordinatorLayout root;

    public final AppCompatImageView backButton;

    public final FrameLayout container;

    public final EpoxyRecyclerView list;

    public final StatusLayout statusLayout;

    public final TextView titleText;

    public final Toolbar toolbar;

    /**
     * Argument order matches bind's lookup order, list first and toolbar last.
     */
    public PageListBinding(CoordinatorLayout coordinatorLayout,
                           EpoxyRecyclerView epoxyRecyclerView, StatusLayout statusLayout,
                           FrameLayout frameLayout, AppCompatImageView appCompatImageView,
                           TextView textView, Toolbar toolbar) {
        this.root = coordinatorLayout;
        this.list = epoxyRecyclerView;
        this.statusLayout = statusLayout;
        this.container = frameLayout;
        this.backButton = appCompatImageView;
        this.titleText = textView;
        this.toolbar = toolbar;
    }

    @Override
    public final View getRoot() {
        return root;
    }

    public static PageListBinding bind(View view) {
        // i tracks the ID being searched, so the exception at the end names the first lookup that
        // returned null.
        int i = 2131361997;

        // Lookups search only the subtrees of view's children; a non-ViewGroup view makes this
        // first lookup return null and bind throw.
        EpoxyRecyclerView epoxyRecyclerView =
                (EpoxyRecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131361997);
        if (epoxyRecyclerView != null) {
            i = 2131361998;

            StatusLayout statusLayout =
                    (StatusLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131361998);
            if (statusLayout != null) {
                i = 2131362526;

                FrameLayout frameLayout = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131362526);
                if (frameLayout != null) {
                    i = 2131362527;

                    AppCompatImageView appCompatImageView =
                            (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131362527);
                    if (appCompatImageView != null) {
                        // The same ID is bound as countText in IconMenuBinding; here it is the
                        // page title.
                        i = 2131363070;

                        TextView textView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131363070);
                        if (textView != null) {
                            i = 2131363523;

                            Toolbar toolbar = (Toolbar) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131363523);
                            if (toolbar != null) {
                                // Unlike the other lookups, this ID is referenced by name from the
                                // R class. It is still stored in i first, so an absent app bar is
                                // named in the message.
                                i = R.id.topPanel;

                                // Presence-only: the AppBarLayout must exist, but no field holds
                                // it.
                                if (((AppBarLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.topPanel)) != null) {
                                    return new PageListBinding((CoordinatorLayout) view,
                                            epoxyRecyclerView, statusLayout, frameLayout, appCompatImageView,
                                            textView, toolbar);
                                }
                            }
                        }
                    }
                }
            }
        }

        // getResourceName turns i into the resource name shown in the message.
        throw new NullPointerException(
                "Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
