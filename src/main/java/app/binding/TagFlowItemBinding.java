/*
 * Binds a list item layout that has a name, an avatar, three text lines, a tag flow and a count.
 * bind looks up nine children under a ConstraintLayout root in a fixed order and throws a
 * NullPointerException naming the first one that is missing. One child, a LinearLayoutCompat, is
 * checked but not stored. The constructor takes its arguments in an order different from both the
 * fields and the lookups, which callers building the binding directly must follow.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBindings;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.fentalix.app.widgets.LineLimitFlowLayout;

import androidx.viewbinding.ViewBinding;

/**
 * 带标签流式布局的列表项
 */
public final class TagFlowItemBinding implements ViewBinding {

    public final ConstraintLayout root;

    public final AppCompatTextView nameText;

    public final ShapeableImageView avatarImage;

    public final TextView firstText;

    public final TextView secondText;

    /**
     * bind casts this child to the app's LineLimitFlowLayout, so the layout must declare that
     * class or a subclass of it.
     */
    public final LineLimitFlowLayout tagLayout;

    public final TextView thirdText;

    public final AppCompatTextView countText;

    /**
     * Argument order differs from field order: the three TextViews first, then name and count,
     * then root, avatar and tag layout. firstText, secondText and thirdText share a type, as do
     * nameText and countText, so a swap still compiles and silently binds the wrong view.
     */
    public TagFlowItemBinding(final TextView firstText, final TextView secondText, final TextView thirdText, final AppCompatTextView nameText, final AppCompatTextView countText, final ConstraintLayout root, final ShapeableImageView avatarImage, final LineLimitFlowLayout tagLayout) {
        this.root = root;
        this.nameText = nameText;
        this.avatarImage = avatarImage;
        this.firstText = firstText;
        this.secondText = secondText;
        this.tagLayout = tagLayout;
        this.thirdText = thirdText;
        this.countText = countText;
    }

    @Override
    public final View getRoot() {
        return root;
    }

    /**
     * Lookups run as name, avatar, first text, second text, text layout, tag layout, third text,
     * count. id tracks the current step, so if the avatar is found but the first text is not, the
     * exception names the first text's id.
     */
    public static TagFlowItemBinding bind(final View view) {
        int id;
        id = 2131362019;
        AppCompatTextView nameText = (AppCompatTextView) ViewBindings.findChildViewById(view, 2131362019);
        if (nameText != null) {
            id = 2131362509;
            ShapeableImageView avatarImage = (ShapeableImageView) ViewBindings.findChildViewById(view, 2131362509);
            if (avatarImage != null) {
                id = 2131362510;
                TextView firstText = (TextView) ViewBindings.findChildViewById(view, 2131362510);
                if (firstText != null) {
                    id = 2131362511;
                    TextView secondText = (TextView) ViewBindings.findChildViewById(view, 2131362511);
                    if (secondText != null) {
                        id = 2131362784;
                        // Required for bind to succeed, though the binding keeps no field for it.
                        LinearLayoutCompat textLayout = (LinearLayoutCompat) ViewBindings.findChildViewById(view, 2131362784);
                        if (textLayout != null) {
                            id = 2131363274;
                            LineLimitFlowLayout tagLayout = (LineLimitFlowLayout) ViewBindings.findChildViewById(view, 2131363274);
                            if (tagLayout != null) {
                                id = 2131363278;
                                TextView thirdText = (TextView) ViewBindings.findChildViewById(view, 2131363278);
                                if (thirdText != null) {
                                    id = 2131363593;
                                    AppCompatTextView countText = (AppCompatTextView) ViewBindings.findChildViewById(view, 2131363593);
                                    if (countText != null) {
                                        // Arguments are reordered here to match the constructor's
                                        // signature. The root is cast to ConstraintLayout only at
                                        // this point, after all lookups succeed.
                                        return new TagFlowItemBinding(firstText, secondText, thirdText, nameText, countText, (ConstraintLayout) view, avatarImage, tagLayout);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached after any failed lookup. getResourceName converts the id held in id into a
        // readable name for the message.
        final String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
