/*
 * Binds a CoordinatorLayout-rooted screen holding a swipe-refresh container, a RecyclerView, a
 * StatusLayout, a FrameLayout, an image, a title and a toolbar, and keeps each in a public final
 * field. bind checks the ids one after another, and the last one is read from the generated R
 * class rather than written as a literal. The first absent id ends the sequence with a
 * NullPointerException that names it. When all are present, the root is cast and the views are
 * handed to the constructor.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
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

public final class CoordinatorRefreshBinding implements ViewBinding {
  /**
   * Holds the view passed to bind; getRoot returns it so the caller can attach this layout.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final ScrollChildSwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final StatusLayout statusLayout;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final AppCompatTextView titleView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The constructor only stores references, with no lookups or checks, so nothing ties the
   * arguments to one layout unless they come from bind.
   */
  public CoordinatorRefreshBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ScrollChildSwipeRefreshLayout swipeRefreshLayout,
      @NonNull RecyclerView recyclerView, @NonNull StatusLayout statusLayout,
      @NonNull FrameLayout container, @NonNull AppCompatImageView imageView,
      @NonNull AppCompatTextView titleView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.recyclerView = recyclerView;
    this.statusLayout = statusLayout;
    this.container = container;
    this.imageView = imageView;
    this.titleView = titleView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static CoordinatorRefreshBinding bind(@NonNull View rootView) {
    // Leaving the block early reports the id of the view that was not found.
    int id;
    missingId: {
      id = 2131362523;
      // Assigned through the generic helper, so a view under this id that is not a
      // ScrollChildSwipeRefreshLayout throws ClassCastException rather than reaching the
      // missing-view message.
      ScrollChildSwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = 2131362524;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = 2131362525;
      StatusLayout statusLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusLayout == null) {
        break missingId;
      }

      id = 2131362526;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = 2131362527;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = 2131363311;
      AppCompatTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = 2131363523;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // This id is resolved through R at build time, while the earlier ones are fixed literals; a
      // missing view is reported through the same path.
      id = R.id.topPanel;
      AppBarLayout topPanel = ViewBindings.findChildViewById(rootView, id);
      if (topPanel == null) {
        break missingId;
      }

      // The cast to CoordinatorLayout happens after every lookup, so a root of the wrong type
      // throws ClassCastException only when every child was found.
      return new CoordinatorRefreshBinding((CoordinatorLayout) rootView, swipeRefreshLayout,
          recyclerView, statusLayout, container, imageView, titleView, toolbar);
    }
    // Each step overwrites id just before its search. If, say, the FrameLayout is missing, id
    // still holds its value, so the message names that view and not one found earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
