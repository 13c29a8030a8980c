/*
 * Binds a LinearLayoutCompat root to its AppCompatTextView title and RecyclerView list. bind looks
 * both up by id in order and throws a NullPointerException naming the first one it cannot find.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBindings;
import androidx.recyclerview.widget.RecyclerView;

public final class LinearListBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final LinearLayoutCompat rootView;

    @NonNull
    public final AppCompatTextView title;

    @NonNull
    public final RecyclerView list;

    public LinearListBinding(
            @NonNull LinearLayoutCompat rootView,
            @NonNull AppCompatTextView title,
            @NonNull RecyclerView list
    ) {
        this.rootView = rootView;
        this.title = title;
        this.list = list;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LinearListBinding bind(@NonNull View rootView) {
        int id;
        // id is assigned before each lookup, so a break leaves it pointing at the missing view;
        // the code after the block relies on this to name it.
        missingId:
        {
            id = 2131362294;
            AppCompatTextView title = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = 2131362295;
            RecyclerView list = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }

            // The root is cast without a lookup; a root of another type throws ClassCastException.
            return new LinearListBinding((LinearLayoutCompat) rootView, title, list);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
