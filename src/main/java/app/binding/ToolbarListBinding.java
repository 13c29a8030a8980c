/*
 * Binds a CoordinatorLayout screen with a LinearLayoutCompat container, an EpoxyRecyclerView list,
 * a SwipeRefreshLayout, a StatusLayout, a title text and a Toolbar. bind looks up seven ids in
 * order, the last an AppBarLayout from R.id.topPanel that is required but not kept. It throws a
 * NullPointerException naming the first id that is not found.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBindings;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.fentalix.app.R;
import com.google.android.material.appbar.AppBarLayout;

import group.deny.app.widgets.StatusLayout;

public final class ToolbarListBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final CoordinatorLayout rootView;

    @NonNull
    public final LinearLayoutCompat container;

    @NonNull
    public final EpoxyRecyclerView list;

    @NonNull
    public final SwipeRefreshLayout refresh;

    @NonNull
    public final StatusLayout status;

    @NonNull
    public final AppCompatTextView title;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Parameters come in a different order from the fields (title, container, toolbar, root,
     * refresh, list, status). bind passes them in this order, so changing one side means changing
     * the other.
     */
    public ToolbarListBinding(
            @NonNull AppCompatTextView title,
            @NonNull LinearLayoutCompat container,
            @NonNull Toolbar toolbar,
            @NonNull CoordinatorLayout rootView,
            @NonNull SwipeRefreshLayout refresh,
            @NonNull EpoxyRecyclerView list,
            @NonNull StatusLayout status
    ) {
        this.rootView = rootView;
        this.container = container;
        this.list = list;
        this.refresh = refresh;
        this.status = status;
        this.title = title;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ToolbarListBinding bind(@NonNull View rootView) {
        int id;
        // Failure path: each null lookup breaks to the code after this block, where id still holds
        // the id just tried and is turned into its resource name for the message.
        missingId:
        {
            id = 2131362469;
            LinearLayoutCompat container = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = 2131362512;
            EpoxyRecyclerView list = (EpoxyRecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }

            id = 2131362513;
            SwipeRefreshLayout refresh = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
            if (refresh == null) {
                break missingId;
            }

            id = 2131362514;
            StatusLayout status = (StatusLayout) ViewBindings.findChildViewById(rootView, id);
            if (status == null) {
                break missingId;
            }

            id = 2131363263;
            AppCompatTextView title = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = 2131363523;
            // Cast to the AppCompat Toolbar type; a view of an unrelated type with this id throws
            // ClassCastException.
            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // Only checked for presence.
            id = R.id.topPanel;
            AppBarLayout topPanel = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
            if (topPanel == null) {
                break missingId;
            }

            // Arguments follow the constructor's parameter order, not lookup order. The
            // CoordinatorLayout cast throws ClassCastException for any other root type.
            return new ToolbarListBinding(title, container, toolbar, (CoordinatorLayout) rootView, refresh, list, status);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
