/*
 * Binds a LinearLayoutCompat row to three text views. bind requires four ids: three of the views
 * are kept, and the view under R.id.title is checked for presence only.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBindings;

import com.fentalix.app.R;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;

public final class TitleRowBinding implements ViewBinding {
    public final LinearLayoutCompat rootView;

    public final MaterialTextView leftText;
    public final MaterialTextView rightText;
    public final AppCompatTextView titleText;

    public TitleRowBinding(
            LinearLayoutCompat rootView,
            MaterialTextView leftText,
            MaterialTextView rightText,
            AppCompatTextView titleText
    ) {
        this.rootView = rootView;
        this.leftText = leftText;
        this.rightText = rightText;
        this.titleText = titleText;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static TitleRowBinding bind(View rootView) {
        // Each required child is looked up in turn; the first missing id is reported below.
        int id;
        missingId:
        {
            id = 2131362059;
            // The view found at this first id is stored in the leftText field, because it is the
            // first view argument to the constructor.
            MaterialTextView ivLeft = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
            if (ivLeft == null) {
                break missingId;
            }

            id = 2131362060;
            MaterialTextView rightText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
            if (rightText == null) {
                break missingId;
            }

            id = 2131362073;
            // The view held in this local named leftText is passed third, so it is stored in the
            // titleText field.
            AppCompatTextView leftText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (leftText == null) {
                break missingId;
            }

            id = R.id.title;
            // The view under R.id.title must exist for bind to succeed but is not stored; the
            // titleText field is filled from the third lookup.
            if ((AppCompatTextView) ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if rootView is not a LinearLayoutCompat, and
            // it is reached only after all four lookups succeed.
            return new TitleRowBinding((LinearLayoutCompat) rootView, ivLeft, rightText, leftText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
