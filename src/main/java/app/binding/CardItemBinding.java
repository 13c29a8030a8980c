/*
 * Wraps an inflated card layout in typed references. bind looks up the icon image and the title
 * text under the given root by id, and returns them together with the root cast to CardView. If
 * either child is absent it throws a NullPointerException naming that child's resource.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBindings;
import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBinding;

/**
 * 卡片展示内容
 */
public final class CardItemBinding implements ViewBinding {

    public final CardView root;

    public final AppCompatImageView iconImage;

    public final AppCompatTextView titleText;

    public CardItemBinding(final CardView root, final AppCompatImageView iconImage, final AppCompatTextView titleText) {
        this.root = root;
        this.iconImage = iconImage;
        this.titleText = titleText;
    }

    @Override
    public final View getRoot() {
        return root;
    }

    /**
     * Checks the icon first, then the title. id is set just before each lookup, so if the icon is
     * found but the title is not, the exception names the title's id. The root is cast to CardView
     * only after both lookups succeed, so a root of another type fails with ClassCastException at
     * that point.
     */
    public static CardItemBinding bind(final View view) {
        int id;
        id = 2131362735;
        AppCompatImageView iconImage = (AppCompatImageView) ViewBindings.findChildViewById(view, 2131362735);
        if (iconImage != null) {
            id = 2131363579;
            AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(view, 2131363579);
            if (titleText != null) {
                return new CardItemBinding((CardView) view, iconImage, titleText);
            }
        }
        final String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
