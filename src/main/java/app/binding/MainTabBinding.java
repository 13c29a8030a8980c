/*
 * Binds a CoordinatorLayout root that contains a FragmentContainerView and a BottomNavigationView.
 * bind requires both children by id and throws a NullPointerException naming the first absent one.
 * On success it keeps the root and the navigation view as fields.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.fentalix.app.R;

import androidx.viewbinding.ViewBinding;

public final class MainTabBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final BottomNavigationView navigationView;

  /**
   * Stores both references as given, without checks.
   */
  public MainTabBinding(@NonNull CoordinatorLayout rootView,
      @NonNull BottomNavigationView navigationView) {
    this.rootView = rootView;
    this.navigationView = navigationView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * rootView must be a CoordinatorLayout. The cast runs after both lookups, so a wrong root type
   * fails with ClassCastException.
   */
  @NonNull
  public static MainTabBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by its resource name.
    int id;
    // The fragment container is checked first, so if both views are absent the message names
    // R.id.fragmentContainerView.
    missingId: {
      id = R.id.fragmentContainerView;
      FragmentContainerView fragmentContainerView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerView == null) {
        break missingId;
      }

      id = R.id.navigationView;
      BottomNavigationView navigationView = ViewBindings.findChildViewById(rootView, id);
      if (navigationView == null) {
        break missingId;
      }

      // Only the root and the navigation view are passed on.
      return new MainTabBinding((CoordinatorLayout) rootView, navigationView);
    }
    // id still holds the lookup that failed, since each break leaves it unchanged.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
