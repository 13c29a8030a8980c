/*
 * Binds a ConstraintLayout row holding three AppCompatImageView icons. bind first requires an
 * AppCompatTextView that is not kept, then the three icons. It throws a NullPointerException with
 * the resource name of the first id that cannot be found.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBindings;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ThreeIconBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView firstIcon;

    @NonNull
    public final AppCompatImageView secondIcon;

    @NonNull
    public final AppCompatImageView thirdIcon;

    public ThreeIconBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView firstIcon,
            @NonNull AppCompatImageView secondIcon,
            @NonNull AppCompatImageView thirdIcon
    ) {
        this.rootView = rootView;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.thirdIcon = thirdIcon;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ThreeIconBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before every lookup, so a break out of this block leaves it naming the
        // view that was missing; the throw after the block reads it.
        missingId:
        {
            // Only checked for presence.
            id = 2131362377;
            AppCompatTextView firstText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (firstText == null) {
                break missingId;
            }

            // Because the text view is checked before the icons, a layout lacking both fails on
            // the text view's id, not the first icon's.
            id = 2131362379;
            AppCompatImageView firstIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (firstIcon == null) {
                break missingId;
            }

            id = 2131362380;
            AppCompatImageView secondIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (secondIcon == null) {
                break missingId;
            }

            id = 2131362381;
            AppCompatImageView thirdIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (thirdIcon == null) {
                break missingId;
            }

            // Only the three icons are passed on. The root cast throws ClassCastException if the
            // root is not a ConstraintLayout.
            return new ThreeIconBinding((ConstraintLayout) rootView, firstIcon, secondIcon, thirdIcon);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
