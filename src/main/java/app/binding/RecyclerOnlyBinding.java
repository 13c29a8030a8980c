/*
 * Wraps a layout whose root is itself a RecyclerView; bind checks the root for null and casts it,
 * with no child lookups.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class RecyclerOnlyBinding implements ViewBinding {
    @NonNull
    public final RecyclerView rootView;

    public RecyclerOnlyBinding(@NonNull RecyclerView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static RecyclerOnlyBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }


        // A root of any other class throws ClassCastException here.
        return new RecyclerOnlyBinding((RecyclerView) rootView);
    }
}
