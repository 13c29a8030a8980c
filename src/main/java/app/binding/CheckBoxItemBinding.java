/*
 * Binds a check-box row layout. bind resolves the required children of a ConstraintLayout root one
 * after another and builds a holder of final view references only when all of them are found. A
 * failed lookup stops the chain, and the id local, set just before each lookup, names the failed
 * view in the thrown exception. getRoot exposes the root.
 */
package app.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class CheckBoxItemBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;
    public final CheckBox checkBox;
    public final View dividerView;
    public final TextView titleText;
    public final TextView subtitleText;

    public CheckBoxItemBinding(ConstraintLayout rootLayout, CheckBox checkBox, View dividerView, TextView titleText, TextView subtitleText) {
        this.rootLayout = rootLayout;
        this.checkBox = checkBox;
        this.dividerView = dividerView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    /**
     * For example, if the check box is found but the next ID returns null, every later lookup is
     * skipped and the message names that second ID.
     */
    public static CheckBoxItemBinding bind(View rootView) {
        int id = 2131362956;
        CheckBox checkBox = ViewBindings.findChildViewById(rootView, 2131362956);
        if (checkBox != null) {
            id = 2131362957;
            TextView emptyIcon = ViewBindings.findChildViewById(rootView, 2131362957);
            if (emptyIcon != null) {
                id = 2131362958;
                View emptyIconFrame = ViewBindings.findChildViewById(rootView, 2131362958);
                if (emptyIconFrame != null) {
                    id = 2131362959;
                    TextView listDesc = ViewBindings.findChildViewById(rootView, 2131362959);
                    if (listDesc != null) {
                        id = 2131362960;
                        TextView titleView = ViewBindings.findChildViewById(rootView, 2131362960);
                        if (titleView != null) {
                            id = 2131362961;
                            TextView view_inline = ViewBindings.findChildViewById(rootView, 2131362961);
                            if (view_inline != null) {
                                // The root is cast only here, after all lookups succeed, so a root
                                // that is not a ConstraintLayout fails with ClassCastException.
                                // Arguments follow the constructor order: root, check box, divider
                                // view, title, subtitle.
                                return new CheckBoxItemBinding((ConstraintLayout) rootView, checkBox, emptyIconFrame, listDesc, titleView);
                            }
                        }
                    }
                }
            }
        }
        // This is the single failure path. id still holds the last ID tried, which is the one that
        // returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }
}
