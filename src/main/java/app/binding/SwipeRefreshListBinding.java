/*
 * Binds a ConstraintLayout root that holds a swipe-refresh container, an epoxy-based RecyclerView,
 * a FrameLayout content area, an empty-state image and a StatusLayout. bind looks up five child
 * ids in order and throws a NullPointerException naming the first absent one. Otherwise it casts
 * the root and passes the views to the constructor, whose parameter order differs from the field
 * order.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.fentalix.app.R;
import com.fentalix.app.widgets.NestEpoxyRecyclerView;
import com.fentalix.app.widgets.ScrollChildSwipeRefreshLayout;

import group.deny.app.widgets.StatusLayout;

import androidx.viewbinding.ViewBinding;

public final class SwipeRefreshListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final NestEpoxyRecyclerView epoxyRecyclerView;

  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final ImageView emptyImage;

  @NonNull
  public final ScrollChildSwipeRefreshLayout refreshLayout;

  @NonNull
  public final StatusLayout statusLayout;

  /**
   * refreshLayout is the third parameter but is declared after emptyImage among the fields, so a
   * direct call must follow this parameter list.
   */
  public SwipeRefreshListBinding(@NonNull ConstraintLayout rootView,
      @NonNull NestEpoxyRecyclerView epoxyRecyclerView,
      @NonNull ScrollChildSwipeRefreshLayout refreshLayout, @NonNull FrameLayout contentContainer,
      @NonNull ImageView emptyImage, @NonNull StatusLayout statusLayout) {
    this.rootView = rootView;
    this.epoxyRecyclerView = epoxyRecyclerView;
    this.contentContainer = contentContainer;
    this.emptyImage = emptyImage;
    this.refreshLayout = refreshLayout;
    this.statusLayout = statusLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * rootView must be a ConstraintLayout, or the cast in the return throws ClassCastException after
   * all lookups succeed.
   */
  @NonNull
  public static SwipeRefreshListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by its resource name.
    int id;
    // Each failing check breaks with id still holding that lookup, so the message names the first
    // missing view in this order.
    missingId: {
      id = R.id.epoxyRecyclerView;
      // The generic lookup casts on assignment, so a view of another class under this id throws
      // ClassCastException instead of returning null.
      NestEpoxyRecyclerView epoxyRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (epoxyRecyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      ScrollChildSwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.contentContainer;
      FrameLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.emptyImage;
      ImageView emptyImage = ViewBindings.findChildViewById(rootView, id);
      if (emptyImage == null) {
        break missingId;
      }

      id = R.id.statusLayout;
      StatusLayout statusLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusLayout == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order, not the field order.
      return new SwipeRefreshListBinding((ConstraintLayout) rootView, epoxyRecyclerView,
          refreshLayout, contentContainer, emptyImage, statusLayout);
    }
    // Runs only after a break; id names the view that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
