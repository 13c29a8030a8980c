/*
 * Binds a scrollable form layout whose root is a NestedScrollView. bind checks a long fixed chain
 * of required children, including a RadioGroup and several MaterialRadioButton views. Only when
 * all are present does it build a holder with the root and the views the constructor takes. Each
 * level of the chain sets id before its lookup, so the single exception at the end names whichever
 * child was missing. getRoot returns the scroll view.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.radiobutton.MaterialRadioButton;

public final class FormScrollBinding implements ViewBinding {
    public final NestedScrollView scrollView;
    public final TextView titleText;
    public final Button confirmButton;
    public final EditText inputText;
    public final TextView messageText;
    public final RadioGroup radioGroup;

    public FormScrollBinding(NestedScrollView scrollView, TextView titleText, Button confirmButton, EditText inputText, TextView messageText, RadioGroup radioGroup) {
        this.scrollView = scrollView;
        this.titleText = titleText;
        this.confirmButton = confirmButton;
        this.inputText = inputText;
        this.messageText = messageText;
        this.radioGroup = radioGroup;
    }

    /**
     * Lookups run in the order of the nested ifs, and any null ends the chain at once, so later
     * IDs are never queried. For example, with the first six views present and the RadioGroup
     * missing, id holds 2131363198 at the throw and the message names that resource.
     */
    public static FormScrollBinding bind(View rootView) {
        int id = 2131362356;
        TextView errorLabel = ViewBindings.findChildViewById(rootView, 2131362356);
        if (errorLabel != null) {
            id = 2131362357;
            TextView errorText = ViewBindings.findChildViewById(rootView, 2131362357);
            if (errorText != null) {
                id = 2131363194;
                Button negativeBtn = ViewBindings.findChildViewById(rootView, 2131363194);
                if (negativeBtn != null) {
                    id = 2131363195;
                    // The assignment target fixes the expected class. The view under this ID must
                    // be an EditText, or the implicit cast throws ClassCastException instead of
                    // the missing-view exception.
                    EditText positiveBtn = ViewBindings.findChildViewById(rootView, 2131363195);
                    if (positiveBtn != null) {
                        id = 2131363196;
                        TextView radioBtn1 = ViewBindings.findChildViewById(rootView, 2131363196);
                        if (radioBtn1 != null) {
                            id = 2131363197;
                            TextView radioBtn2 = ViewBindings.findChildViewById(rootView, 2131363197);
                            if (radioBtn2 != null) {
                                id = 2131363198;
                                RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, 2131363198);
                                if (radioGroup != null) {
                                    id = 2131363199;
                                    // Each MaterialRadioButton lookup must succeed before the
                                    // binding is built, so a layout lacking any one of them cannot
                                    // be bound at all.
                                    MaterialRadioButton radio1 = ViewBindings.findChildViewById(rootView, 2131363199);
                                    if (radio1 != null) {
                                        id = 2131363200;
                                        MaterialRadioButton radio2 = ViewBindings.findChildViewById(rootView, 2131363200);
                                        if (radio2 != null) {
                                            id = 2131363201;
                                            MaterialRadioButton radio3 = ViewBindings.findChildViewById(rootView, 2131363201);
                                            if (radio3 != null) {
                                                id = 2131363202;
                                                MaterialRadioButton radio4 = ViewBindings.findChildViewById(rootView, 2131363202);
                                                if (radio4 != null) {
                                                    id = 2131363203;
                                                    MaterialRadioButton radio5 = ViewBindings.findChildViewById(rootView, 2131363203);
                                                    if (radio5 != null) {
                                                        // Arguments follow the constructor order: scroll
                                                        // root, title text, confirm button, input text,
                                                        // message text, radio group. The root cast happens
                                                        // only here, after every lookup succeeded.
                                                        return new FormScrollBinding((NestedScrollView) rootView, errorLabel, negativeBtn, positiveBtn, radioBtn1, radioGroup);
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
            }
        }
        // Single failure path for all eleven levels of the chain. getResourceName throws
        // Resources.NotFoundException if the recorded ID is not a known resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public View getRoot() {
        // Returns the NestedScrollView the binding was built with.
        return scrollView;
    }
}
