/*
 * Binds a CoordinatorLayout-rooted list screen and exposes its title, toolbar, RecyclerView,
 * swipe-refresh container and StatusLayout as public final fields. bind resolves six ids in order,
 * one of them taken from the generated R class. It throws a NullPointerException naming the first
 * id that cannot be found. The constructor takes its arguments in a different order from the field
 * declarations, and bind follows that parameter order.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBindings;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.fentalix.app.R;
import com.google.android.material.appbar.AppBarLayout;
import com.fentalix.app.widgets.ScrollChildSwipeRefreshLayout;

import group.deny.app.widgets.StatusLayout;
import androidx.viewbinding.ViewBinding;

public final class ToolbarListBinding2 implements ViewBinding {
  /**
   * Declared first but passed as the third constructor argument.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatTextView titleView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ScrollChildSwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final StatusLayout statusLayout;

  /**
   * titleView and toolbar come before rootView here, unlike the field order. Callers must follow
   * this parameter list, because bind's call matches it and not the fields.
   */
  public ToolbarListBinding2(@NonNull AppCompatTextView titleView, @NonNull Toolbar toolbar,
      @NonNull CoordinatorLayout rootView,
      @NonNull RecyclerView recyclerView,
      @NonNull ScrollChildSwipeRefreshLayout swipeRefreshLayout,
      @NonNull StatusLayout statusLayout) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.toolbar = toolbar;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.statusLayout = statusLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarListBinding2 bind(@NonNull View rootView) {
    // Leaving the block early reports the id of the view that was not found.
    int id;
    missingId: {
      id = 2131362435;
      // A view with this id of any class other than AppCompatTextView throws ClassCastException
      // here rather than counting as missing.
      AppCompatTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = 2131363523;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // This id is resolved through R rather than written as a literal, and a missing view is
      // still reported through the same message path.
      id = R.id.topPanel;
      AppBarLayout topPanel = ViewBindings.findChildViewById(rootView, id);
      if (topPanel == null) {
        break missingId;
      }

      id = 2131363625;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = 2131363627;
      ScrollChildSwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = 2131363628;
      StatusLayout statusLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusLayout == null) {
        break missingId;
      }

      // The root cast is evaluated as the third argument, after every lookup; a root that is not a
      // CoordinatorLayout throws ClassCastException here.
      return new ToolbarListBinding2(titleView, toolbar, (CoordinatorLayout) rootView, recyclerView,
          swipeRefreshLayout, statusLayout);
    }
    // Because id is reassigned before each search, a missing StatusLayout, for example, produces a
    // message naming its id, and the earlier views that were found are discarded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
