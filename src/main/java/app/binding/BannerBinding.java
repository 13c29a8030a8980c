/*
 * Wraps a FrameLayout root and its single RecommendBannerView child: bind looks the child up by
 * resource ID and either returns a binding holding both views or throws, naming the missing
 * resource.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBindings;

import com.fentalix.app.widgets.RecommendBannerView;

import androidx.viewbinding.ViewBinding;

public final class BannerBinding implements ViewBinding {

    public final RecommendBannerView bannerView;

    public final FrameLayout rootView;

    public BannerBinding(FrameLayout rootView, RecommendBannerView bannerView) {
        this.rootView = rootView;
        this.bannerView = bannerView;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    public static BannerBinding bind(View rootView) {
        // Only views below rootView are searched; a null result means nothing matched, and a view
        // of another class fails the cast.
        RecommendBannerView recommendBannerView = (RecommendBannerView)ViewBindings.findChildViewById(rootView, 2131362589);
        if (recommendBannerView != null) {
            return new BannerBinding((FrameLayout)rootView, recommendBannerView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(2131362589)));
    }
}
