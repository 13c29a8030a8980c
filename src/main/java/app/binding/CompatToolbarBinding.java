/*
 * Wraps a layout whose root is a LinearLayoutCompat with no child views to look up, so binding is
 * just a null check and a cast.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;

import androidx.viewbinding.ViewBinding;

public final class CompatToolbarBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat linearRoot;

  public CompatToolbarBinding(@NonNull LinearLayoutCompat rootView) {
    this.linearRoot = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return linearRoot;
  }

  @NonNull
  public static CompatToolbarBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at run time, so a null root gets a NullPointerException naming the
    // parameter. A root of another type fails at the cast instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new CompatToolbarBinding((LinearLayoutCompat) rootView);
  }
}
