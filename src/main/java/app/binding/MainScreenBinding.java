/*
 * Binds a CoordinatorLayout screen to nine typed children: three AppCompatImageView icons, an
 * EpoxyRecyclerView list, a StatusLayout, a title text, a header ConstraintLayout, a FrameLayout
 * and a MaterialToolbar. bind looks up ten ids in a fixed order: nine numeric ids, then an
 * AppBarLayout through R.id.topPanel, which is required but not kept. The first lookup that
 * returns null ends the search, and the shared failure path throws a NullPointerException carrying
 * that view's resource name. A successful bind hands all nine views plus the cast root to the
 * constructor in field order.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBindings;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.fentalix.app.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import group.deny.app.widgets.StatusLayout;

public final class MainScreenBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final CoordinatorLayout rootView;

    @NonNull
    public final AppCompatImageView firstIcon;

    @NonNull
    public final AppCompatImageView secondIcon;

    @NonNull
    public final EpoxyRecyclerView list;

    @NonNull
    public final StatusLayout status;

    @NonNull
    public final AppCompatTextView title;

    @NonNull
    public final ConstraintLayout header;

    @NonNull
    public final FrameLayout frame;

    @NonNull
    public final AppCompatImageView thirdIcon;

    @NonNull
    public final MaterialToolbar toolbar;

    public MainScreenBinding(
            @NonNull CoordinatorLayout rootView,
            @NonNull AppCompatImageView firstIcon,
            @NonNull AppCompatImageView secondIcon,
            @NonNull EpoxyRecyclerView list,
            @NonNull StatusLayout status,
            @NonNull AppCompatTextView title,
            @NonNull ConstraintLayout header,
            @NonNull FrameLayout frame,
            @NonNull AppCompatImageView thirdIcon,
            @NonNull MaterialToolbar toolbar
    ) {
        this.rootView = rootView;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.list = list;
        this.status = status;
        this.title = title;
        this.header = header;
        this.frame = frame;
        this.thirdIcon = thirdIcon;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static MainScreenBinding bind(@NonNull View rootView) {
        int id;
        // Every failed check runs break missingId, leaving this block with id set to the view just
        // tried. Because id is reassigned before each lookup, the error after the block always
        // names the first missing view in this order.
        missingId:
        {
            id = 2131361969;
            AppCompatImageView firstIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (firstIcon == null) {
                break missingId;
            }

            id = 2131361978;
            AppCompatImageView secondIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (secondIcon == null) {
                break missingId;
            }

            id = 2131361983;
            EpoxyRecyclerView list = (EpoxyRecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }

            id = 2131361984;
            StatusLayout status = (StatusLayout) ViewBindings.findChildViewById(rootView, id);
            if (status == null) {
                break missingId;
            }

            id = 2131361986;
            AppCompatTextView title = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = 2131362033;
            ConstraintLayout header = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }

            id = 2131362526;
            FrameLayout frame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (frame == null) {
                break missingId;
            }

            id = 2131362527;
            AppCompatImageView thirdIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (thirdIcon == null) {
                break missingId;
            }

            id = 2131363523;
            MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // Only checked for presence.
            id = R.id.topPanel;
            // This id comes from the R class rather than a literal, but it goes through the same
            // null check and failure path as the others.
            AppBarLayout topPanel = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
            if (topPanel == null) {
                break missingId;
            }

            // Arguments must match the constructor's parameter order, which mirrors the field
            // order. The CoordinatorLayout cast throws ClassCastException if the root has another
            // type.
            return new MainScreenBinding((CoordinatorLayout) rootView, firstIcon, secondIcon, list, status, title, header, frame, thirdIcon, toolbar);
        }
        // Resolves the numeric id to its resource name for the message; reached only through a
        // break from the block above.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
