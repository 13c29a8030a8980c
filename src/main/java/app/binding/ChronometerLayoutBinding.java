/*
 * Binds a layout built around LimitChronometer views under a ConstraintLayout root. bind looks up
 * a fixed sequence of required children, each lookup guarded by the previous one, and returns a
 * holder of final references once the whole sequence is present. The id local always carries the
 * ID currently being checked, so a failure names the view that was missing. getRoot returns the
 * root passed to the constructor.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBindings;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fentalix.app.widgets.LimitChronometer;

public final class ChronometerLayoutBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;
    public final LimitChronometer chronometer;
    public final TextView titleText;
    public final LinearLayoutCompat compatLayout;
    public final AppCompatTextView badgeText;
    public final TextView footerText;

    public ChronometerLayoutBinding(ConstraintLayout rootLayout, LimitChronometer chronometer, TextView titleText, LinearLayoutCompat compatLayout, AppCompatTextView badgeText, TextView footerText) {
        this.rootLayout = rootLayout;
        this.chronometer = chronometer;
        this.titleText = titleText;
        this.compatLayout = compatLayout;
        this.badgeText = badgeText;
        this.footerText = footerText;
    }

    /**
     * findChildViewById is generic, so each assignment supplies the target type through an
     * implicit cast. A view of a different class under one of these IDs throws ClassCastException
     * at that assignment rather than returning null.
     */
    public static ChronometerLayoutBinding bind(View rootView) {
        int id = 2131363445;
        LimitChronometer leadingChronometer = ViewBindings.findChildViewById(rootView, 2131363445);
        if (leadingChronometer != null) {
            id = 2131363446;
            LimitChronometer chronometer = ViewBindings.findChildViewById(rootView, 2131363446);
            if (chronometer != null) {
                id = 2131363447;
                TextView chronometerPrefix = ViewBindings.findChildViewById(rootView, 2131363447);
                if (chronometerPrefix != null) {
                    id = 2131363448;
                    LinearLayoutCompat container = ViewBindings.findChildViewById(rootView, 2131363448);
                    if (container != null) {
                        id = 2131363449;
                        AppCompatTextView label = ViewBindings.findChildViewById(rootView, 2131363449);
                        if (label != null) {
                            id = 2131363450;
                            TextView msg = ViewBindings.findChildViewById(rootView, 2131363450);
                            if (msg != null) {
                                // The root cast comes only after all six lookups succeed; a root
                                // of another type fails here with ClassCastException.
                                return new ChronometerLayoutBinding((ConstraintLayout) rootView, chronometer, chronometerPrefix, container, label, msg);
                            }
                        }
                    }
                }
            }
        }
        // Shared exit for every failed lookup: id holds the ID that returned null, and
        // getResourceName turns it into a readable name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }
}
