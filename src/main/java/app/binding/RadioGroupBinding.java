/*
 * Binds a ConstraintLayout root containing a back button, two AppCompatTextViews, five
 * RadioButtons and a RadioGroup. bind requires all of these views in a fixed order and throws a
 * NullPointerException naming the first missing one. It keeps only the back button, titleView and
 * the RadioGroup. The caption text and the five buttons are checked for presence and then dropped,
 * so they cannot be reached from the binding.
 */
package app.binding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBindings;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class RadioGroupBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageButton backButton;

    @NonNull
    public final RadioGroup radioGroup;

    @NonNull
    public final AppCompatTextView titleView;

    /**
     * Parameter order is backButton, titleView, radioGroup, each of a distinct class, so a
     * misordered call in bind would not compile.
     */
    public RadioGroupBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageButton backButton, @NonNull AppCompatTextView titleView,
            @NonNull RadioGroup radioGroup) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.titleView = titleView;
        this.radioGroup = radioGroup;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static RadioGroupBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so leaving the block early reports the missing view.
        int id;
        // Example: if the caption and back button exist but titleView does not, the third check
        // breaks with id set to titleView's id; none of the radio buttons or the group are
        // searched.
        missingId: {
            id = 2131362012;
            AppCompatTextView captionView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (captionView == null) {
                break missingId;
            }

            id = 2131362052;
            AppCompatImageButton backButton = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = 2131362061;
            AppCompatTextView titleView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = 2131362173;
            // The five RadioButton lookups only gate success: any missing one aborts bind, and the
            // first absent in this sequence is the one reported.
            RadioButton threeBtn = (RadioButton) ViewBindings.findChildViewById(rootView, id);
            if (threeBtn == null) {
                break missingId;
            }

            id = 2131362174;
            RadioButton twoBtn = (RadioButton) ViewBindings.findChildViewById(rootView, id);
            if (twoBtn == null) {
                break missingId;
            }

            id = 2131362175;
            RadioButton fourBtn = (RadioButton) ViewBindings.findChildViewById(rootView, id);
            if (fourBtn == null) {
                break missingId;
            }

            id = 2131362176;
            RadioButton oneBtn = (RadioButton) ViewBindings.findChildViewById(rootView, id);
            if (oneBtn == null) {
                break missingId;
            }

            id = 2131362177;
            RadioButton fiveBtn = (RadioButton) ViewBindings.findChildViewById(rootView, id);
            if (fiveBtn == null) {
                break missingId;
            }

            id = 2131363215;
            RadioGroup radioGroup = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
            if (radioGroup == null) {
                break missingId;
            }

            // The cast throws ClassCastException unless the root is a ConstraintLayout.
            return new RadioGroupBinding((ConstraintLayout) rootView, backButton, titleView,
                    radioGroup);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
