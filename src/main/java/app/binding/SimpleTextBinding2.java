/*
 * Binds a ConstraintLayout root to its one required TextView, stored as messageText; bind throws
 * with that id's resource name if the child is missing.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class SimpleTextBinding2 implements ViewBinding {
    public final ConstraintLayout rootView;

    public final TextView messageText;

    public SimpleTextBinding2(ConstraintLayout rootView, TextView messageText) {
        this.rootView = rootView;
        this.messageText = messageText;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static SimpleTextBinding2 bind(View rootView) {
        // The single required child is looked up; a missing id is reported below.
        int id;
        missingId: {
            id = 2131362657;
            TextView textView53 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView53 == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if rootView is not a ConstraintLayout.
            return new SimpleTextBinding2((ConstraintLayout) rootView, textView53);
        }
        // For an id unknown to these resources, getResourceName throws Resources.NotFoundException
        // in place of this message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
