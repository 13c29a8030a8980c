/*
 * Binds a user card whose root is a ConstraintLayout to typed fields. bind looks up six required
 * descendants by numeric ID: three AppCompatImageViews, a ShapeableImageView and two
 * AppCompatTextViews. It passes all of them with the root to the constructor. Lookups run in field
 * order, and the first missing view ends binding with a NullPointerException that names its
 * resource, so a binding built by bind has no null field.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBinding;

public final class UserCardBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;

    /**
     * coverImage, badgeImage and iconImage share the AppCompatImageView type and differ only in
     * the ID each was bound from.
     */
    public final AppCompatImageView coverImage;
    /**
     * The avatar must be a ShapeableImageView or a subclass; any other view under its ID fails the
     * cast in bind.
     */
    public final ShapeableImageView avatarImage;
    public final AppCompatImageView badgeImage;
    public final AppCompatTextView nameText;
    public final AppCompatImageView iconImage;
    public final AppCompatTextView subtitleText;

    public UserCardBinding(ConstraintLayout rootLayout, AppCompatImageView coverImage,
                           ShapeableImageView avatarImage, AppCompatImageView badgeImage,
                           AppCompatTextView nameText, AppCompatImageView iconImage,
                           AppCompatTextView subtitleText) {
        this.rootLayout = rootLayout;
        this.coverImage = coverImage;
        this.avatarImage = avatarImage;
        this.badgeImage = badgeImage;
        this.nameText = nameText;
        this.iconImage = iconImage;
        this.subtitleText = subtitleText;
    }

    @Override
    public final View getRoot() {
        return rootLayout;
    }

    public static UserCardBinding bind(View rootView) {
        int requiredId = 0;
        // Searches only the root's descendants, so the root itself is never matched even if it
        // carries this ID.
        AppCompatImageView coverImage = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131362421);
        if (coverImage == null) {
            requiredId = 2131362421;
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(requiredId)));
        }

        ShapeableImageView avatarImage = (ShapeableImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131362422);
        if (avatarImage == null) {
            requiredId = 2131362422;
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(requiredId)));
        }

        AppCompatImageView badgeImage = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131362423);
        if (badgeImage == null) {
            requiredId = 2131362423;
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(requiredId)));
        }

        // Text views are cast to AppCompatTextView, so a plain TextView here throws
        // ClassCastException.
        AppCompatTextView nameText = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131362424);
        if (nameText == null) {
            requiredId = 2131362424;
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(requiredId)));
        }

        AppCompatImageView iconImage = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131362425);
        if (iconImage == null) {
            requiredId = 2131362425;
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(requiredId)));
        }

        AppCompatTextView subtitleText = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131362426);
        if (subtitleText == null) {
            requiredId = 2131362426;
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(requiredId)));
        }

        // The root is cast last, after all six lookups, so a wrong root type is reported only when
        // every child is present.
        return new UserCardBinding((ConstraintLayout) rootView, coverImage, avatarImage, badgeImage,
                nameText, iconImage, subtitleText);
    }
}
