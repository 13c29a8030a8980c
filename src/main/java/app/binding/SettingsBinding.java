/*
 * Binds a settings screen whose root is a CoordinatorLayout. Its sixteen fields, counting the
 * root, are a toolbar, a frame container, four switches, five text views and four ConstraintLayout
 * rows. bind checks twenty IDs one after another in a single nested chain. The first null result
 * ends the chain and reaches the shared throw, with id still set to the failing ID. Four text
 * views and the AppBarLayout are checked but not kept. The many same-typed constructor parameters
 * are assigned purely by position.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBindings;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.fentalix.app.R;
import com.google.android.material.appbar.AppBarLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Each field is assigned once in the constructor and never reassigned, so a binding always refers
 * to the views found by the bind call that created it.
 */
public final class SettingsBinding implements ViewBinding {
    public final CoordinatorLayout root;
    public final TextView titleFour;
    public final TextView titleFive;
    public final TextView titleView;
    public final TextView titleThree;
    public final TextView titleTwo;
    /**
     * The four row layouts are stored in the order bind finds them: layoutOne first and layoutFour
     * last.
     */
    public final ConstraintLayout layoutOne;
    public final ConstraintLayout layoutFour;
    public final ConstraintLayout layoutThree;
    public final ConstraintLayout layoutTwo;
    public final FrameLayout frameContainer;
    public final Toolbar toolbar;
    public final SwitchCompat switchOne;
    public final SwitchCompat switchTwo;
    public final SwitchCompat switchThree;
    public final SwitchCompat switchFour;

    /**
     * Sixteen parameters, nine of them TextView or SwitchCompat and four of them ConstraintLayout.
     * Swapping two same-typed arguments compiles but binds the wrong views, so the call in bind
     * must keep this order: root, titleView, switchOne, frameContainer, titleTwo, titleThree,
     * switchTwo, titleFour, switchThree, titleFive, switchFour, the four layouts, then toolbar.
     */
    public SettingsBinding(CoordinatorLayout coordinatorLayout, TextView textView, SwitchCompat switchCompat, FrameLayout frameLayout, TextView textView2, TextView textView3, SwitchCompat switchCompat2, TextView textView4, SwitchCompat switchCompat3, TextView textView5, SwitchCompat switchCompat4, ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, ConstraintLayout constraintLayout3, ConstraintLayout constraintLayout4, Toolbar toolbar) {
        this.root = coordinatorLayout;
        this.titleView = textView;
        this.switchOne = switchCompat;
        this.frameContainer = frameLayout;
        this.titleTwo = textView2;
        this.titleThree = textView3;
        this.switchTwo = switchCompat2;
        this.titleFour = textView4;
        this.switchThree = switchCompat3;
        this.titleFive = textView5;
        this.switchFour = switchCompat4;
        this.layoutOne = constraintLayout;
        this.layoutTwo = constraintLayout2;
        this.layoutThree = constraintLayout3;
        this.layoutFour = constraintLayout4;
        this.toolbar = toolbar;
    }

