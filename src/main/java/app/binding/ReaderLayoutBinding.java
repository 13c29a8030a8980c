/*
 * Collects the views of the reader screen into one immutable holder. bind resolves 28 children
 * under a drawer-layout root by id in a fixed, nested order and stops at the first one missing,
 * throwing a NullPointerException that names it. One of those children is an included sub-layout
 * that is passed to TwoTextBinding.bind. The other 27 are stored together with the root, and the
 * root fills both drawerLayout and chapterDrawer. Casts in bind fix the widget class each id must
 * have in the layout XML.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBindings;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.fentalix.app.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.fentalix.app.ui.reader.GuideLayout;
import com.fentalix.app.ui.reader.ReaderSettingView;
import com.fentalix.app.ui.reader.mark.CustomDrawerLayout;
import com.fentalix.app.widgets.LimitChronometer;
import com.fentalix.app.widgets.LoadingView;

import androidx.viewbinding.ViewBinding;
import group.deny.app.reader.BookPageView2;
import group.deny.app.reader.InsetsHeaderLayout;
import group.deny.app.widgets.StatusLayout;

/**
 * 阅读器页面布局控件 ViewBinding 辅助类
 */
public final class ReaderLayoutBinding implements ViewBinding {

    /**
     * Root of the layout and the value getRoot returns. When built by bind it is the same object
     * as chapterDrawer.
     */
    public final CustomDrawerLayout drawerLayout;

    public final LinearLayout contentLayout;

    /**
     * One of three StatusLayout fields (with emptyStatus and errorStatus). Each is bound from a
     * different id, so the field name rather than the type tells them apart.
     */
    public final StatusLayout statusLayout;

    public final RecyclerView recyclerView;

    public final TextView titleText;

    public final FrameLayout guideContainer;

    public final GuideLayout guideLayout;

    public final ShapeableImageView avatarImage;

    /**
     * bind casts this child to LimitChronometer, so the layout must declare that class or a
     * subclass of it.
     */
    public final LimitChronometer timer;

    public final TextView subtitleText;

    public final CardView cardView;

    public final ListView listView;

    public final AppCompatTextView menuText;

    /**
     * Filled from the lookup that follows menuText. bind requires it to be an InsetsHeaderLayout.
     */
    public final InsetsHeaderLayout insetsHeader;

    public final FrameLayout overlayFrame;

    public final AppCompatTextView progressText;

    public final AppCompatTextView countText;

    public final StatusLayout emptyStatus;

    /**
     * Holds the same reference as drawerLayout when created by bind, because the constructor call
     * passes the root in both positions.
     */
    public final CustomDrawerLayout chapterDrawer;

    public final LoadingView loadingView;

    /**
     * The lookup for this view comes after the root cast. If the root is not a CustomDrawerLayout,
     * bind fails with ClassCastException before this child is checked.
     */
    public final BookPageView2 pageView;

    public final FrameLayout leftFrame;

    public final FrameLayout rightFrame;

    public final ReaderSettingView settingView;

    /**
     * Third StatusLayout, looked up immediately before the included sub-layout.
     */
    public final StatusLayout errorStatus;

    public final AppCompatTextView labelText;

    public final AppCompatTextView actionText;

    public final Toolbar toolbar;

    public final AppBarLayout appBar;

