/*
 * Binds a CoordinatorLayout screen with a Toolbar and three included panels. Each panel is wrapped
 * in its own binding by passing the found child to that binding's bind method. Lookups and nested
 * binds alternate: each panel is bound as soon as it is found, before the next id is checked. The
 * AppBarLayout under R.id.topPanel is required but not stored.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBindings;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.fentalix.app.R;
import com.google.android.material.appbar.AppBarLayout;

import androidx.viewbinding.ViewBinding;

public final class ToolbarPanelBinding2 implements ViewBinding {
    public final CoordinatorLayout rootView;

    public final EmailSettingsBinding2 headerPanel;
    public final ProgressFormBinding infoPanel;
    public final Toolbar toolbar;
    public final EmailPinBinding footerPanel;

    public ToolbarPanelBinding2(CoordinatorLayout rootView, EmailSettingsBinding2 headerPanel,
        ProgressFormBinding infoPanel, Toolbar toolbar, EmailPinBinding footerPanel) {
        this.rootView = rootView;
        this.headerPanel = headerPanel;
        this.infoPanel = infoPanel;
        this.toolbar = toolbar;
        this.footerPanel = footerPanel;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static ToolbarPanelBinding2 bind(View rootView) {
        // Each required child is looked up in turn; the first missing id is reported below.
        int id;
        missingId: {
            id = 2131362645;
            View headerPanel = ViewBindings.findChildViewById(rootView, id);
            if (headerPanel == null) {
                break missingId;
            }
            // Nothing here catches exceptions, so any exception from this nested bind propagates
            // unchanged and ends the walk before infoPanel is looked up.
            EmailSettingsBinding2 binding_headerPanel = EmailSettingsBinding2.bind(headerPanel);

            id = 2131363341;
            View infoPanel = ViewBindings.findChildViewById(rootView, id);
            if (infoPanel == null) {
                break missingId;
            }
            ProgressFormBinding binding_infoPanel = ProgressFormBinding.bind(infoPanel);

            id = 2131363523;
            // The cast requires the androidx Toolbar class; a view of another class with this id
            // throws ClassCastException.
            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // Checked after the toolbar and before the footer panel, for presence only.
            id = R.id.topPanel;
            if ((AppBarLayout) ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }

            id = 2131363644;
            View footerPanel = ViewBindings.findChildViewById(rootView, id);
            if (footerPanel == null) {
                break missingId;
            }
            // The footer is bound last, so its nested bind runs only when every other required
            // view is present.
            EmailPinBinding binding_footerPanel = EmailPinBinding.bind(footerPanel);

            // The root cast to CoordinatorLayout happens only after all lookups and all three
            // nested binds have finished.
            return new ToolbarPanelBinding2((CoordinatorLayout) rootView, binding_headerPanel, binding_infoPanel,
                    toolbar, binding_footerPanel);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
