/*
 * Wraps an inflated layout whose root is a ConstraintLayout and exposes its one AreaClickView
 * child as a field. bind looks the child up by id and throws a NullPointerException naming that id
 * if it is absent; otherwise it builds the holder, and getRoot returns the root.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import androidx.constraintlayout.widget.ConstraintLayout;

import group.deny.app.widgets.AreaClickView;
import androidx.viewbinding.ViewBinding;

public final class AreaClickBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AreaClickView areaClickView;

  public AreaClickBinding2(@NonNull ConstraintLayout rootView,
      @NonNull AreaClickView areaClickView) {
    this.rootView = rootView;
    this.areaClickView = areaClickView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static AreaClickBinding2 bind(@NonNull View rootView) {
    // Leaving the block early reports the id of the view that was not found.
    int id;
    missingId: {
      id = 2131363611;
      // The helper searches the root's children and their descendants but not the root itself; a
      // view with this id but of another class throws ClassCastException here.
      AreaClickView areaClickView = ViewBindings.findChildViewById(rootView, id);
      if (areaClickView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new AreaClickBinding2((ConstraintLayout) rootView, areaClickView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
