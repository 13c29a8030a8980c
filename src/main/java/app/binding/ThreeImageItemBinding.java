/*
 * Holds the views of a layout with three images, three text labels and their containers. bind
 * looks up twelve children under a ConstraintLayout root in a fixed order and throws a
 * NullPointerException naming the first one that is missing. Three plain ImageViews and the first
 * RelativeLayout found are checked but not stored. The remaining eight are kept, with the root, in
 * final fields. The stored images are ShapeableImageViews at ids separate from those three
 * ImageViews.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBinding;

/**
 * 三张图片展示布局
 */
public final class ThreeImageItemBinding implements ViewBinding {

    public final ConstraintLayout root;

    public final TextView firstText;

    public final TextView secondText;

    public final TextView thirdText;

    /**
     * Comes from the first ShapeableImageView lookup, not from the plain ImageView lookups that
     * open bind.
     */
    public final ShapeableImageView firstImage;

    public final ShapeableImageView secondImage;

    public final ShapeableImageView thirdImage;

    /**
     * Filled from the second RelativeLayout lookup. The first one found is required but not
     * stored, so firstContainer does not correspond to that first lookup.
     */
    public final RelativeLayout firstContainer;

    public final RelativeLayout secondContainer;

    /**
     * Parameters follow field order: root, the three texts, the three shaped images, then the two
     * containers. The three TextView parameters share a type, as do the three image parameters, so
     * a swap compiles without error.
     */
    public ThreeImageItemBinding(final ConstraintLayout root, final TextView firstText, final TextView secondText, final TextView thirdText, final ShapeableImageView firstImage, final ShapeableImageView secondImage, final ShapeableImageView thirdImage, final RelativeLayout firstContainer, final RelativeLayout secondContainer) {
        this.root = root;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.firstContainer = firstContainer;
        this.secondContainer = secondContainer;
    }

    @Override
    public final View getRoot() {
        return root;
    }

    /**
     * Order of checks: three ImageViews, three TextViews, three ShapeableImageViews, three
     * RelativeLayouts. id is reassigned before each step. For example, if all three ImageViews
     * exist but the first TextView does not, id holds the first TextView's id and the message
     * names it.
     */
    public static ThreeImageItemBinding bind(final View view) {
        int id;
        id = 2131362604;
        // The plain ImageView lookups only gate the rest of bind. A layout missing any one of them
        // fails even if every stored view is present.
        ImageView image1 = (ImageView) ViewBindings.findChildViewById(view, 2131362604);
        if (image1 != null) {
            id = 2131362605;
            ImageView image2 = (ImageView) ViewBindings.findChildViewById(view, 2131362605);
            if (image2 != null) {
                id = 2131362606;
                ImageView image3 = (ImageView) ViewBindings.findChildViewById(view, 2131362606);
                if (image3 != null) {
                    id = 2131363496;
                    TextView firstText = (TextView) ViewBindings.findChildViewById(view, 2131363496);
                    if (firstText != null) {
                        id = 2131363497;
                        TextView secondText = (TextView) ViewBindings.findChildViewById(view, 2131363497);
                        if (secondText != null) {
                            id = 2131363498;
                            TextView thirdText = (TextView) ViewBindings.findChildViewById(view, 2131363498);
                            if (thirdText != null) {
                                id = 2131363533;
                                ShapeableImageView firstImage = (ShapeableImageView) ViewBindings.findChildViewById(view, 2131363533);
                                if (firstImage != null) {
                                    id = 2131363534;
                                    ShapeableImageView secondImage = (ShapeableImageView) ViewBindings.findChildViewById(view, 2131363534);
                                    if (secondImage != null) {
                                        id = 2131363535;
                                        ShapeableImageView thirdImage = (ShapeableImageView) ViewBindings.findChildViewById(view, 2131363535);
                                        if (thirdImage != null) {
                                            id = 2131363536;
                                            // Checked for presence only. The next two
                                            // RelativeLayouts become firstContainer and
                                            // secondContainer.
                                            RelativeLayout layout1 = (RelativeLayout) ViewBindings.findChildViewById(view, 2131363536);
                                            if (layout1 != null) {
                                                id = 2131363537;
                                                RelativeLayout firstContainer = (RelativeLayout) ViewBindings.findChildViewById(view, 2131363537);
                                                if (firstContainer != null) {
                                                    id = 2131363538;
                                                    RelativeLayout secondContainer = (RelativeLayout) ViewBindings.findChildViewById(view, 2131363538);
                                                    if (secondContainer != null) {
                                                        // Reached after all twelve lookups succeed. The root
                                                        // is cast to ConstraintLayout here, so a root of
                                                        // another class fails with ClassCastException rather
                                                        // than the missing-view exception.
                                                        return new ThreeImageItemBinding((ConstraintLayout) view, firstText, secondText, thirdText, firstImage, secondImage, thirdImage, firstContainer, secondContainer);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id holds the id of whichever lookup returned null. getResourceName turns it into the
        // resource name placed in the exception message.
        final String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
