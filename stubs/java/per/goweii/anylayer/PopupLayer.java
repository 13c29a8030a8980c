// Stand-in for AnyLayer's PopupLayer, which no registry serves: written from this app's callers
// only.
package per.goweii.anylayer;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;

/**
 * A dialog layer whose content lies next to a view, placed by {@link Align}; touches beside it
 * reach the screen below.
 */
public class PopupLayer extends DialogLayer {
    @NonNull
    private final View target;
    @NonNull
    private Align.Direction direction = Align.Direction.VERTICAL;
    @NonNull
    private Align.Horizontal horizontal = Align.Horizontal.CENTER;
    @NonNull
    private Align.Vertical vertical = Align.Vertical.BELOW;

    public PopupLayer(@NonNull View target) {
        super(target.getContext());
        this.target = target;
    }

    @NonNull
    public PopupLayer direction(@NonNull Align.Direction direction) {
        // The direction is stored but never read. The popup is always placed above or below its
        // target, while AnyLayer uses the direction to choose the axis it is placed along.
        this.direction = direction;
        return this;
    }

    @NonNull
    public PopupLayer horizontal(@NonNull Align.Horizontal horizontal) {
        this.horizontal = horizontal;
        return this;
    }

    @NonNull
    public PopupLayer vertical(@NonNull Align.Vertical vertical) {
        this.vertical = vertical;
        return this;
    }

    @NonNull
    @Override
    protected FrameLayout.LayoutParams contentLayoutParams(@NonNull View content) {
        ViewGroup.LayoutParams params = content.getLayoutParams();
        int width = params == null ? ViewGroup.LayoutParams.WRAP_CONTENT : params.width;
        int height = params == null ? ViewGroup.LayoutParams.WRAP_CONTENT : params.height;
        return new FrameLayout.LayoutParams(width, height, Gravity.TOP | Gravity.START);
    }

    @Override
    protected void onAttached(@NonNull FrameLayout layer, @NonNull View content) {
        super.onAttached(layer, content);
        // The popup leaves the rest of the screen usable.
        layer.setOnClickListener(null);
        layer.setClickable(false);
        content.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int[] location = new int[2];
        target.getLocationInWindow(location);
        int width = content.getMeasuredWidth();
        int height = content.getMeasuredHeight();
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) content.getLayoutParams();
        switch (horizontal) {
            case ALIGN_LEFT:
                params.leftMargin = location[0];
                break;
            case ALIGN_RIGHT:
                params.leftMargin = location[0] + target.getWidth() - width;
                break;
            default:
                params.leftMargin = location[0] + (target.getWidth() - width) / 2;
                break;
        }
        params.topMargin = vertical == Align.Vertical.ABOVE
                ? location[1] - height
                : location[1] + target.getHeight();
        content.setLayoutParams(params);
    }
}
