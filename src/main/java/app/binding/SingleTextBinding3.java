/*
 * Wraps a layout whose root is itself an AppCompatTextView, so the binding holds that one view and
 * bind is a null check plus a cast.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;

public final class SingleTextBinding3 implements ViewBinding {
  @NonNull
  public final AppCompatTextView textRoot;

  public SingleTextBinding3(@NonNull AppCompatTextView rootView) {
    this.textRoot = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return textRoot;
  }

  @NonNull
  public static SingleTextBinding3 bind(@NonNull View rootView) {
    // This guard is needed because @NonNull is not checked at run time. A root of another view
    // type fails at the cast instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new SingleTextBinding3((AppCompatTextView) rootView);
  }
}
