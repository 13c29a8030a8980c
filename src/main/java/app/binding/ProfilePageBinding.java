/*
 * Binds a profile page whose root is a CoordinatorLayout to typed fields. bind resolves thirteen
 * required views in a fixed order: twelve by numeric ID, plus the app bar by R.id.topPanel. It
 * passes nine of them with the root to the constructor. The other four, an AppCompatImageView, a
 * second TextView, an ImageView and the AppBarLayout, are only checked for presence. Any absent
 * view ends binding with a NullPointerException whose message carries that view's resource name.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.fentalix.app.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.imageview.ShapeableImageView;

import de.hdodenhof.circleimageview.CircleImageView;

import androidx.viewbinding.ViewBinding;

public final class ProfilePageBinding implements ViewBinding {
    public final CoordinatorLayout rootLayout;

    /**
     * avatar is the circleimageview library's CircleImageView, while coverImage is a Material
     * ShapeableImageView. The casts in bind require exactly these types or their subclasses.
     */
    public final CircleImageView avatar;
    public final ShapeableImageView coverImage;
    /**
     * infoLayout, bodyLayout, footerLayout and actionLayout are four ConstraintLayouts, told apart
     * only by the ID each was found under.
     */
    public final ConstraintLayout infoLayout;
    public final TextView titleText;
    public final Toolbar toolbar;
    public final ConstraintLayout bodyLayout;
    public final TextView idText;
    public final ConstraintLayout footerLayout;
    public final ConstraintLayout actionLayout;

    /**
     * The constructor stores whatever it receives without checks. Only bind guarantees that no
     * field is null.
     */
    public ProfilePageBinding(CoordinatorLayout rootLayout, CircleImageView avatar,
                              ShapeableImageView coverImage, ConstraintLayout infoLayout,
                              TextView titleText, Toolbar toolbar, ConstraintLayout bodyLayout,
                              TextView idText, ConstraintLayout footerLayout,
                              ConstraintLayout actionLayout) {
        this.rootLayout = rootLayout;
        this.avatar = avatar;
        this.coverImage = coverImage;
        this.infoLayout = infoLayout;
        this.titleText = titleText;
        this.toolbar = toolbar;
        this.bodyLayout = bodyLayout;
        this.idText = idText;
        this.footerLayout = footerLayout;
        this.actionLayout = actionLayout;
    }

    @Override
    public final View getRoot() {
        return rootLayout;
    }

    public static ProfilePageBinding bind(View rootView) {
        int requiredId = 0;
        // findChildViewById searches below the root, so a view with this ID on the root itself
        // would not be found and would be reported as missing.
        CircleImageView avatar = (CircleImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131361861);
        if (avatar == null) {
            requiredId = 2131361861;
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(requiredId)));
        }

        ShapeableImageView coverImage = (ShapeableImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131361958);
        if (coverImage == null) {
            requiredId = 2131361958;
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(requiredId)));
        }

        ConstraintLayout infoLayout = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131362113);
        if (infoLayout == null) {
            requiredId = 2131362113;
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(requiredId)));
        }

        // Required for binding to succeed but dropped afterwards; only its presence matters.
        AppCompatImageView shadow = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131362609);
        if (shadow == null) {
            requiredId = 2131362609;
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(requiredId)));
        }

        TextView titleText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131362947);
        if (titleText == null) {
            requiredId = 2131362947;
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(requiredId)));
        }

        // Like the AppCompatImageView above, this TextView and the ImageView after it are checked
        // and then discarded, so callers must find them by ID if they need them.
        TextView subtitleText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131362948);
        if (subtitleText == null) {
            requiredId = 2131362948;
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(requiredId)));
        }

        ImageView vipBadge = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131362949);
        if (vipBadge == null) {
            requiredId = 2131362949;
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(requiredId)));
        }

        Toolbar toolbar = (Toolbar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131363523);
        if (toolbar == null) {
            requiredId = 2131363523;
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(requiredId)));
        }

        ConstraintLayout bodyLayout = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131363539);
        if (bodyLayout == null) {
            requiredId = 2131363539;
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(requiredId)));
        }

        // The app bar check sits between the body and idText lookups. When several views are
        // missing, the message names the first one in this lookup order, not in field order.
        requiredId = R.id.topPanel;
        AppBarLayout topPanel = (AppBarLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.topPanel);
        if (topPanel == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(requiredId)));
        }

        TextView idText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131363610);
        if (idText == null) {
            requiredId = 2131363610;
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(requiredId)));
        }

        ConstraintLayout footerLayout = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131363639);
        if (footerLayout == null) {
            requiredId = 2131363639;
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(requiredId)));
        }

        // This lookup also casts, so a view under this ID that is not a ConstraintLayout throws
        // ClassCastException instead of the missing-view exception.
        ConstraintLayout actionLayout = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131363642);
        if (actionLayout == null) {
            requiredId = 2131363642;
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(requiredId)));
        }

        // The nine kept views go to the constructor in the order they were looked up. The root is
        // cast to CoordinatorLayout last, so a wrong root type shows up only after every lookup
        // passes.
        return new ProfilePageBinding((CoordinatorLayout) rootView, avatar, coverImage, infoLayout,
                titleText, toolbar, bodyLayout, idText, footerLayout, actionLayout);
    }
}
