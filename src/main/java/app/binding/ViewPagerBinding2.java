/*
 * Binds a FrameLayout root that contains a ViewPager2. bind needs just that one child and, if it
 * is absent, throws an exception that names it.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

public final class ViewPagerBinding2 implements ViewBinding {
    public final FrameLayout rootLayout;
    public final ViewPager2 viewPager;

    public ViewPagerBinding2(FrameLayout rootLayout, ViewPager2 viewPager) {
        this.rootLayout = rootLayout;
        this.viewPager = viewPager;
    }

    public static ViewPagerBinding2 bind(View rootView) {
        // With a single lookup there is no id local, so the same literal feeds both the lookup and
        // the error message; changing one requires changing the other.
        ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, 2131361981);
        if (viewPager != null) {
            // The root is cast only after the pager is found, so a non-FrameLayout root fails with
            // ClassCastException here.
            return new ViewPagerBinding2((FrameLayout) rootView, viewPager);
        }
        String missingId = rootView.getResources().getResourceName(2131361981);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }
}
