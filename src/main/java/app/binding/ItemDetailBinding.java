/*
 * Binds the child views of a detail item rooted at a ConstraintLayout: a cover image, a tag flow
 * layout, a title, an action text and three text lines for author name, publish date and word
 * count. bind checks eight children in a fixed order, keeps seven of them, and throws naming the
 * first missing ID. Several IDs are the same ones BookItemBinding looks up but land in different
 * fields here. For example, 2131363275 is name there and authorName here.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.fentalix.app.widgets.LineLimitFlowLayout;

public final class ItemDetailBinding implements ViewBinding {

    public final TextView authorName;

    public final AppCompatTextView actionText;

    public final ShapeableImageView cover;

    public final TextView publishDate;

    public final ConstraintLayout root;

    public final LineLimitFlowLayout tagLayout;

    public final AppCompatTextView title;

    public final TextView wordCount;

    /**
     * Unlike most bindings here, the three TextViews come first and the root is the sixth
     * parameter. bind supplies authorName, publishDate and wordCount from IDs 2131363275,
     * 2131363276 and 2131363278.
     */
    public ItemDetailBinding(TextView authorName, TextView publishDate, TextView wordCount,
                             AppCompatTextView title,
                             AppCompatTextView actionText, ConstraintLayout constraintLayout,
                             ShapeableImageView shapeableImageView,
                             LineLimitFlowLayout lineLimitFlowLayout) {
        this.root = constraintLayout;
        this.title = title;
        this.cover = shapeableImageView;
        this.tagLayout = lineLimitFlowLayout;
        this.authorName = authorName;
        this.publishDate = publishDate;
        this.wordCount = wordCount;
        this.actionText = actionText;
    }

    @Override
    public final View getRoot() {
        return root;
    }

    public static ItemDetailBinding bind(View view) {
        // i holds the ID under lookup, so the exception after the nested checks names the first
        // one that returned null.
        int i = 2131362019;

        // The title is looked up first, so its absence is the one reported even when later
        // children are also absent.
        AppCompatTextView textView = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131362019);
        if (textView != null) {
            i = 2131362784;

            // Presence-only check: the LinearLayoutCompat is required but is not kept in any
            // field.
            if (((LinearLayoutCompat) androidx.viewbinding.ViewBindings.findChildViewById(view,
                    2131362784)) != null) {
                i = 2131363272;

                ShapeableImageView shapeableImageView =
                        (ShapeableImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131363272);
                if (shapeableImageView != null) {
                    i = 2131363274;

                    LineLimitFlowLayout lineLimitFlowLayout =
                            (LineLimitFlowLayout) androidx.viewbinding.ViewBindings.findChildViewById(view,
                                    2131363274);
                    if (lineLimitFlowLayout != null) {
                        i = 2131363275;

                        TextView textView2 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131363275);
                        if (textView2 != null) {
                            i = 2131363276;

                            TextView textView3 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131363276);
                            if (textView3 != null) {
                                // 2131363277, which BookItemBinding requires, is not looked up
                                // here, so a layout without it still binds.
                                i = 2131363278;

                                TextView textView4 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131363278);
                                if (textView4 != null) {
                                    i = 2131363593;

                                    AppCompatTextView appCompatTextView =
                                            (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131363593);
                                    if (appCompatTextView != null) {
                                        // Reached only when all eight lookups succeeded. textView
                                        // is the title, and textView2 through textView4 are the
                                        // author, date and word-count views, passed in constructor
                                        // order.
                                        return new ItemDetailBinding(textView2, textView3, textView4,
                                                textView, appCompatTextView, (ConstraintLayout) view,
                                                shapeableImageView, lineLimitFlowLayout);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Built from i, so the message names the resource of the first failed lookup.
        throw new NullPointerException(
                "Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