    /**
     * Takes 29 arguments in the same order as the fields. Callers must keep that order, because
     * several neighbouring parameters share a type, such as the four AppCompatTextView arguments
     * and the three StatusLayout arguments, and swapped arguments still compile.
     */
    public ReaderLayoutBinding(final CustomDrawerLayout drawerLayout, final LinearLayout contentLayout, final StatusLayout statusLayout, final RecyclerView recyclerView, final TextView titleText, final FrameLayout guideContainer, final GuideLayout guideLayout, final ShapeableImageView avatarImage, final LimitChronometer timer, final TextView subtitleText, final CardView cardView, final ListView listView, final AppCompatTextView menuText, final InsetsHeaderLayout insetsHeader, final FrameLayout overlayFrame, final AppCompatTextView progressText, final AppCompatTextView countText, final StatusLayout emptyStatus, final CustomDrawerLayout chapterDrawer, final LoadingView loadingView, final BookPageView2 pageView, final FrameLayout leftFrame, final FrameLayout rightFrame, final ReaderSettingView settingView, final StatusLayout errorStatus, final AppCompatTextView labelText, final AppCompatTextView actionText, final Toolbar toolbar, final AppBarLayout appBar) {
        this.drawerLayout = drawerLayout;
        this.contentLayout = contentLayout;
        this.statusLayout = statusLayout;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.guideContainer = guideContainer;
        this.guideLayout = guideLayout;
        this.avatarImage = avatarImage;
        this.timer = timer;
        this.subtitleText = subtitleText;
        this.cardView = cardView;
        this.listView = listView;
        this.menuText = menuText;
        this.insetsHeader = insetsHeader;
        this.overlayFrame = overlayFrame;
        this.progressText = progressText;
        this.countText = countText;
        this.emptyStatus = emptyStatus;
        this.chapterDrawer = chapterDrawer;
        this.loadingView = loadingView;
        this.pageView = pageView;
        this.leftFrame = leftFrame;
        this.rightFrame = rightFrame;
        this.settingView = settingView;
        this.errorStatus = errorStatus;
        this.labelText = labelText;
        this.actionText = actionText;
        this.toolbar = toolbar;
        this.appBar = appBar;
    }

    @Override
    public final View getRoot() {
        // Returns drawerLayout. When built by bind this is the view that was passed to bind.
        return drawerLayout;
    }

