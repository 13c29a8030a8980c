/*
 * Binds a coordinator screen's list, status, refresh and toolbar children in one pass. bind checks
 * five children in turn and constructs the binding only when all are present; otherwise it throws
 * with the resource name of the first child it could not find. The app bar must exist but is not
 * stored, so it is reachable from the binding only by searching under rootView.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.fentalix.app.widgets.ScrollChildSwipeRefreshLayout;

import group.deny.app.widgets.StatusLayout;

public final class CoordinatorToolbarBinding implements ViewBinding {
   public final CoordinatorLayout rootView;
   
   public final RecyclerView recyclerView;
   
   public final StatusLayout statusLayout;
   
   public final ScrollChildSwipeRefreshLayout swipeRefresh;
   
   public final Toolbar toolbar;
   
   /**
    * The parameter order differs from the field order: toolbar comes first and the root second, so
    * positional calls must follow this signature, not the field list.
    */
   public CoordinatorToolbarBinding(Toolbar toolbar, CoordinatorLayout rootView, RecyclerView recyclerView, ScrollChildSwipeRefreshLayout swipeRefresh, StatusLayout statusLayout) {
      this.rootView = rootView;
      this.recyclerView = recyclerView;
      this.swipeRefresh = swipeRefresh;
      this.statusLayout = statusLayout;
      this.toolbar = toolbar;
   }
   
   public static CoordinatorToolbarBinding bind(View view) {
      // id always holds the child being looked up, so a missing one is reported by name
      int id = 2131361918;
      AppBarLayout appBar = (AppBarLayout)androidx.viewbinding.ViewBindings.findChildViewById(view, id);
      // Only the app bar's presence is checked here; a layout without it makes bind throw even
      // though no field holds it.
      if(appBar != null) {
         id = 2131362995;
         RecyclerView recyclerView = (RecyclerView)androidx.viewbinding.ViewBindings.findChildViewById(view, id);
         if(recyclerView != null) {
            id = 2131362996;
            StatusLayout statusLayout = (StatusLayout)androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if(statusLayout != null) {
               id = 2131362997;
               ScrollChildSwipeRefreshLayout swipeRefresh = (ScrollChildSwipeRefreshLayout)androidx.viewbinding.ViewBindings.findChildViewById(view, id);
               if(swipeRefresh != null) {
                  id = 2131363523;
                  Toolbar toolbar = (Toolbar)androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                  if(toolbar != null) {
                     // This line is reached only when all five lookups returned non-null. The
                     // CoordinatorLayout cast of the root comes last, so a wrong root type shows
                     // up as a ClassCastException.
                     return new CoordinatorToolbarBinding(toolbar, (CoordinatorLayout)view, recyclerView, swipeRefresh, statusLayout);
                  }
               }
            }
         }
      }
      
      // Example: if the status child (2131362996) is absent, id still holds that value, so the
      // refresh layout and the toolbar are never searched and the message names the status child.
      String resourceName = view.getResources().getResourceName(id);
      String message = "Missing required view with ID: ".concat(resourceName);
      throw new NullPointerException(message);
   }
   
   @Override
   public final View getRoot() {
      return this.rootView;
   }
}
