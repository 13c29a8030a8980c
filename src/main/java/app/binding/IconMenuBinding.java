/*
 * Gives typed access to a menu panel under a ConstraintLayout root: an avatar image, four text
 * views and five IconTextView menu entries. bind walks the ten required children in a fixed order,
 * the five menu entries first. It builds the binding only when all ten are found and otherwise
 * throws, naming the first missing ID. Every field is final and set once by the constructor, so a
 * binding refers to the views that existed when bind ran.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;

import elritix.io.component.widget.IconTextView;

public final class IconMenuBinding implements ViewBinding {

    public final ShapeableImageView avatar;

    public final TextView bioText;

    public final TextView countText;

    /**
     * Same object as the view given to bind, cast to ConstraintLayout; getRoot returns it.
     */
    public final ConstraintLayout root;

    public final TextView levelText;

    public final IconTextView menuItem1;

    public final IconTextView menuItem2;

    public final IconTextView menuItem3;

    public final IconTextView menuItem4;

    public final IconTextView menuItem5;

    public final TextView nameText;

    /**
     * Arguments must follow bind's order. The five IconTextViews map to menuItem1 through
     * menuItem5 in turn, then comes the avatar, then the four TextViews map to nameText,
     * levelText, bioText and countText. Those four share one type, so a reordering compiles but
     * mislabels the fields.
     */
    public IconMenuBinding(ConstraintLayout constraintLayout, IconTextView iconTextView,
                           IconTextView iconTextView2, IconTextView iconTextView3,
                           IconTextView iconTextView4, IconTextView iconTextView5,
                           ShapeableImageView shapeableImageView, TextView textView,
                           TextView textView2,
                           TextView textView3, TextView textView4) {
        this.root = constraintLayout;
        this.menuItem1 = iconTextView;
        this.menuItem2 = iconTextView2;
        this.menuItem3 = iconTextView3;
        this.menuItem4 = iconTextView4;
        this.menuItem5 = iconTextView5;
        this.avatar = shapeableImageView;
        this.nameText = textView;
        this.levelText = textView2;
        this.bioText = textView3;
        this.countText = textView4;
    }

    @Override
    public final View getRoot() {
        return root;
    }

    /**
     * Throws NullPointerException naming the first absent child. A child whose class does not
     * match its cast throws ClassCastException instead.
     */
    public static IconMenuBinding bind(View view) {
        // i tracks the ID of the lookup in progress. For example, if the third menu entry is
        // absent, i is 2131361884 when the chain stops, and the message carries that ID's resource
        // name.
        int i = 2131361882;

        // Lookups search the subtrees of view's children, not view itself. If view is not a
        // ViewGroup, every lookup returns null, so bind fails on this first ID.
        IconTextView iconTextView =
                (IconTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131361882);
        if (iconTextView != null) {
            i = 2131361883;

            IconTextView iconTextView2 =
                    (IconTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131361883);
            if (iconTextView2 != null) {
                i = 2131361884;

                IconTextView iconTextView3 =
                        (IconTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131361884);
                if (iconTextView3 != null) {
                    i = 2131361885;

                    IconTextView iconTextView4 =
                            (IconTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131361885);
                    if (iconTextView4 != null) {
                        i = 2131361886;

                        IconTextView iconTextView5 =
                                (IconTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131361886);
                        if (iconTextView5 != null) {
                            i = 2131361968;

                            // A child with this ID that is not a ShapeableImageView throws
                            // ClassCastException here rather than reaching the
                            // NullPointerException below.
                            ShapeableImageView shapeableImageView =
                                    (ShapeableImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131361968);
                            if (shapeableImageView != null) {
                                i = 2131362007;

                                TextView textView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131362007);
                                if (textView != null) {
                                    i = 2131362020;

                                    TextView textView2 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131362020);
                                    if (textView2 != null) {
                                        i = 2131362024;

                                        TextView textView3 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131362024);
                                        if (textView3 != null) {
                                            i = 2131363070;

                                            // This ID is also looked up as titleText in
                                            // PageListBinding; here it becomes countText.
                                            TextView textView4 =
                                                    (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131363070);
                                            if (textView4 != null) {
                                                // Reached only when all ten children are non-null.
                                                // The root cast comes last, so a
                                                // non-ConstraintLayout root fails only after every
                                                // child check has passed.
                                                return new IconMenuBinding((ConstraintLayout) view, iconTextView,
                                                        iconTextView2, iconTextView3, iconTextView4, iconTextView5,
                                                        shapeableImageView, textView, textView2, textView3, textView4);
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

        // i still holds the ID whose lookup returned null; getResourceName converts it to a
        // readable resource name for the message.
        throw new NullPointerException(
                "Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
