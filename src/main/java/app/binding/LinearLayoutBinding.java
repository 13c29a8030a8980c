/*
 * Wraps a layout whose root is a plain LinearLayout with no children to resolve, so bind
 * null-checks the root and casts it.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

public final class LinearLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout linearRoot;

  public LinearLayoutBinding(@NonNull LinearLayout rootView) {
    this.linearRoot = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return linearRoot;
  }

  @NonNull
  public static LinearLayoutBinding bind(@NonNull View rootView) {
    // This is a run-time guard because @NonNull is only an annotation. A root that is not a
    // LinearLayout fails at the cast below instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LinearLayoutBinding((LinearLayout) rootView);
  }
}
