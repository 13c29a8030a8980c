/*
 * Wraps a layout that holds a ViewPager2, a MagicIndicator and an app bar title area. bind looks
 * up eight children under a LinearLayoutCompat root in a fixed order, stores six of them with the
 * root, and throws a NullPointerException naming the first missing one. The icon container and the
 * menu image are checked for presence but not stored.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBindings;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.fentalix.app.R;
import com.google.android.material.appbar.AppBarLayout;

import androidx.viewbinding.ViewBinding;
import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * vp2 + mi 和标题栏
 */
public final class TabPagerBinding implements ViewBinding {

    public final LinearLayoutCompat root;

    /**
     * Typed as plain View, and bind assigns it without a cast, so any widget class at this id is
     * accepted.
     */
    public final View divider;

    public final AppCompatImageView iconImage;

    public final AppCompatTextView titleText;

    public final ViewPager2 pager;

    /**
     * The indicator and the pager are separate fields. Attaching them to each other is left to
     * callers.
     */
    public final MagicIndicator indicator;

    public final AppBarLayout appBar;

    /**
     * Parameters follow field order. iconImage and titleText come before the pager, matching the
     * lookup order in bind.
     */
    public TabPagerBinding(final LinearLayoutCompat root, final View divider, final AppCompatImageView iconImage, final AppCompatTextView titleText, final ViewPager2 pager, final MagicIndicator indicator, final AppBarLayout appBar) {
        this.root = root;
        this.divider = divider;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.pager = pager;
        this.indicator = indicator;
        this.appBar = appBar;
    }

    @Override
    public final View getRoot() {
        return root;
    }

    /**
     * id is set before each lookup so that the exception names the view that failed. For example,
     * if the divider and the icon image exist but the icon's ConstraintLayout does not, the
     * message carries that container's id.
     */
    public static TabPagerBinding bind(final View view) {
        int id;
        id = 2131361959;
        View divider = ViewBindings.findChildViewById(view, 2131361959);
        if (divider != null) {
            id = 2131362624;
            AppCompatImageView iconImage = (AppCompatImageView) ViewBindings.findChildViewById(view, 2131362624);
            if (iconImage != null) {
                id = 2131362625;
                // This container must exist for bind to return, yet no field holds it. Removing it
                // from the layout makes bind throw.
                ConstraintLayout iconLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, 2131362625);
                if (iconLayout != null) {
                    id = 2131362626;
                    AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(view, 2131362626);
                    if (titleText != null) {
                        id = 2131362815;
                        ViewPager2 pager = (ViewPager2) ViewBindings.findChildViewById(view, 2131362815);
                        if (pager != null) {
                            id = 2131362816;
                            MagicIndicator indicator = (MagicIndicator) ViewBindings.findChildViewById(view, 2131362816);
                            if (indicator != null) {
                                id = 2131363271;
                                // This image is checked like the others but not passed to the
                                // constructor. Its absence still makes bind fail.
                                AppCompatImageView menuItem = (AppCompatImageView) ViewBindings.findChildViewById(view, 2131363271);
                                if (menuItem != null) {
                                    // The last lookup uses the generated R.id constant rather than
                                    // a literal. The root cast to LinearLayoutCompat happens only
                                    // after it succeeds.
                                    id = R.id.topPanel;
                                    AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildViewById(view, R.id.topPanel);
                                    if (appBar != null) {
                                        return new TabPagerBinding((LinearLayoutCompat) view, divider, iconImage, titleText, pager, indicator, appBar);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        final String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
