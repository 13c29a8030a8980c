/*
 * Binds a ConstraintLayout screen with two EpoxyRecyclerViews, a SwipeRefreshLayout, a
 * StatusLayout and an AppCompatImageView. bind looks up six ids in ascending order, keeping five
 * and only requiring a title TextView to exist. The first missing id stops binding and is reported
 * by resource name in a NullPointerException.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBindings;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.epoxy.EpoxyRecyclerView;

import group.deny.app.widgets.StatusLayout;

/**
 * Fields are final and set only by the constructor. list and secondaryList are both
 * EpoxyRecyclerView, so the compiler would not catch the two being swapped.
 */
public final class RefreshListBinding2 implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final EpoxyRecyclerView list;

    @NonNull
    public final SwipeRefreshLayout refresh;

    @NonNull
    public final StatusLayout status;

    @NonNull
    public final EpoxyRecyclerView secondaryList;

    @NonNull
    public final AppCompatImageView image;

    public RefreshListBinding2(
            @NonNull ConstraintLayout rootView,
            @NonNull EpoxyRecyclerView list,
            @NonNull SwipeRefreshLayout refresh,
            @NonNull StatusLayout status,
            @NonNull EpoxyRecyclerView secondaryList,
            @NonNull AppCompatImageView image
    ) {
        this.rootView = rootView;
        this.list = list;
        this.refresh = refresh;
        this.status = status;
        this.secondaryList = secondaryList;
        this.image = image;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static RefreshListBinding2 bind(@NonNull View rootView) {
        int id;
        // The labeled block lets every failed lookup jump straight to the throw below, with id
        // still set to the view that was not found.
        missingId:
        {
            id = 2131362515;
            EpoxyRecyclerView list = (EpoxyRecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }

            id = 2131362516;
            SwipeRefreshLayout refresh = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
            if (refresh == null) {
                break missingId;
            }

            id = 2131362517;
            StatusLayout status = (StatusLayout) ViewBindings.findChildViewById(rootView, id);
            if (status == null) {
                break missingId;
            }

            // Only checked for presence.
            id = 2131362518;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // Order decides which missing view gets reported. If both the title text and
            // secondaryList were absent, the message would name the title text's id, since it is
            // checked first.
            id = 2131362519;
            EpoxyRecyclerView secondaryList = (EpoxyRecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (secondaryList == null) {
                break missingId;
            }

            id = 2131362627;
            AppCompatImageView image = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            // The root is cast, not looked up; any root type other than ConstraintLayout throws
            // ClassCastException here.
            return new RefreshListBinding2((ConstraintLayout) rootView, list, refresh, status, secondaryList, image);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
