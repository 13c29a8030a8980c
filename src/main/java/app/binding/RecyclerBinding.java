/*
 * Wraps a layout whose root is the NestedScrollableRecyclerView itself. bind needs no child lookup
 * and returns the same view as both rootView and recyclerView.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;

import elritix.io.component.widget.NestedScrollableRecyclerView;

public final class RecyclerBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final NestedScrollableRecyclerView rootView;

    @NonNull
    public final NestedScrollableRecyclerView recyclerView;

    public RecyclerBinding(
            @NonNull NestedScrollableRecyclerView rootView,
            @NonNull NestedScrollableRecyclerView recyclerView
            ) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static RecyclerBinding bind(@NonNull View rootView) {
        // Checked explicitly because casting null succeeds and would otherwise store null in both
        // @NonNull fields; this way a null root fails at once with the parameter name.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        NestedScrollableRecyclerView recyclerView = (NestedScrollableRecyclerView) rootView;
        return new RecyclerBinding((NestedScrollableRecyclerView) rootView, recyclerView);
    }
}
