/*
 * Binds a FrameLayout screen that holds a ConstraintLayout content area, a RecyclerView list and a
 * StatusLayout. bind requires five children, two of which (a LoadingView and a title header) are
 * only checked and not kept. It throws naming the first absent id.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBindings;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.fentalix.app.widgets.LoadingView;

import group.deny.app.widgets.StatusLayout;

public final class FrameListBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ConstraintLayout content;

    @NonNull
    public final RecyclerView list;

    @NonNull
    public final StatusLayout status;

    public FrameListBinding(
            @NonNull FrameLayout rootView,
            @NonNull ConstraintLayout content,
            @NonNull RecyclerView list,
            @NonNull StatusLayout status
    ) {
        this.rootView = rootView;
        this.content = content;
        this.list = list;
        this.status = status;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FrameListBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block works as a jump target: any null lookup breaks out and skips the
        // return, and id still names the lookup that failed.
        missingId:
        {
            id = 2131362491;
            ConstraintLayout content = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            // Only checked for presence.
            id = 2131362804;
            LoadingView loadingView = (LoadingView) ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }

            // Lookups run in a fixed order, so if several views are missing, only the first in
            // this order (content, loading view, list, status, header) is reported.
            id = 2131363023;
            RecyclerView list = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }

            id = 2131363025;
            StatusLayout status = (StatusLayout) ViewBindings.findChildViewById(rootView, id);
            if (status == null) {
                break missingId;
            }

            // Only checked for presence.
            id = 2131363581;
            AppCompatTextView titleHeader = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (titleHeader == null) {
                break missingId;
            }

            // The root is cast rather than looked up; a root that is not a FrameLayout throws
            // ClassCastException after all lookups have passed.
            return new FrameListBinding((FrameLayout) rootView, content, list, status);
        }
        // getResourceName expands the id to its full resource name for the message; this line is
        // reached only from a break.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
