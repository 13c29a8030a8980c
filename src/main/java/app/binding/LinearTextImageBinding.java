/*
 * Binds a LinearLayoutCompat root containing one TextView and one AppCompatImageView. bind
 * requires both and reports the first missing one by resource name.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class LinearTextImageBinding implements ViewBinding {
    public final LinearLayoutCompat rootLayout;
    public final TextView textView;
    public final AppCompatImageView imageView;

    /**
     * Unlike the field order, the root is the last parameter, so any positional call must follow
     * this signature.
     */
    public LinearTextImageBinding(TextView textView, AppCompatImageView imageView, LinearLayoutCompat rootLayout) {
        this.rootLayout = rootLayout;
        this.textView = textView;
        this.imageView = imageView;
    }

    public static LinearTextImageBinding bind(View rootView) {
        int id = 2131362676;
        TextView textView = ViewBindings.findChildViewById(rootView, 2131362676);
        if (textView != null) {
            id = 2131362677;
            AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, 2131362677);
            if (imageView != null) {
                // Reached only when both lookups succeed. The root cast comes last and fails with
                // ClassCastException for any other root type.
                return new LinearTextImageBinding(textView, imageView, (LinearLayoutCompat) rootView);
            }
        }
        // If the text lookup failed, id is still 2131362676, so the message names the text view
        // rather than the image view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }
}
