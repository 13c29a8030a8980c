/*
 * Binds the comment dialog's layout: a LinearLayout root holding an Epoxy list and a status text.
 * bind looks up both children and either returns the binding or throws, so a host never gets one
 * with a missing view.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import com.airbnb.epoxy.EpoxyRecyclerView;
import com.fentalix.app.R;

/**
 * Binding of the comment float dialog: the list of a paragraph's comments and the status line under
 * it (loading, empty or failed).
 */
public final class CommentFloatBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final EpoxyRecyclerView list;
    public final TextView status;

    private CommentFloatBinding(LinearLayout rootView, EpoxyRecyclerView list, TextView status) {
        this.rootView = rootView;
        this.list = list;
        this.status = status;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    public static CommentFloatBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the id of the lookup in progress, so breaking out of this block leaves
        // it naming the first view that wasn't found; for example, with the list present but the
        // status absent, the exception names comment_float_status through getResourceName.
        missingId: {
            id = R.id.comment_float_list;
            EpoxyRecyclerView list = ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }
            id = R.id.comment_float_status;
            TextView status = ViewBindings.findChildViewById(rootView, id);
            if (status == null) {
                break missingId;
            }
            return new CommentFloatBinding((LinearLayout) rootView, list, status);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
