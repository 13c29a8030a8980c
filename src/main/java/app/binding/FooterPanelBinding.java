/*
 * Wraps an included layout's root view without looking anything up, so any View type is accepted
 * and getRoot returns the very object given to bind.
 */
package app.binding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * Binds an included layout of which its host reads only the root.
 */
public final class FooterPanelBinding implements ViewBinding {
    public final View rootView;

    public FooterPanelBinding(View rootView) {
        this.rootView = rootView;
    }

    public static FooterPanelBinding bind(View rootView) {
        return new FooterPanelBinding(rootView);
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
