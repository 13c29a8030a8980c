/*
 * Binds a summary card layout rooted in a CardView, holding one ShapeableImageView and three
 * AppCompatTextViews as final fields. bind looks up the image, title, subtitle and info views by
 * id in that order and throws a NullPointerException naming the first missing id's resource. When
 * all four are present it casts the root and builds the binding, whose getRoot returns that
 * CardView.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBindings;
import androidx.cardview.widget.CardView;

import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBinding;

public final class CardSummaryBinding implements ViewBinding {
    @NonNull
    public final CardView rootView;

    @NonNull
    public final ShapeableImageView imageView;

    @NonNull
    public final AppCompatTextView infoView;

    @NonNull
    public final AppCompatTextView subtitleView;

    @NonNull
    public final AppCompatTextView titleView;

    /**
     * The three text views share one type and are passed in the order title, subtitle, info, so a
     * swap at the call site would still compile and put the wrong view in each field.
     */
    public CardSummaryBinding(@NonNull CardView rootView, @NonNull ShapeableImageView imageView,
            @NonNull AppCompatTextView titleView, @NonNull AppCompatTextView subtitleView,
            @NonNull AppCompatTextView infoView) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.infoView = infoView;
        this.subtitleView = subtitleView;
        this.titleView = titleView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static CardSummaryBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so leaving the block early reports the missing view.
        int id;
        missingId: {
            id = 2131362382;
            // Each cast assumes the view with this id has the declared type; a different widget
            // under the id throws ClassCastException rather than the missing-view error.
            ShapeableImageView imageView = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = 2131362383;
            AppCompatTextView titleView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = 2131362384;
            AppCompatTextView subtitleView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitleView == null) {
                break missingId;
            }

            id = 2131362385;
            AppCompatTextView infoView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (infoView == null) {
                break missingId;
            }

            return new CardSummaryBinding((CardView) rootView, imageView, titleView, subtitleView,
                    infoView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
