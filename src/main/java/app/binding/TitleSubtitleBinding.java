/*
 * Wraps a layout whose root is a single TextView. bind only null-checks and casts the root, then
 * stores the same view as rootView and secondText.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

public final class TitleSubtitleBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final TextView rootView;

    @NonNull
    public final TextView secondText;

    public TitleSubtitleBinding(@NonNull TextView rootView, @NonNull TextView secondText) {
        this.rootView = rootView;
        this.secondText = secondText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static TitleSubtitleBinding bind(@NonNull View rootView) {
        // Explicit check, because a null root would pass the cast and end up in both @NonNull
        // fields.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        TextView secondText = (TextView) rootView;
        return new TitleSubtitleBinding((TextView) rootView, secondText);
    }
}
