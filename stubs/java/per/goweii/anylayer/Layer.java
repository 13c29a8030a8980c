// Stand-in for AnyLayer's Layer, which no registry serves: written from this app's callers only.
package per.goweii.anylayer;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import java.util.ArrayList;
import java.util.List;

/**
 * A view laid over its Activity's window: {@link #show()} inflates its content into a layer on top
 * of the window and binds it, {@link #dismiss()} takes it away again.
 */
public class Layer {
    /** Fills in the content each time the layer is shown. */
    public interface OnBindDataListener {
        void bindData(@NonNull Layer layer);
    }

    /** Hears the layer go: first while it is going, then once it is gone. */
    public interface OnDismissListener {
        void onDismissing(@NonNull Layer layer);

        void onDismissed(@NonNull Layer layer);
    }

    @NonNull
    protected final Activity activity;
    @LayoutRes
    private int contentLayoutId;
    @Nullable
    private View content;
    @Nullable
    private FrameLayout container;
    private final List<OnBindDataListener> bindDataListeners = new ArrayList<>(1);
    private final List<OnDismissListener> dismissListeners = new ArrayList<>(1);

    public Layer(@NonNull Context context) {
        this.activity = findActivity(context);
    }

    private static Activity findActivity(Context context) {
        Context current = context;
        while (current instanceof ContextWrapper) {
            if (current instanceof Activity) {
                return (Activity) current;
            }
            current = ((ContextWrapper) current).getBaseContext();
        }
        throw new IllegalArgumentException("A layer needs the context of an Activity");
    }

    /** The layout that the layer shows. */
    @NonNull
    public Layer contentView(@LayoutRes int layoutId) {
        this.contentLayoutId = layoutId;
        this.content = null;
        return this;
    }

    @NonNull
    public Layer onBindData(@NonNull OnBindDataListener listener) {
        bindDataListeners.add(listener);
        return this;
    }

    @NonNull
    public Layer onDismissListener(@NonNull OnDismissListener listener) {
        dismissListeners.add(listener);
        return this;
    }

    /** The content, once it has been inflated. */
    @Nullable
    public View getContentView() {
        return content;
    }

    /** The view with [id] in the content, or null when the content has none. */
    @Nullable
    public View getView(int id) {
        return content == null ? null : content.findViewById(id);
    }

    public boolean isShown() {
        return container != null;
    }

    public void show() {
        if (container != null) {
            return;
        }
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        FrameLayout layer = new FrameLayout(activity);
        if (content == null) {
            content = LayoutInflater.from(activity).inflate(contentLayoutId, layer, false);
        }
        layer.addView(content, contentLayoutParams(content));
        decor.addView(layer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        container = layer;
        onAttached(layer, content);
        for (OnBindDataListener listener : new ArrayList<>(bindDataListeners)) {
            listener.bindData(this);
        }
    }

    public void dismiss() {
        dismiss(true);
    }

    /** Takes the layer away; [withAnim] is accepted for callers, the layer goes at once. */
    public void dismiss(boolean withAnim) {
        FrameLayout layer = container;
        if (layer == null) {
            return;
        }
        for (OnDismissListener listener : new ArrayList<>(dismissListeners)) {
            listener.onDismissing(this);
        }
        ((ViewGroup) activity.getWindow().getDecorView()).removeView(layer);
        layer.removeView(content);
        container = null;
        for (OnDismissListener listener : new ArrayList<>(dismissListeners)) {
            listener.onDismissed(this);
        }
    }

    /** How the content sits in the layer; centred by default. */
    @NonNull
    protected FrameLayout.LayoutParams contentLayoutParams(@NonNull View content) {
        ViewGroup.LayoutParams params = content.getLayoutParams();
        int width = params == null ? ViewGroup.LayoutParams.WRAP_CONTENT : params.width;
        int height = params == null ? ViewGroup.LayoutParams.WRAP_CONTENT : params.height;
        return new FrameLayout.LayoutParams(width, height, android.view.Gravity.CENTER);
    }

    /** Called once the content is on screen, before it is bound. */
    protected void onAttached(@NonNull FrameLayout layer, @NonNull View content) {
    }
}