    /**
     * Each lookup searches the descendants of view, so every ID here must belong to a child of the
     * CoordinatorLayout passed in.
     */
    public static SettingsBinding bind(View view) {
        int id = 0x7F0A0080;
        TextView titleView = (TextView)ViewBindings.findChildViewById(view, 0x7F0A0080);
        if(titleView != null) {
            id = 0x7F0A0081;
            SwitchCompat switchOne = (SwitchCompat)ViewBindings.findChildViewById(view, 0x7F0A0081);
            if(switchOne != null) {
                id = 0x7F0A0082;
                // This TextView is required but not stored. The same holds for the text views
                // checked right after switchTwo, switchThree and switchFour.
                if(((TextView)ViewBindings.findChildViewById(view, 0x7F0A0082)) != null) {
                    id = 0x7F0A00A8;
                    FrameLayout frameContainer = (FrameLayout)ViewBindings.findChildViewById(view, 0x7F0A00A8);
                    // frameContainer is the only FrameLayout in the chain; if it is missing, id
                    // holds its ID and no later view is looked up.
                    if(frameContainer != null) {
                        id = 0x7F0A0242;
                        TextView titleTwo = (TextView)ViewBindings.findChildViewById(view, 0x7F0A0242);
                        if(titleTwo != null) {
                            id = 0x7F0A0271;
                            TextView titleThree = (TextView)ViewBindings.findChildViewById(view, 0x7F0A0271);
                            if(titleThree != null) {
                                id = 0x7F0A0272;
                                SwitchCompat switchTwo = (SwitchCompat)ViewBindings.findChildViewById(view, 0x7F0A0272);
                                if(switchTwo != null) {
                                    id = 0x7F0A0273;
                                    if(((TextView)ViewBindings.findChildViewById(view, 0x7F0A0273)) != null) {
                                        id = 0x7F0A02E2;
                                        TextView titleFour = (TextView)ViewBindings.findChildViewById(view, 0x7F0A02E2);
                                        if(titleFour != null) {
                                            id = 0x7F0A02E3;
                                            SwitchCompat switchThree = (SwitchCompat)ViewBindings.findChildViewById(view, 0x7F0A02E3);
                                            if(switchThree != null) {
                                                id = 0x7F0A02E4;
                                                if(((TextView)ViewBindings.findChildViewById(view, 0x7F0A02E4)) != null) {
                                                    id = 0x7F0A03D3;
                                                    TextView titleFive = (TextView)ViewBindings.findChildViewById(view, 0x7F0A03D3);
                                                    if(titleFive != null) {
                                                        id = 0x7F0A03D4;
                                                        SwitchCompat switchFour = (SwitchCompat)ViewBindings.findChildViewById(view, 0x7F0A03D4);
                                                        if(switchFour != null) {
                                                            id = 0x7F0A03D5;
                                                            if(((TextView)ViewBindings.findChildViewById(view, 0x7F0A03D5)) != null) {
                                                                id = 0x7F0A03D8;
                                                                ConstraintLayout layoutOne = (ConstraintLayout)ViewBindings.findChildViewById(view, 0x7F0A03D8);
                                                                // The four row layouts are checked back to back, so
                                                                // a missing row stops the chain before the toolbar
                                                                // is even looked up.
                                                                if(layoutOne != null) {
                                                                    id = 0x7F0A03D9;
                                                                    ConstraintLayout layoutTwo = (ConstraintLayout)ViewBindings.findChildViewById(view, 0x7F0A03D9);
                                                                    if(layoutTwo != null) {
                                                                        id = 0x7F0A03DA;
                                                                        ConstraintLayout layoutThree = (ConstraintLayout)ViewBindings.findChildViewById(view, 0x7F0A03DA);
                                                                        if(layoutThree != null) {
                                                                            id = 0x7F0A03DB;
                                                                            ConstraintLayout layoutFour = (ConstraintLayout)ViewBindings.findChildViewById(view, 0x7F0A03DB);
                                                                            if(layoutFour != null) {
                                                                                id = 0x7F0A06C3;
                                                                                Toolbar toolbar = (Toolbar)ViewBindings.findChildViewById(view, 0x7F0A06C3);
                                                                                if(toolbar != null) {
                                                                                    // The last check uses the named constant
                                                                                    // R.id.topPanel rather than a literal, and id is set
                                                                                    // to it the same way. The AppBarLayout it finds is
                                                                                    // required but not kept.
                                                                                    id = R.id.topPanel;
                                                                                    if(((AppBarLayout)ViewBindings.findChildViewById(view, R.id.topPanel)) != null) {
                                                                                        // Casting to CoordinatorLayout means the view passed
                                                                                        // to bind must be that root, not one of its
                                                                                        // children.
                                                                                        return new SettingsBinding(((CoordinatorLayout)view), titleView, switchOne, frameContainer, titleTwo, titleThree, switchTwo, titleFour, switchThree, titleFive, switchFour, layoutOne, layoutTwo, layoutThree, layoutFour, toolbar);
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // For example, if every view up to switchThree exists but the text view after it does not,
        // id holds that text view's ID and the message names it. When the toolbar is the failing
        // lookup, id holds the toolbar's ID, not R.id.topPanel.
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
