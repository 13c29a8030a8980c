/*
 * Wraps a single text view as a view binding. bind throws a NullPointerException for a null view;
 * otherwise it casts the view to AppCompatTextView, which throws ClassCastException for any other
 * type, and builds the holder without any child lookups.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;

public final class TwoTextBinding4 implements ViewBinding {
    public final AppCompatTextView rootView;
    public final AppCompatTextView secondText;

    @Override
    public final View getRoot() {
        return rootView;
    }

    /**
     * firstText becomes the root returned by getRoot.
     */
    public TwoTextBinding4(final AppCompatTextView firstText,
                    final AppCompatTextView secondText) {
        this.rootView = firstText;
        this.secondText = secondText;
    }

    public static TwoTextBinding4 bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new TwoTextBinding4((AppCompatTextView) rootView, (AppCompatTextView) rootView);
    }

}
