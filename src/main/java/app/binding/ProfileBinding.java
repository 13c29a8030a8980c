/*
 * Binds a large CoordinatorLayout screen: bind runs 36 resource-ID lookups in one nested chain. It
 * keeps 27 results plus the root in fields and treats the other 9 as required but unstored. One
 * lookup yields an included sub-layout, which ProfileHeaderBinding2.bind turns into its own
 * binding. Order matters in two places. id2 is updated before each lookup, so the
 * NullPointerException names the first missing view. The constructor also takes its 28 arguments
 * in lookup order rather than field declaration order, so bind must pass them positionally to
 * match.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBindings;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.fentalix.app.R;
import com.google.android.material.appbar.AppBarLayout;

import elritix.io.component.widget.BannerView;
import elritix.io.component.widget.IconTextView;
import androidx.viewbinding.ViewBinding;

public final class ProfileBinding implements ViewBinding {

    /**
     * Filled from the RelativeLayout found under 2131362121, the third of three consecutive
     * RelativeLayout lookups.
     */
    public final RelativeLayout actionLayout;

    /**
     * Filled from the IconTextView under 2131361899, the second lookup in bind.
     */
    public final IconTextView backButton;

    /**
     * Filled from the BannerView under 2131362855, found just before cardView.
     */
    public final BannerView bannerView;

    /**
     * Filled from the AppCompatImageView found through R.id.message, not from the three image IDs
     * checked earlier, which are discarded.
     */
    public final AppCompatImageView badgeImage;

    /**
     * Filled from the IconTextView under 2131363356, the last view stored before the final
     * AppBarLayout check.
     */
    public final IconTextView dislikeButton;

    /**
     * Filled from the TextView under 2131362926, the first kept view of the alternating 2131362925
     * to 2131362930 run.
     */
    public final TextView dateText;

    /**
     * Filled from the very first lookup, 2131361898; kept as a plain View, so any view class under
     * that ID is accepted.
     */
    public final View divider;

    /**
     * Filled from the AppCompatImageView under 2131361947.
     */
    public final AppCompatImageView avatarImage;

    /**
     * Not a view but a nested binding, built by ProfileHeaderBinding2.bind from the view found
     * under 2131362556.
     */
    public final ProfileHeaderBinding2 includedItem;

    /**
     * Filled from the CardView under 2131362856.
     */
    public final CardView cardView;

    /**
     * Filled from the TextView under 2131362852, the lookup that follows badgeImage.
     */
    public final TextView countText;

    /**
     * Filled from the RecyclerView under 2131362891; gridView comes from the next RecyclerView
     * lookup, so the two are told apart only by ID.
     */
    public final RecyclerView listView;

    /**
     * Filled from the RecyclerView under 2131362897.
     */
    public final RecyclerView gridView;

    /**
     * Filled from the IconTextView under 2131362557, looked up right after the included layout is
     * bound.
     */
    public final IconTextView followButton;

    /**
     * Filled from the IconTextView under 2131362349.
     */
    public final IconTextView shareButton;

    /**
     * Filled from the TextView under 2131362558.
     */
    public final TextView nameText;

    /**
     * Filled from the TextView under 2131362930, the last of the alternating TextView run.
     */
    public final TextView summaryText;

    /**
     * Filled from the TextView under 2131362748, paired with moreButton just before it.
     */
    public final TextView subtitleText;

    /**
     * Filled from the TextView under 2131362928.
     */
    public final TextView timeText;

    /**
     * Filled from the AppCompatTextView under 2131361946; the TextView under 2131361948 looked up
     * two steps later is only checked.
     */
    public final AppCompatTextView titleText;

    /**
     * Filled from the AppCompatTextView under 2131363161.
     */
    public final AppCompatTextView tagText;

    /**
     * Filled from the IconTextView under 2131362744.
     */
    public final IconTextView moreButton;

    /**
     * Filled from the RelativeLayout under 2131362119, the first of three consecutive
     * RelativeLayout lookups.
     */
    public final RelativeLayout headerLayout;

    /**
     * Filled from the IconTextView under 2131363068.
     */
    public final IconTextView favoriteButton;

    /**
     * Filled from the RelativeLayout under 2131362120.
     */
    public final RelativeLayout statsLayout;

    /**
     * Filled from the untyped lookup of 2131362350; like divider it accepts any view class.
     */
    public final View separator;

    /**
     * The CoordinatorLayout passed to bind, cast only after every child lookup has succeeded.
     */
    public final CoordinatorLayout rootView;

    /**
     * Filled from the IconTextView under 2131363343.
     */
    public final IconTextView likeButton;

    /**
     * Each field is assigned from the parameter of the same name; the parameter order follows
     * bind's lookup order, not the field declaration order above.
     */
    public ProfileBinding(CoordinatorLayout rootView, View divider, IconTextView backButton, AppCompatTextView titleText, AppCompatImageView avatarImage, RelativeLayout headerLayout, RelativeLayout statsLayout, RelativeLayout actionLayout, IconTextView shareButton, View separator, ProfileHeaderBinding2 includedItem, IconTextView followButton, TextView nameText, IconTextView moreButton, TextView subtitleText, AppCompatImageView badgeImage, TextView countText, BannerView bannerView, CardView cardView, RecyclerView listView, RecyclerView gridView, TextView dateText, TextView timeText, TextView summaryText, IconTextView favoriteButton, AppCompatTextView tagText, IconTextView likeButton, IconTextView dislikeButton) {
        this.rootView = rootView;
        this.divider = divider;
        this.backButton = backButton;
        this.titleText = titleText;
        this.avatarImage = avatarImage;
        this.headerLayout = headerLayout;
        this.statsLayout = statsLayout;
        this.actionLayout = actionLayout;
        this.shareButton = shareButton;
        this.separator = separator;
        this.includedItem = includedItem;
        this.followButton = followButton;
        this.nameText = nameText;
        this.moreButton = moreButton;
        this.subtitleText = subtitleText;
        this.badgeImage = badgeImage;
        this.countText = countText;
        this.bannerView = bannerView;
        this.cardView = cardView;
        this.listView = listView;
        this.gridView = gridView;
        this.dateText = dateText;
        this.timeText = timeText;
        this.summaryText = summaryText;
        this.favoriteButton = favoriteButton;
        this.tagText = tagText;
        this.likeButton = likeButton;
        this.dislikeButton = dislikeButton;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    public static ProfileBinding bind(View rootView) {
        // id2 is reassigned just before every lookup, so at the throw it holds the ID of the first
        // view that came back null; e.g. if everything through 2131362121 is found but 2131362349
        // is not, the message names 2131362349's resource.
        int id2 = 2131361898;
        // No cast here, so any view class under this ID satisfies the check; it becomes divider.
        View view = ViewBindings.findChildViewById(rootView, 2131361898);
        if (view != null) {
            id2 = 2131361899;
            IconTextView iconTextView = (IconTextView)ViewBindings.findChildViewById(rootView, 2131361899);
            if (iconTextView != null) {
                id2 = 2131361946;
                AppCompatTextView appCompatTextView = (AppCompatTextView)ViewBindings.findChildViewById(rootView, 2131361946);
                if (appCompatTextView != null) {
                    id2 = 2131361947;
                    AppCompatImageView appCompatImageView = (AppCompatImageView)ViewBindings.findChildViewById(rootView, 2131361947);
                    if (appCompatImageView != null) {
                        id2 = 2131361948;
                        // Presence check only; the found TextView is discarded, though the cast
                        // still requires this ID to hold a TextView.
                        if ((TextView)ViewBindings.findChildViewById(rootView, 2131361948) != null) {
                            id2 = 2131362119;
                            RelativeLayout relativeLayout = (RelativeLayout)ViewBindings.findChildViewById(rootView, 2131362119);
                            if (relativeLayout != null) {
                                id2 = 2131362120;
                                RelativeLayout relativeLayout2 = (RelativeLayout)ViewBindings.findChildViewById(rootView, 2131362120);
                                if (relativeLayout2 != null) {
                                    id2 = 2131362121;
                                    RelativeLayout relativeLayout3 = (RelativeLayout)ViewBindings.findChildViewById(rootView, 2131362121);
                                    if (relativeLayout3 != null) {
                                        id2 = 2131362349;
                                        IconTextView iconTextView2 = (IconTextView)ViewBindings.findChildViewById(rootView, 2131362349);
                                        if (iconTextView2 != null) {
                                            id2 = 2131362350;
                                            View view2 = (View)ViewBindings.findChildViewById(rootView, 2131362350);
                                            if (view2 != null) {
                                                id2 = 2131362556;
                                                // The included layout's root is looked up untyped
                                                // and then handed to ProfileHeaderBinding2.bind to
                                                // build the nested binding.
                                                Object includedView = ViewBindings.findChildViewById(rootView, 2131362556);
                                                if (includedView != null) {
                                                    // id2 still holds 2131362556 during this call, and
                                                    // any exception thrown inside the nested bind
                                                    // propagates as is instead of reaching the throw at
                                                    // the end.
                                                    ProfileHeaderBinding2 profileHeaderBinding2 = ProfileHeaderBinding2.bind((View)includedView);
                                                    id2 = 2131362557;
                                                    IconTextView iconTextView3 = (IconTextView)ViewBindings.findChildViewById(rootView, 2131362557);
                                                    if (iconTextView3 != null) {
                                                        id2 = 2131362558;
                                                        TextView textView2 = (TextView)ViewBindings.findChildViewById(rootView, 2131362558);
                                                        if (textView2 != null) {
                                                            id2 = 2131362595;
                                                            // Three consecutive image views, 2131362595,
                                                            // 2131362598 and 2131362601, are required here but
                                                            // none is kept.
                                                            if ((AppCompatImageView)ViewBindings.findChildViewById(rootView, 2131362595) != null) {
                                                                id2 = 2131362598;
                                                                if ((AppCompatImageView)ViewBindings.findChildViewById(rootView, 2131362598) != null) {
                                                                    id2 = 2131362601;
                                                                    if ((AppCompatImageView)ViewBindings.findChildViewById(rootView, 2131362601) != null) {
                                                                        id2 = 2131362744;
                                                                        IconTextView iconTextView4 = (IconTextView)ViewBindings.findChildViewById(rootView, 2131362744);
                                                                        if (iconTextView4 != null) {
                                                                            id2 = 2131362748;
                                                                            TextView textView3 = (TextView)ViewBindings.findChildViewById(rootView, 2131362748);
                                                                            if (textView3 != null) {
                                                                                id2 = R.id.message;
                                                                                // Looked up through R.id.message; if it is missing,
                                                                                // id2 makes the message name that resource. Its
                                                                                // result becomes badgeImage.
                                                                                AppCompatImageView appCompatImageView2 = (AppCompatImageView)ViewBindings.findChildViewById(rootView, R.id.message);
                                                                                if (appCompatImageView2 != null) {
                                                                                    id2 = 2131362852;
                                                                                    TextView textView4 = (TextView)ViewBindings.findChildViewById(rootView, 2131362852);
                                                                                    if (textView4 != null) {
                                                                                        id2 = 2131362855;
                                                                                        BannerView bannerView = (BannerView)ViewBindings.findChildViewById(rootView, 2131362855);
                                                                                        if (bannerView != null) {
                                                                                            id2 = 2131362856;
                                                                                            CardView cardView = (CardView)ViewBindings.findChildViewById(rootView, 2131362856);
                                                                                            if (cardView != null) {
                                                                                                id2 = 2131362891;
                                                                                                RecyclerView recyclerView = (RecyclerView)ViewBindings.findChildViewById(rootView, 2131362891);
                                                                                                if (recyclerView != null) {
                                                                                                    id2 = 2131362897;
                                                                                                    RecyclerView recyclerView2 = (RecyclerView)ViewBindings.findChildViewById(rootView, 2131362897);
                                                                                                    if (recyclerView2 != null) {
                                                                                                        id2 = 2131362925;
                                                                                                        // From 2131362925 to 2131362930 the TextView lookups
                                                                                                        // alternate: 2131362925, 2131362927 and 2131362929
                                                                                                        // are only checked, while 2131362926, 2131362928 and
                                                                                                        // 2131362930 become dateText, timeText and
                                                                                                        // summaryText.
                                                                                                        if ((TextView)ViewBindings.findChildViewById(rootView, 2131362925) != null) {
                                                                                                            id2 = 2131362926;
                                                                                                            TextView textView5 = (TextView)ViewBindings.findChildViewById(rootView, 2131362926);
                                                                                                            if (textView5 != null) {
                                                                                                                id2 = 2131362927;
                                                                                                                if ((TextView)ViewBindings.findChildViewById(rootView, 2131362927) != null) {
                                                                                                                    id2 = 2131362928;
                                                                                                                    TextView textView6 = (TextView)ViewBindings.findChildViewById(rootView, 2131362928);
                                                                                                                    if (textView6 != null) {
                                                                                                                        id2 = 2131362929;
                                                                                                                        if ((TextView)ViewBindings.findChildViewById(rootView, 2131362929) != null) {
                                                                                                                            id2 = 2131362930;
                                                                                                                            TextView textView7 = (TextView)ViewBindings.findChildViewById(rootView, 2131362930);
                                                                                                                            if (textView7 != null) {
                                                                                                                                id2 = 2131363068;
                                                                                                                                IconTextView iconTextView5 = (IconTextView)ViewBindings.findChildViewById(rootView, 2131363068);
                                                                                                                                if (iconTextView5 != null) {
                                                                                                                                    id2 = 2131363161;
                                                                                                                                    AppCompatTextView appCompatTextView2 = (AppCompatTextView)ViewBindings.findChildViewById(rootView, 2131363161);
                                                                                                                                    if (appCompatTextView2 != null) {
                                                                                                                                        id2 = 2131363221;
                                                                                                                                        // A LinearLayout must exist under this ID, but it is
                                                                                                                                        // not exposed.
                                                                                                                                        if ((LinearLayout)ViewBindings.findChildViewById(rootView, 2131363221) != null) {
                                                                                                                                            id2 = 2131363343;
                                                                                                                                            IconTextView iconTextView6 = (IconTextView)ViewBindings.findChildViewById(rootView, 2131363343);
                                                                                                                                            if (iconTextView6 != null) {
                                                                                                                                                id2 = 2131363356;
                                                                                                                                                IconTextView iconTextView7 = (IconTextView)ViewBindings.findChildViewById(rootView, 2131363356);
                                                                                                                                                if (iconTextView7 != null) {
                                                                                                                                                    id2 = R.id.topPanel;
                                                                                                                                                    // The final requirement is an AppBarLayout under
                                                                                                                                                    // R.id.topPanel; it is checked but not stored, and
                                                                                                                                                    // only after it passes is the root cast to
                                                                                                                                                    // CoordinatorLayout.
                                                                                                                                                    if ((AppBarLayout)ViewBindings.findChildViewById(rootView, R.id.topPanel) != null) {
                                                                                                                                                        // Arguments are positional and many share a type
                                                                                                                                                        // (seven IconTextViews, several TextViews), so
                                                                                                                                                        // swapping two would still compile but wire fields
                                                                                                                                                        // to the wrong views; the order must match the
                                                                                                                                                        // constructor's parameter list.
                                                                                                                                                        return new ProfileBinding((CoordinatorLayout)rootView, view, iconTextView, appCompatTextView, appCompatImageView, relativeLayout, relativeLayout2, relativeLayout3, iconTextView2, view2, profileHeaderBinding2, iconTextView3, textView2, iconTextView4, textView3, appCompatImageView2, textView4, bannerView, cardView, recyclerView, recyclerView2, textView5, textView6, textView7, iconTextView5, appCompatTextView2, iconTextView6, iconTextView7);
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
        // Reached if any of the 36 lookups returned null; getResourceName turns id2 into the
        // resource's name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id2)));
    }
}
