/*
 * Wraps an inflated card layout whose root must be a ConstraintLayout and exposes five of its
 * descendant views as final fields. The static bind method finds each required child by id in a
 * fixed order. It stops at the first one that is absent and throws a NullPointerException naming
 * that id's resource. Otherwise it casts the root and hands the views to the constructor, and
 * getRoot returns that same root to callers.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBindings;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class CardItemBinding2 implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final View headerView;

    @NonNull
    public final View footerView;

    @NonNull
    public final AppCompatImageView iconView;

    @NonNull
    public final LinearLayoutCompat contentLayout;

    @NonNull
    public final AppCompatTextView titleView;

    /**
     * Parameters are positional and titleView comes before contentLayout here, unlike the field
     * order; bind passes them in this parameter order, so reordering one side means reordering the
     * other.
     */
    public CardItemBinding2(@NonNull ConstraintLayout rootView, @NonNull View headerView,
            @NonNull View footerView, @NonNull AppCompatImageView iconView,
            @NonNull AppCompatTextView titleView,
            @NonNull LinearLayoutCompat contentLayout) {
        this.rootView = rootView;
        this.headerView = headerView;
        this.footerView = footerView;
        this.iconView = iconView;
        this.contentLayout = contentLayout;
        this.titleView = titleView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static CardItemBinding2 bind(@NonNull View rootView) {
        // id is set before each lookup, so leaving the block early reports the missing view.
        int id;
        // Example: if the header is found but no descendant carries the footer id, the second
        // check breaks out with id still holding the footer id, so the message names that resource
        // and the last three lookups never run.
        missingId: {
            id = 2131362083;
            View headerView = ViewBindings.findChildViewById(rootView, id);
            if (headerView == null) {
                break missingId;
            }

            id = 2131362084;
            View footerView = ViewBindings.findChildViewById(rootView, id);
            if (footerView == null) {
                break missingId;
            }

            id = 2131362477;
            AppCompatImageView iconView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (iconView == null) {
                break missingId;
            }

            id = 2131363503;
            AppCompatTextView titleView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = 2131363504;
            LinearLayoutCompat contentLayout = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            // Reached only when all five lookups succeeded; the cast throws ClassCastException if
            // the root is not a ConstraintLayout.
            return new CardItemBinding2((ConstraintLayout) rootView, headerView, footerView, iconView,
            titleView, contentLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
