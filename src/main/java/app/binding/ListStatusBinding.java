/*
 * Binds a layout whose root is a LinearLayoutCompat holding a content container, a text view, a
 * recycler list and a status layout, all exposed as final fields. bind finds each below the root
 * in a fixed order and gives up at the first absent one, throwing a NullPointerException that
 * names it. The root is cast only after every child is found.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBindings;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import group.deny.app.widgets.StatusLayout;

public final class ListStatusBinding implements ViewBinding {
    public final LinearLayoutCompat rootView;
    public final LinearLayoutCompat contentLayout;

    public final AppCompatTextView emptyText;
    public final RecyclerView recyclerView;
    public final StatusLayout statusLayout;

    @Override
    public final View getRoot() {
        return rootView;
    }

    /**
     * contentLayout and rootView share a type, so passing them in swapped order would compile;
     * bind passes the cast root first.
     */
    public ListStatusBinding(final LinearLayoutCompat rootView, final LinearLayoutCompat contentLayout,
                      final AppCompatTextView emptyText,
                      final RecyclerView recyclerView, final StatusLayout statusLayout) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.emptyText = emptyText;
        this.recyclerView = recyclerView;
        this.statusLayout = statusLayout;
    }

    public static ListStatusBinding bind(View rootView) {
        int id;
        // A missing required child view leaves the block and ends in the exception below.
        missingId:
        {
            id = 2131362469;
            LinearLayoutCompat contentLayout = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = 2131363263;
            // Stored as emptyText: the local and field names differ, but this view is the
            // constructor's third argument.
            AppCompatTextView txt = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (txt == null) {
                break missingId;
            }

            id = 2131363282;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = 2131363283;
            StatusLayout statusLayout = (StatusLayout) ViewBindings.findChildViewById(rootView, id);
            if (statusLayout == null) {
                break missingId;
            }

            return new ListStatusBinding((LinearLayoutCompat) rootView, contentLayout,
                    txt,recyclerView,
                    statusLayout);
        }
        // id still holds the ID of the lookup that returned null, which becomes the resource name
        // in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
