/*
 * Holds typed references to the child views of a book list item rooted at a ConstraintLayout, so
 * callers can set the cover, name, author, category, description, tags and action without repeated
 * lookups. The static bind method is the only entry point that checks the layout. It looks up each
 * required child under the given root in a fixed order and stops at the first one that is absent.
 * It calls the constructor only when every child is found. Two of the lookups, a
 * LinearLayoutCompat and a CardView, are only tested for presence and are not kept as fields.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fentalix.app.widgets.LineLimitFlowLayout;

public final class BookItemBinding implements ViewBinding {

    /**
     * Root of the bound hierarchy: the same View object passed to bind, cast to ConstraintLayout,
     * and the value getRoot returns.
     */
    public final ConstraintLayout root;

    public final TextView author;

    public final AppCompatTextView category;

    public final ImageView cover;

    public final TextView description;

    public final AppCompatTextView name;

    public final LineLimitFlowLayout tagLayout;

    public final AppCompatTextView action;

    /**
     * Parameter order differs from field order. bind passes the name, author, category and
     * description views as textView through textView4, in that order. Two of those parameters are
     * TextView and two AppCompatTextView, so swapping two of the same type compiles but binds text
     * to the wrong field.
     */
    public BookItemBinding(ConstraintLayout constraintLayout, ImageView imageView,
                           LineLimitFlowLayout lineLimitFlowLayout, AppCompatTextView textView,
                           TextView textView2, AppCompatTextView textView3,
                           TextView textView4, AppCompatTextView appCompatTextView) {
        this.root = constraintLayout;
        this.cover = imageView;
        this.tagLayout = lineLimitFlowLayout;
        this.name = textView;
        this.author = textView2;
        this.category = textView3;
        this.description = textView4;
        this.action = appCompatTextView;
    }

    @Override
    public final View getRoot() {
        return root;
    }

    /**
     * Throws NullPointerException naming the first child that is not found. A child found with a
     * different class than its cast expects, or a root that is not a ConstraintLayout, fails with
     * ClassCastException instead.
     */
    public static BookItemBinding bind(View view) {
        // i always holds the ID of the lookup in progress; it is reassigned just before each
        // lookup so that the exception at the end reports the ID that returned null rather than a
        // generic failure.
        int i = 2131362784;


        // findChildViewById searches the subtrees of view's children, never view itself, and
        // returns null when view is not a ViewGroup. This LinearLayoutCompat must exist but is not
        // stored.
        if (((LinearLayoutCompat) androidx.viewbinding.ViewBindings.findChildViewById(view,
                2131362784)) != null) {
            i = 2131363272;

            ImageView imageView = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view,
                    2131363272);
            if (imageView != null) {
                i = 2131363273;


                // Presence-only check for the CardView; a layout without it fails here even though
                // no field refers to it.
                if (((CardView) androidx.viewbinding.ViewBindings.findChildViewById(view,
                        2131363273)) != null) {
                    i = 2131363274;

                    LineLimitFlowLayout lineLimitFlowLayout =
                            (LineLimitFlowLayout) androidx.viewbinding.ViewBindings.findChildViewById(view,
                                    2131363274);
                    if (lineLimitFlowLayout != null) {
                        i = 2131363275;

                        AppCompatTextView textView =
                                (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(view,
                                        2131363275);
                        if (textView != null) {
                            i = 2131363276;

                            TextView textView2 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view,
                                    2131363276);
                            if (textView2 != null) {
                                i = 2131363277;

                                AppCompatTextView textView3 =
                                        (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(view,
                                                2131363277);
                                if (textView3 != null) {
                                    i = 2131363278;

                                    TextView textView4 =
                                            (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view,
                                                    2131363278);
                                    if (textView4 != null) {
                                        i = 2131363593;

                                        AppCompatTextView appCompatTextView =
                                                (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131363593);
                                        if (appCompatTextView != null) {
                                            // Reached only when all nine lookups returned
                                            // non-null. The root is cast after the child checks,
                                            // so a missing child is reported before a wrong root
                                            // type could be.
                                            return new BookItemBinding((ConstraintLayout) view, imageView,
                                                    lineLimitFlowLayout, textView, textView2, textView3, textView4,
                                                    appCompatTextView);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // getResourceName turns i into a full resource name for the message; for example, if the
        // ImageView lookup returned null, the message carries the resource name of 2131363272.
        throw new NullPointerException(
                "Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
