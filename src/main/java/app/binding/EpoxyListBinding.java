/*
 * Wraps a layout whose root is itself an EpoxyRecyclerView, so bind does no id lookup and the same
 * object fills both rootView and recyclerView.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;

import com.airbnb.epoxy.EpoxyRecyclerView;

import androidx.viewbinding.ViewBinding;

public final class EpoxyListBinding implements ViewBinding {
  @NonNull
  public final EpoxyRecyclerView rootView;

  @NonNull
  public final EpoxyRecyclerView recyclerView;

  public EpoxyListBinding(@NonNull EpoxyRecyclerView rootView,
      @NonNull EpoxyRecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static EpoxyListBinding bind(@NonNull View rootView) {
    // The explicit check turns a null argument into a NullPointerException with this message,
    // because the annotation alone does not reject null at run time.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root view is also the list itself.
    EpoxyRecyclerView recyclerView = (EpoxyRecyclerView) rootView;

    // Both fields refer to one view, so anything set through recyclerView applies to the root as
    // well.
    return new EpoxyListBinding(recyclerView, recyclerView);
  }
}
