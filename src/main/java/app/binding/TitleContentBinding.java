/*
 * Binds a layout of four text views under a ConstraintLayout root, exposing each as a final field.
 * bind checks them in a fixed order, two under symbolic R IDs and two under literal ones. It exits
 * the labeled block at the first absent view and throws a NullPointerException built from that
 * view's resource name.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.fentalix.app.R;

import androidx.viewbinding.ViewBinding;

public final class TitleContentBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final TextView contentText;
    public final TextView subtitleText;
    public final TextView dateText;
    public final TextView titleText;

    @Override
    public final View getRoot() {
        return rootView;
    }

    /**
     * All four text parameters share one type, so a swapped argument compiles and binds the wrong
     * view without error; bind passes them in lookup order.
     */
    public TitleContentBinding(final ConstraintLayout rootView,
                        final TextView contentText,
                        final TextView subtitleText,
                        final TextView dateText,
                        final TextView titleText) {
        this.rootView = rootView;
        this.contentText = contentText;
        this.subtitleText = subtitleText;
        this.dateText = dateText;
        this.titleText = titleText;
    }

    public static TitleContentBinding bind(View rootView) {
        int id;
        // A missing required child view leaves the block and ends in the exception below.
        missingId:
        {
            // The symbolic and literal IDs are checked the same way; id always holds the one
            // currently being looked up.
            id = R.id.content;
            TextView contentText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (contentText == null) {
                break missingId;
            }

            id = 2131362941;
            TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = 2131363009;
            TextView dateText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (dateText == null) {
                break missingId;
            }

            id = R.id.title;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // Reached only when all four lookups succeeded; the root is cast here.
            return new TitleContentBinding((ConstraintLayout) rootView, contentText, subtitleText,
                    dateText, titleText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