    /**
     * Each nested check sets id first and then looks up that child, so the thrown message always
     * names the first missing view in this order. For example, if the first sixteen children exist
     * but emptyStatus does not, id still holds emptyStatus's id when the exception is built. No
     * lookup runs once one has failed.
     */
    public static ReaderLayoutBinding bind(final View view) {
        int id;
        id = 2131362008;
        LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(view, 2131362008);
        if (contentLayout != null) {
            id = 2131362026;
            StatusLayout statusLayout = (StatusLayout) ViewBindings.findChildViewById(view, 2131362026);
            if (statusLayout != null) {
                id = 2131362027;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, 2131362027);
                if (recyclerView != null) {
                    id = 2131362095;
                    TextView titleText = (TextView) ViewBindings.findChildViewById(view, 2131362095);
                    if (titleText != null) {
                        id = 2131362346;
                        FrameLayout guideContainer = (FrameLayout) ViewBindings.findChildViewById(view, 2131362346);
                        if (guideContainer != null) {
                            id = 2131362551;
                            GuideLayout guideLayout = (GuideLayout) ViewBindings.findChildViewById(view, 2131362551);
                            if (guideLayout != null) {
                                id = 2131362635;
                                ShapeableImageView avatarImage = (ShapeableImageView) ViewBindings.findChildViewById(view, 2131362635);
                                if (avatarImage != null) {
                                    id = 2131362766;
                                    LimitChronometer timer = (LimitChronometer) ViewBindings.findChildViewById(view, 2131362766);
                                    if (timer != null) {
                                        id = 2131363072;
                                        TextView subtitleText = (TextView) ViewBindings.findChildViewById(view, 2131363072);
                                        if (subtitleText != null) {
                                            id = 2131363073;
                                            CardView cardView = (CardView) ViewBindings.findChildViewById(view, 2131363073);
                                            if (cardView != null) {
                                                id = 2131363074;
                                                ListView listView = (ListView) ViewBindings.findChildViewById(view, 2131363074);
                                                if (listView != null) {
                                                    id = 2131363075;
                                                    AppCompatTextView menuText = (AppCompatTextView) ViewBindings.findChildViewById(view, 2131363075);
                                                    if (menuText != null) {
                                                        id = 2131363076;
                                                        InsetsHeaderLayout insetsHeader = (InsetsHeaderLayout) ViewBindings.findChildViewById(view, 2131363076);
                                                        if (insetsHeader != null) {
                                                            id = 2131363077;
                                                            FrameLayout overlayFrame = (FrameLayout) ViewBindings.findChildViewById(view, 2131363077);
                                                            if (overlayFrame != null) {
                                                                id = 2131363078;
                                                                AppCompatTextView progressText = (AppCompatTextView) ViewBindings.findChildViewById(view, 2131363078);
                                                                if (progressText != null) {
                                                                    id = 2131363079;
                                                                    AppCompatTextView countText = (AppCompatTextView) ViewBindings.findChildViewById(view, 2131363079);
                                                                    if (countText != null) {
                                                                        id = 2131363080;
                                                                        StatusLayout emptyStatus = (StatusLayout) ViewBindings.findChildViewById(view, 2131363080);
                                                                        if (emptyStatus != null) {
                                                                            // The root is not looked up by id but used directly,
                                                                            // and cast to CustomDrawerLayout. The cast comes
                                                                            // only after the first 17 children have been found,
                                                                            // so a wrong root type surfaces as
                                                                            // ClassCastException, not as the missing-view
                                                                            // exception, and only when those children exist.
                                                                            CustomDrawerLayout chapterDrawer = (CustomDrawerLayout) view;
                                                                            id = 2131363085;
                                                                            LoadingView loadingView = (LoadingView) ViewBindings.findChildViewById(view, 2131363085);
                                                                            if (loadingView != null) {
                                                                                id = 2131363089;
                                                                                BookPageView2 pageView = (BookPageView2) ViewBindings.findChildViewById(view, 2131363089);
                                                                                if (pageView != null) {
                                                                                    id = 2131363102;
                                                                                    FrameLayout leftFrame = (FrameLayout) ViewBindings.findChildViewById(view, 2131363102);
                                                                                    if (leftFrame != null) {
                                                                                        id = 2131363133;
                                                                                        FrameLayout rightFrame = (FrameLayout) ViewBindings.findChildViewById(view, 2131363133);
                                                                                        if (rightFrame != null) {
                                                                                            id = 2131363155;
                                                                                            ReaderSettingView settingView = (ReaderSettingView) ViewBindings.findChildViewById(view, 2131363155);
                                                                                            if (settingView != null) {
                                                                                                id = 2131363156;
                                                                                                StatusLayout errorStatus = (StatusLayout) ViewBindings.findChildViewById(view, 2131363156);
                                                                                                if (errorStatus != null) {
                                                                                                    id = 2131363157;
                                                                                                    // This child is read as a plain View because it is
                                                                                                    // handed on to another binding rather than stored
                                                                                                    // under a concrete type.
                                                                                                    View includedView = ViewBindings.findChildViewById(view, 2131363157);
                                                                                                    if (includedView != null) {
                                                                                                        // The included view is passed to
                                                                                                        // TwoTextBinding.bind. The binding it returns is not
                                                                                                        // kept in any field of this class, and bind
                                                                                                        // continues with the next lookup.
                                                                                                        TwoTextBinding.bind(includedView);
                                                                                                        id = 2131363468;
                                                                                                        AppCompatTextView labelText = (AppCompatTextView) ViewBindings.findChildViewById(view, 2131363468);
                                                                                                        if (labelText != null) {
                                                                                                            id = 2131363469;
                                                                                                            AppCompatTextView actionText = (AppCompatTextView) ViewBindings.findChildViewById(view, 2131363469);
                                                                                                            if (actionText != null) {
                                                                                                                id = 2131363523;
                                                                                                                Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, 2131363523);
                                                                                                                if (toolbar != null) {
                                                                                                                    // This id comes from the generated R class rather
                                                                                                                    // than a numeric literal. It is still assigned to id
                                                                                                                    // first, so an absent app bar is reported under its
                                                                                                                    // resource name.
                                                                                                                    id = R.id.topPanel;
                                                                                                                    AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildViewById(view, R.id.topPanel);
                                                                                                                    if (appBar != null) {
                                                                                                                        // Reached only when all 28 lookups succeeded.
                                                                                                                        // chapterDrawer appears twice, in the first and in
                                                                                                                        // the nineteenth position, so drawerLayout and
                                                                                                                        // chapterDrawer refer to the same root view.
                                                                                                                        return new ReaderLayoutBinding(chapterDrawer, contentLayout, statusLayout, recyclerView, titleText, guideContainer, guideLayout, avatarImage, timer, subtitleText, cardView, listView, menuText, insetsHeader, overlayFrame, progressText, countText, emptyStatus, chapterDrawer, loadingView, pageView, leftFrame, rightFrame, settingView, errorStatus, labelText, actionText, toolbar, appBar);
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
        // Reached whenever any nested check fails. id holds the id of the lookup that returned
        // null.
        final String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
