/*
 * Holds typed references to a layout's root and its one required child, found once by bind and
 * kept in final fields. bind looks the child up by resource ID below the root and throws a
 * NullPointerException naming that ID when it is absent, so a returned binding never holds a null
 * child.
 */
package app.binding;

import android.view.View;

import androidx.viewbinding.ViewBindings;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import group.deny.app.widgets.AreaClickView;

public final class AreaClickBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final AreaClickView areaClickView;

    @Override
    public final View getRoot() {
        return rootView;
    }

    public AreaClickBinding(final ConstraintLayout rootView,
                     final AreaClickView areaClickView) {
        this.rootView = rootView;
        this.areaClickView = areaClickView;
    }

    public static AreaClickBinding bind(View rootView) {
        int id = 2131362288;
        AreaClickView areaClickView = (AreaClickView) ViewBindings.findChildViewById(rootView, id);
        if (areaClickView == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The root is cast only after the child is found, so a root of another layout type throws
        // ClassCastException here.
        return new AreaClickBinding((ConstraintLayout) rootView, areaClickView);
    }

}
