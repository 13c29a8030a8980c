/*
 * Holds references to a ConstraintLayout-rooted layout with a close button, seven numbered image
 * cards and seven captions. Each card is a CardView, a FrameLayout and an AppCompatImageView, and
 * the three are looked up together. After the cards come the seven caption text views and a final
 * title text view. The static bind method fails fast: the first of the thirty required ids that is
 * missing stops the walk and is reported in the exception. Only when every lookup succeeds is an
 * instance built. The title view is required but not kept, so an instance exposes twenty-nine
 * views besides the root.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBindings;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Every field is final and assigned once by the constructor, so these references keep pointing at
 * the views found at bind time even if the layout's children change later.
 */
public final class CardGridBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    /**
     * Card fields come in triples per position (card, frame, then image), and the constructor
     * takes them in that same order. Adding an eighth card therefore means extending the fields,
     * the parameter list, the lookups and the final constructor call together.
     */
    public final AppCompatImageButton closeButton;
    public final CardView firstCard;
    public final FrameLayout firstFrame;
    public final AppCompatImageView firstImage;
    public final CardView secondCard;
    public final FrameLayout secondFrame;
    public final AppCompatImageView secondImage;
    public final CardView thirdCard;
    public final FrameLayout thirdFrame;
    public final AppCompatImageView thirdImage;
    public final CardView fourthCard;
    public final FrameLayout fourthFrame;
    public final AppCompatImageView fourthImage;
    public final CardView fifthCard;
    public final FrameLayout fifthFrame;
    public final AppCompatImageView fifthImage;
    public final CardView sixthCard;
    public final FrameLayout sixthFrame;
    public final AppCompatImageView sixthImage;
    public final CardView seventhCard;
    public final FrameLayout seventhFrame;
    public final AppCompatImageView seventhImage;
    /**
     * The captions sit after all the card triples in both the field list and the constructor
     * signature, not beside their cards, so positional arguments must follow this split.
     */
    public final AppCompatTextView firstTitle;
    public final AppCompatTextView secondTitle;
    public final AppCompatTextView thirdTitle;
    public final AppCompatTextView fourthTitle;
    public final AppCompatTextView fifthTitle;
    public final AppCompatTextView sixthTitle;
    public final AppCompatTextView seventhTitle;

    /**
     * Stores the given views as they are, with no null checks of its own; only bind guarantees
     * that every field is non-null.
     */
    public CardGridBinding(ConstraintLayout rootView, AppCompatImageButton closeButton,
        CardView firstCard, FrameLayout firstFrame, AppCompatImageView firstImage,
        CardView secondCard, FrameLayout secondFrame, AppCompatImageView secondImage,
        CardView thirdCard, FrameLayout thirdFrame, AppCompatImageView thirdImage,
        CardView fourthCard, FrameLayout fourthFrame, AppCompatImageView fourthImage,
        CardView fifthCard, FrameLayout fifthFrame, AppCompatImageView fifthImage,
        CardView sixthCard, FrameLayout sixthFrame, AppCompatImageView sixthImage,
        CardView seventhCard, FrameLayout seventhFrame, AppCompatImageView seventhImage,
        AppCompatTextView firstTitle, AppCompatTextView secondTitle,
        AppCompatTextView thirdTitle, AppCompatTextView fourthTitle,
        AppCompatTextView fifthTitle, AppCompatTextView sixthTitle,
        AppCompatTextView seventhTitle) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.firstCard = firstCard;
        this.firstFrame = firstFrame;
        this.firstImage = firstImage;
        this.secondCard = secondCard;
        this.secondFrame = secondFrame;
        this.secondImage = secondImage;
        this.thirdCard = thirdCard;
        this.thirdFrame = thirdFrame;
        this.thirdImage = thirdImage;
        this.fourthCard = fourthCard;
        this.fourthFrame = fourthFrame;
        this.fourthImage = fourthImage;
        this.fifthCard = fifthCard;
        this.fifthFrame = fifthFrame;
        this.fifthImage = fifthImage;
        this.sixthCard = sixthCard;
        this.sixthFrame = sixthFrame;
        this.sixthImage = sixthImage;
        this.seventhCard = seventhCard;
        this.seventhFrame = seventhFrame;
        this.seventhImage = seventhImage;
        this.firstTitle = firstTitle;
        this.secondTitle = secondTitle;
        this.thirdTitle = thirdTitle;
        this.fourthTitle = fourthTitle;
        this.fifthTitle = fifthTitle;
        this.sixthTitle = sixthTitle;
        this.seventhTitle = seventhTitle;
    }

    @Override
    public final View getRoot() {
        // Returns the same view that bind received, already cast to ConstraintLayout when the
        // instance was built.
        return rootView;
    }

    /**
     * Lookups run in this order: close button, the seven card triples, the seven captions, then
     * the title. Because of the labeled block, the first failure in that order decides the
     * reported id, even when later views are missing too.
     */
    public static CardGridBinding bind(View rootView) {
        // Each required child is looked up in turn; the first missing id is reported below.
        int id;
        missingId: {
            // Example: if the close button is absent, id stays at this first value, break skips
            // every other lookup, and the exception names this id.
            id = 2131362097;
            AppCompatImageButton closeButton = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }
            id = 2131362215;
            // Each result is cast to the expected class, so a view of another class that carries
            // this id throws ClassCastException instead of being reported as missing.
            CardView firstCard = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (firstCard == null) {
                break missingId;
            }
            id = 2131362216;
            FrameLayout firstFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (firstFrame == null) {
                break missingId;
            }
            id = 2131362217;
            AppCompatImageView firstImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (firstImage == null) {
                break missingId;
            }
            id = 2131362218;
            CardView secondCard = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (secondCard == null) {
                break missingId;
            }
            id = 2131362219;
            FrameLayout secondFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (secondFrame == null) {
                break missingId;
            }
            id = 2131362220;
            AppCompatImageView secondImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (secondImage == null) {
                break missingId;
            }
            id = 2131362221;
            CardView thirdCard = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (thirdCard == null) {
                break missingId;
            }
            id = 2131362222;
            FrameLayout thirdFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (thirdFrame == null) {
                break missingId;
            }
            id = 2131362223;
            AppCompatImageView thirdImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (thirdImage == null) {
                break missingId;
            }
            id = 2131362224;
            CardView fourthCard = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (fourthCard == null) {
                break missingId;
            }
            id = 2131362225;
            FrameLayout fourthFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (fourthFrame == null) {
                break missingId;
            }
            id = 2131362226;
            AppCompatImageView fourthImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (fourthImage == null) {
                break missingId;
            }
            id = 2131362227;
            CardView fifthCard = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (fifthCard == null) {
                break missingId;
            }
            id = 2131362228;
            FrameLayout fifthFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (fifthFrame == null) {
                break missingId;
            }
            id = 2131362229;
            AppCompatImageView fifthImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (fifthImage == null) {
                break missingId;
            }
            id = 2131362230;
            CardView sixthCard = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (sixthCard == null) {
                break missingId;
            }
            id = 2131362231;
            FrameLayout sixthFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (sixthFrame == null) {
                break missingId;
            }
            id = 2131362232;
            AppCompatImageView sixthImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (sixthImage == null) {
                break missingId;
            }
            id = 2131362233;
            CardView seventhCard = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (seventhCard == null) {
                break missingId;
            }
            id = 2131362234;
            FrameLayout seventhFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (seventhFrame == null) {
                break missingId;
            }
            id = 2131362235;
            AppCompatImageView seventhImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (seventhImage == null) {
                break missingId;
            }
            id = 2131363562;
            // The caption lookups run only after all twenty-one card views were found, so a
            // missing caption is reported only when every card triple is in place.
            AppCompatTextView firstTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (firstTitle == null) {
                break missingId;
            }
            id = 2131363563;
            AppCompatTextView secondTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (secondTitle == null) {
                break missingId;
            }
            id = 2131363564;
            AppCompatTextView thirdTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (thirdTitle == null) {
                break missingId;
            }
            id = 2131363565;
            AppCompatTextView fourthTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (fourthTitle == null) {
                break missingId;
            }
            id = 2131363566;
            AppCompatTextView fifthTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (fifthTitle == null) {
                break missingId;
            }
            id = 2131363567;
            AppCompatTextView sixthTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (sixthTitle == null) {
                break missingId;
            }
            id = 2131363568;
            AppCompatTextView seventhTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (seventhTitle == null) {
                break missingId;
            }
            id = 2131363592;
            // This view must be present for bind to succeed, but it is not passed to the
            // constructor and has no field; callers that need it must look it up themselves.
            AppCompatTextView title = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // rootView is cast to ConstraintLayout here, after all thirty lookups; a root of
            // another type throws ClassCastException instead of the missing-view exception.
            return new CardGridBinding((ConstraintLayout) rootView, closeButton, firstCard, firstFrame, firstImage,
                    secondCard, secondFrame, secondImage, thirdCard, thirdFrame, thirdImage, fourthCard, fourthFrame,
                    fourthImage, fifthCard, fifthFrame, fifthImage, sixthCard, sixthFrame, sixthImage, seventhCard,
                    seventhFrame, seventhImage, firstTitle, secondTitle, thirdTitle, fourthTitle, fifthTitle,
                    sixthTitle, seventhTitle);
        }
        // getResourceName maps the id to its package:type/entry name. For an id unknown to these
        // resources it throws Resources.NotFoundException, and that exception replaces the
        // intended message.
        String missingId = rootView.getResources().getResourceName(id);
        // The method throws rather than returning null, so a caller never receives a partly bound
        // instance.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
