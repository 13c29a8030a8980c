/*
 * Binds a ConstraintLayout root by looking up nine children by resource ID, from 2131362401 up to
 * 2131362409. Five of them are kept: titleText, authorText, dateText, countText and a nested
 * contentLayout. The other four are only checked for presence. The first null lookup ends the
 * chain, and the method throws naming that view's resource; the root itself is cast, not searched.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBindings;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ItemInfoBinding implements ViewBinding {

    public final ConstraintLayout contentLayout;

    public final AppCompatTextView countText;

    public final TextView authorText;

    public final TextView dateText;

    public final ConstraintLayout rootView;

    public final AppCompatTextView titleText;

    public ItemInfoBinding(ConstraintLayout rootView, AppCompatTextView titleText, TextView authorText, TextView dateText, AppCompatTextView countText, ConstraintLayout contentLayout) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.authorText = authorText;
        this.dateText = dateText;
        this.countText = countText;
        this.contentLayout = contentLayout;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    public static ItemInfoBinding bind(View rootView) {
        // id2 tracks the lookup in progress; e.g. if the first four views exist but 2131362405
        // does not, the exception names that ID's resource.
        int id2 = 2131362401;
        AppCompatTextView appCompatTextView = (AppCompatTextView)ViewBindings.findChildViewById(rootView, 2131362401);
        if (appCompatTextView != null) {
            id2 = 2131362402;
            // Presence check only: titleText is filled from the first lookup, so this view is
            // required but not exposed.
            if ((AppCompatTextView)ViewBindings.findChildViewById(rootView, 2131362402) != null) {
                id2 = 2131362403;
                TextView textView2 = (TextView)ViewBindings.findChildViewById(rootView, 2131362403);
                if (textView2 != null) {
                    id2 = 2131362404;
                    TextView textView3 = (TextView)ViewBindings.findChildViewById(rootView, 2131362404);
                    if (textView3 != null) {
                        id2 = 2131362405;
                        // Fills countText; it is the fifth lookup but the fourth view passed to
                        // the constructor after the root.
                        AppCompatTextView appCompatTextView2 = (AppCompatTextView)ViewBindings.findChildViewById(rootView, 2131362405);
                        if (appCompatTextView2 != null) {
                            id2 = 2131362406;
                            ConstraintLayout constraintLayout = (ConstraintLayout)ViewBindings.findChildViewById(rootView, 2131362406);
                            if (constraintLayout != null) {
                                id2 = 2131362407;
                                // The last three lookups only confirm these views exist; a layout
                                // missing any of them fails to bind even though no field refers to
                                // them.
                                if ((AppCompatTextView)ViewBindings.findChildViewById(rootView, 2131362407) != null) {
                                    id2 = 2131362408;
                                    if ((AppCompatTextView)ViewBindings.findChildViewById(rootView, 2131362408) != null) {
                                        id2 = 2131362409;
                                        if ((AppCompatTextView)ViewBindings.findChildViewById(rootView, 2131362409) != null) {
                                            return new ItemInfoBinding((ConstraintLayout)rootView, appCompatTextView, textView2, textView3, appCompatTextView2, constraintLayout);
                                        }
                                    }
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
