/*
 * Binds a detail screen rooted in a CoordinatorLayout. bind checks for nineteen descendant views
 * by id, one after another, and throws a NullPointerException naming the first absent id; only
 * after every check passes does it build the binding. Ten of those views must be present but are
 * not kept, among them flagPanel, languagePanel, postTimePanel and the app bar. As a result, the
 * binding exposes only the action button, the icon, three panels, the toolbar and three text views
 * besides the root returned by getRoot.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBindings;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.fentalix.app.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;

public final class DetailPanelBinding implements ViewBinding {
    @NonNull
    public final CoordinatorLayout rootView;

    @NonNull
    public final MaterialButton actionButton;

    @NonNull
    public final AppCompatImageView iconView;

    @NonNull
    public final LinearLayout firstPanel;

    @NonNull
    public final LinearLayout secondPanel;

    @NonNull
    public final LinearLayout thirdPanel;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView labelView;

    @NonNull
    public final TextView valueView;

    @NonNull
    public final TextView footerView;

    /**
     * Takes three LinearLayouts and three TextViews in a row; because same-typed arguments are
     * matched only by position, the call in bind must keep the order firstPanel, secondPanel,
     * thirdPanel and labelView, valueView, footerView, since a swap would still compile.
     */
    public DetailPanelBinding(@NonNull CoordinatorLayout rootView,
            @NonNull MaterialButton actionButton, @NonNull AppCompatImageView iconView,
            @NonNull LinearLayout firstPanel, @NonNull LinearLayout secondPanel,
            @NonNull LinearLayout thirdPanel,
            @NonNull Toolbar toolbar, @NonNull TextView labelView,
            @NonNull TextView valueView, @NonNull TextView footerView) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.iconView = iconView;
        this.firstPanel = firstPanel;
        this.secondPanel = secondPanel;
        this.thirdPanel = thirdPanel;
        this.toolbar = toolbar;
        this.labelView = labelView;
        this.valueView = valueView;
        this.footerView = footerView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static DetailPanelBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so leaving the block early reports the missing view.
        int id;
        // Example: if actionButton is found but flagPanel is not, the second check breaks out with
        // id still set to flagPanel's id, the remaining seventeen lookups are skipped and the
        // exception text ends with that id's resource name.
        missingId: {
            id = 2131362064;
            MaterialButton actionButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = 2131362119;
            // This and the other unkept lookups still gate the result: a layout lacking any of
            // them makes bind throw even though no field would hold the view.
            RelativeLayout flagPanel = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (flagPanel == null) {
                break missingId;
            }

            id = 2131362120;
            RelativeLayout languagePanel = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (languagePanel == null) {
                break missingId;
            }

            id = 2131362121;
            RelativeLayout postTimePanel = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (postTimePanel == null) {
                break missingId;
            }

            id = 2131362595;
            AppCompatImageView channelFlagImageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (channelFlagImageView == null) {
                break missingId;
            }

            id = 2131362598;
            AppCompatImageView genreImageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (genreImageView == null) {
                break missingId;
            }

            id = 2131362601;
            AppCompatImageView noticeImageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (noticeImageView == null) {
                break missingId;
            }

            id = 2131362740;
            // iconView is the first stored view after six unkept lookups, so a layout missing both
            // noticeImageView and iconView reports noticeImageView.
            AppCompatImageView iconView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (iconView == null) {
                break missingId;
            }

            id = 2131362786;
            LinearLayout firstPanel = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (firstPanel == null) {
                break missingId;
            }

            id = 2131362789;
            LinearLayout secondPanel = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (secondPanel == null) {
                break missingId;
            }

            id = 2131362790;
            LinearLayout thirdPanel = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (thirdPanel == null) {
                break missingId;
            }

            id = 2131363523;
            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.topPanel;
            // The app bar is fetched through the R.id constant but checked the same way as the
            // literals and then dropped; a view of another class under this id throws
            // ClassCastException at the cast.
            AppBarLayout topPanel = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
            if (topPanel == null) {
                break missingId;
            }

            id = 2131363557;
            TextView flagValueView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (flagValueView == null) {
                break missingId;
            }

            id = 2131363558;
            // labelView and valueView sit between unkept text lookups, so which id the error names
            // depends on which of flagValueView, labelView, languageValueView and valueView is
            // absent first.
            TextView labelView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (labelView == null) {
                break missingId;
            }

            id = 2131363573;
            TextView languageValueView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (languageValueView == null) {
                break missingId;
            }

            id = 2131363574;
            TextView valueView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (valueView == null) {
                break missingId;
            }

            id = 2131363594;
            TextView flagTitleView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (flagTitleView == null) {
                break missingId;
            }

            id = 2131363595;
            TextView footerView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (footerView == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the inflated root is not a
            // CoordinatorLayout; the child views were already given their types by the casts at
            // each lookup.
            return new DetailPanelBinding((CoordinatorLayout) rootView, actionButton, iconView,
                    firstPanel, secondPanel, thirdPanel, toolbar, labelView, valueView, footerView);
        }
        // getResourceName turns the integer id back into its package:type/entry name for the
        // message, and it runs only on this failure path.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
