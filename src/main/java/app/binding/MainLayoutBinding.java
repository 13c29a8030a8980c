/*
 * Binds the main screen layout, whose root is a CoordinatorLayout. bind walks a long chain of
 * required child lookups, each nested inside the success of the one before. Only at the innermost
 * level does it build a holder of final references to frames, texts, a progress bar, a toolbar and
 * plain views. The id local is rewritten before each lookup, so the single failure path at the end
 * can name whichever view was missing. Most lookups use numeric IDs, the last uses the generated
 * R.id.topPanel constant, and getRoot returns the coordinator root.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBindings;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.fentalix.app.R;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Holds one reference per bound view. All fields are final and set once by the constructor, so an
 * instance cannot be re-pointed at other views.
 */
public final class MainLayoutBinding implements ViewBinding {
    public final CoordinatorLayout coordinatorLayout;
    public final FrameLayout frameTop;
    public final FrameLayout frameMiddle;
    public final FrameLayout frameBottom;
    public final TextView titleText;
    public final View dividerView;
    public final TextView subtitleText;
    public final ConstraintLayout contentLayout;
    /**
     * bind passes the root coordinator for this parameter as well as for coordinatorLayout, so
     * both fields hold the same object.
     */
    public final CoordinatorLayout headerCoordinator;
    public final TextView firstText;
    public final TextView secondText;
    public final FrameLayout frameContent;
    public final ProgressBar progressBar;
    public final FrameLayout frameFooter;
    public final TextView footerText;
    public final Toolbar toolbar;
    public final View separatorView;

    /**
     * Parameters are assigned one-to-one in declaration order. A positional slip in bind, such as
     * swapping two TextView arguments, would still compile because the types match, so argument
     * order must be checked by hand.
     */
    public MainLayoutBinding(CoordinatorLayout coordinatorLayout, FrameLayout frameTop, FrameLayout frameMiddle, FrameLayout frameBottom, TextView titleText, View dividerView, TextView subtitleText, ConstraintLayout contentLayout, CoordinatorLayout headerCoordinator, TextView firstText, TextView secondText, FrameLayout frameContent, ProgressBar progressBar, FrameLayout frameFooter, TextView footerText, Toolbar toolbar, View separatorView) {
        this.coordinatorLayout = coordinatorLayout;
        this.frameTop = frameTop;
        this.frameMiddle = frameMiddle;
        this.frameBottom = frameBottom;
        this.titleText = titleText;
        this.dividerView = dividerView;
        this.subtitleText = subtitleText;
        this.contentLayout = contentLayout;
        this.headerCoordinator = headerCoordinator;
        this.firstText = firstText;
        this.secondText = secondText;
        this.frameContent = frameContent;
        this.progressBar = progressBar;
        this.frameFooter = frameFooter;
        this.footerText = footerText;
        this.toolbar = toolbar;
        this.separatorView = separatorView;
    }

    /**
     * Each lookup must return non-null before the next runs. For example, if the three
     * FrameLayouts are found and the TextView lookup after them returns null, id holds 2131361901
     * and the thrown message names that resource.
     */
    public static MainLayoutBinding bind(View rootView) {
        int id = 2131361824;
        FrameLayout chapterBar = ViewBindings.findChildViewById(rootView, 2131361824);
        if (chapterBar != null) {
            id = 2131361825;
            FrameLayout chapterListView = ViewBindings.findChildViewById(rootView, 2131361825);
            if (chapterListView != null) {
                id = 2131361867;
                FrameLayout compatButton = ViewBindings.findChildViewById(rootView, 2131361867);
                if (compatButton != null) {
                    id = 2131361901;
                    TextView compatView = ViewBindings.findChildViewById(rootView, 2131361901);
                    if (compatView != null) {
                        id = 2131362971;
                        // This lookup is typed as plain View, so it accepts a view of any class
                        // under its ID; the typed lookups instead throw ClassCastException on a
                        // class mismatch.
                        View container = ViewBindings.findChildViewById(rootView, 2131362971);
                        if (container != null) {
                            id = 2131363344;
                            ImageView containerImage = ViewBindings.findChildViewById(rootView, 2131363344);
                            if (containerImage != null) {
                                id = 2131363345;
                                TextView containerInfo = ViewBindings.findChildViewById(rootView, 2131363345);
                                if (containerInfo != null) {
                                    id = 2131363346;
                                    TextView containerLayout = ViewBindings.findChildViewById(rootView, 2131363346);
                                    if (containerLayout != null) {
                                        id = 2131363347;
                                        ConstraintLayout contentContainer = ViewBindings.findChildViewById(rootView, 2131363347);
                                        if (contentContainer != null) {
                                            // The root cast sits mid-chain, after the content
                                            // container is found. A root that is not a
                                            // CoordinatorLayout therefore fails here with
                                            // ClassCastException even though later views are still
                                            // unchecked.
                                            CoordinatorLayout rootCoordinator = (CoordinatorLayout) rootView;
                                            id = 2131363349;
                                            TextView contentInfo = ViewBindings.findChildViewById(rootView, 2131363349);
                                            if (contentInfo != null) {
                                                id = 2131363350;
                                                TextView contentLayoutText = ViewBindings.findChildViewById(rootView, 2131363350);
                                                if (contentLayoutText != null) {
                                                    id = 2131363351;
                                                    FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, 2131363351);
                                                    if (frameLayout != null) {
                                                        id = 2131363352;
                                                        ProgressBar progressBar = ViewBindings.findChildViewById(rootView, 2131363352);
                                                        if (progressBar != null) {
                                                            id = 2131363353;
                                                            FrameLayout scrollContainer = ViewBindings.findChildViewById(rootView, 2131363353);
                                                            if (scrollContainer != null) {
                                                                id = 2131363354;
                                                                LinearLayout scrollLayout = ViewBindings.findChildViewById(rootView, 2131363354);
                                                                if (scrollLayout != null) {
                                                                    id = 2131363355;
                                                                    TextView scrollView = ViewBindings.findChildViewById(rootView, 2131363355);
                                                                    if (scrollView != null) {
                                                                        id = 2131363523;
                                                                        // This toolbar ID is also looked up by
                                                                        // RecyclerPageBinding; each bind searches only
                                                                        // beneath its own root view.
                                                                        Toolbar toolView = ViewBindings.findChildViewById(rootView, 2131363523);
                                                                        if (toolView != null) {
                                                                            id = 2131363532;
                                                                            View viewMarginTop = ViewBindings.findChildViewById(rootView, 2131363532);
                                                                            if (viewMarginTop != null) {
                                                                                // This step uses the generated R.id.topPanel
                                                                                // constant for both the lookup and id, so the
                                                                                // failure message stays correct if that constant's
                                                                                // value changes.
                                                                                id = R.id.topPanel;
                                                                                AppBarLayout topPanel = ViewBindings.findChildViewById(rootView, R.id.topPanel);
                                                                                if (topPanel != null) {
                                                                                    // Seventeen arguments in constructor order. The
                                                                                    // result has no null field because every reference
                                                                                    // is either the root or the result of a successful
                                                                                    // lookup.
                                                                                    return new MainLayoutBinding(rootCoordinator, chapterBar, chapterListView, compatButton, compatView, container, containerLayout, contentContainer, rootCoordinator, contentInfo, contentLayoutText, frameLayout, progressBar, scrollContainer, scrollView, toolView, viewMarginTop);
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
        // Single failure path for every level of the chain. getResourceName throws
        // Resources.NotFoundException instead if the recorded ID is not a known resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public View getRoot() {
        // Returns the coordinator stored at construction, which is the same object bind received.
        return coordinatorLayout;
    }
}
