// Stand-in for AnyLayer's DialogLayer, which no registry serves: written from this app's callers
// only.
package per.goweii.anylayer;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A layer shown like a dialog: its content sits in the middle, and a tap beside it dismisses it.
 */
public class DialogLayer extends Layer {
    /** How the content comes in. */
    public enum AnimStyle {
        /** It fades in. */
        ALPHA
    }

    @Nullable
    private AnimStyle animStyle;

    public DialogLayer(@NonNull Context context) {
        super(context);
    }

    @NonNull
    public DialogLayer animStyle(@Nullable AnimStyle style) {
        this.animStyle = style;
        return this;
    }

    @Override
    protected void onAttached(@NonNull FrameLayout layer, @NonNull View content) {
        layer.setOnClickListener(v -> dismiss());
        content.setClickable(true);
        if (animStyle == AnimStyle.ALPHA) {
            content.setAlpha(0f);
            content.animate().alpha(1f).setDuration(200L).start();
        }
    }
}
