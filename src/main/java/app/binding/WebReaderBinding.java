/*
 * Binds a web reading screen: a ConstraintLayout root holding a content container, a header, a
 * status layout, a toolbar, an image filter view, a progress bar, a refresh container and a web
 * view. bind checks each child below the root in a fixed order and exits to one error path at the
 * first absent view, reporting its resource name through a NullPointerException. The holder keeps
 * the root and the children it exposes as final fields set once by the constructor.
 */
package app.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBindings;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.viewbinding.ViewBinding;
import group.deny.app.reader.InsetsHeaderLayout;
import group.deny.app.widgets.StatusLayout;

public final class WebReaderBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ConstraintLayout contentLayout;
    public final ImageFilterView imageFilter;

    public final StatusLayout statusLayout;
    public final Toolbar toolbar;
    public final ProgressBar progressBar;
    public final SwipeRefreshLayout refreshLayout;
    public final WebView webView;

    @Override
    public final View getRoot() {
        return rootView;
    }

    /**
     * The parameter order differs from the field declaration order, with the status layout and
     * toolbar coming before the image filter; bind passes its arguments in this parameter order.
     */
    public WebReaderBinding(final ConstraintLayout rootView,
                     final ConstraintLayout contentLayout,
                     final StatusLayout statusLayout,
                     final Toolbar toolbar,
                     final ImageFilterView imageFilter,
                     final ProgressBar progressBar,
                     final SwipeRefreshLayout refreshLayout,
                     final WebView webView) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.statusLayout = statusLayout;
        this.toolbar = toolbar;
        this.imageFilter = imageFilter;
        this.progressBar = progressBar;
        this.refreshLayout = refreshLayout;
        this.webView = webView;
    }

    public static WebReaderBinding bind(View rootView) {
        // Unlike the other bindings, this one casts the root before any lookup, so a root of the
        // wrong type throws ClassCastException even when children are missing, and the
        // missing-view exception is never reached.
        ConstraintLayout rootLayout = (ConstraintLayout) rootView;
        int id;
        // A missing required child view leaves the block and ends in the exception below.
        missingId:
        {
            // id is overwritten before each lookup; a break leaves it holding the ID that was not
            // found.
            id = 2131362552;
            ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = 2131362553;
            InsetsHeaderLayout headerLayout = (InsetsHeaderLayout) ViewBindings.findChildViewById(rootView, id);
            if (headerLayout == null) {
                break missingId;
            }

            id = 2131363436;
            StatusLayout statusLayout = (StatusLayout) ViewBindings.findChildViewById(rootView, id);
            if (statusLayout == null) {
                break missingId;
            }

            id = 2131363523;
            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = 2131363525;
            ImageFilterView imageFilter = (ImageFilterView) ViewBindings.findChildViewById(rootView, id);
            if (imageFilter == null) {
                break missingId;
            }

            id = 2131363722;
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = 2131363723;
            SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = 2131363726;
            WebView webView = (WebView) ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            // Passes the root cast at the start of bind, reached only when every lookup returned
            // non-null.
            return new WebReaderBinding(rootLayout, contentLayout,
                    statusLayout,  toolbar, imageFilter,
                    progressBar, refreshLayout, webView);
        }
        // getResourceName turns the failed ID into its readable name and throws
        // Resources.NotFoundException if the ID is unknown.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
