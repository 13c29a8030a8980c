/*
 * Wraps a layout whose root is itself the FlowLayout, so bind does no child lookup and only checks
 * and casts the root.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;

import elritix.io.component.widget.FlowLayout;

public final class FlowBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final FlowLayout rootView;

    @NonNull
    public final FlowLayout flow;

    public FlowBinding(@NonNull FlowLayout rootView, @NonNull FlowLayout flow) {
        this.rootView = rootView;
        this.flow = flow;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FlowBinding bind(@NonNull View rootView) {
        // The explicit check fails fast with the parameter name, because the cast below would let
        // a null root through into both @NonNull fields.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        FlowLayout flow = (FlowLayout) rootView;
        return new FlowBinding((FlowLayout) rootView, flow);
    }
}
