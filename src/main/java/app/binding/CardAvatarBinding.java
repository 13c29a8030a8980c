/*
 * Binds a CardView root and the ShapeableImageView inside it, throwing with the missing view's
 * resource name when the image is absent.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import androidx.cardview.widget.CardView;

import com.google.android.material.imageview.ShapeableImageView;

public final class CardAvatarBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final CardView rootView;

    @NonNull
    public final ShapeableImageView avatar;

    @NonNull
    public final CardView rootCard;

    /**
     * Parameter order differs from field order: the card comes twice, as root and as rootCard,
     * before the avatar.
     */
    public CardAvatarBinding(@NonNull CardView rootView, @NonNull CardView rootCard, @NonNull ShapeableImageView avatar) {
        this.rootView = rootView;
        this.rootCard = rootCard;
        this.avatar = avatar;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static CardAvatarBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // The root is cast before any lookup, so a root that is not a CardView fails with
            // ClassCastException rather than the missing-view error. The same object later fills
            // both rootView and rootCard.
            CardView card = (CardView) rootView;

            id = 2131362202;
            ShapeableImageView avatar = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
            if (avatar == null) {
                break missingId;
            }
            return new CardAvatarBinding(card, card, avatar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: "
                .concat(missingId));
    }
}
