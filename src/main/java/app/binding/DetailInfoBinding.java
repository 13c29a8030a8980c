/*
 * Confirms that a LinearLayout root contains seven required children (five TextViews, a
 * LinearLayoutCompat and a ConstraintLayout) and, if all are found, returns a binding that exposes
 * only the root. No child is stored; the nested checks act purely as presence and type checks, and
 * the first missing one is named in a NullPointerException.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBindings;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class DetailInfoBinding implements ViewBinding {

    public final LinearLayout rootView;

    public DetailInfoBinding(LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    public static DetailInfoBinding bind(View rootView) {
        // Each lookup sets id2 first, so a failure at, say, the LinearLayoutCompat check reports
        // 2131362254 in the message.
        int id2 = 2131361907;
        if ((TextView)ViewBindings.findChildViewById(rootView, 2131361907) != null) {
            id2 = 2131362199;
            if ((TextView)ViewBindings.findChildViewById(rootView, 2131362199) != null) {
                id2 = 2131362254;
                if ((LinearLayoutCompat)ViewBindings.findChildViewById(rootView, 2131362254) != null) {
                    id2 = 2131362261;
                    if ((ConstraintLayout)ViewBindings.findChildViewById(rootView, 2131362261) != null) {
                        id2 = 2131363031;
                        if ((TextView)ViewBindings.findChildViewById(rootView, 2131363031) != null) {
                            id2 = 2131363578;
                            if ((TextView)ViewBindings.findChildViewById(rootView, 2131363578) != null) {
                                id2 = 2131363732;
                                if ((TextView)ViewBindings.findChildViewById(rootView, 2131363732) != null) {
                                    // The root cast throws ClassCastException if the root is not a
                                    // LinearLayout, even after every child was found.
                                    return new DetailInfoBinding((LinearLayout)rootView);
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id2)));
    }
}
