/*
 * Wraps a layout's root view as a ViewBinding with no child lookups; bind accepts any View, and
 * getRoot hands back that same object unchanged.
 */
package app.binding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * Binds an included layout of which its host reads only the root.
 */
public final class ProgressFormBinding implements ViewBinding {
    public final View rootView;

    public ProgressFormBinding(View rootView) {
        this.rootView = rootView;
    }

    public static ProgressFormBinding bind(View rootView) {
        return new ProgressFormBinding(rootView);
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
