/*
 * Builds the main screen binding from a CoordinatorLayout root, combining direct children with two
 * nested bindings. The filter child and the footer child are each passed to their own bind
 * methods, and the toolbar and top app bar are checked in between. If any child is absent the
 * method throws naming it; the top panel is checked but not stored.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.fentalix.app.R;
import com.google.android.material.appbar.AppBarLayout;

public final class MainContentBinding implements ViewBinding {
   public final FooterPanelBinding footer;
   
   public final CoordinatorLayout rootView;
   
   public final EmailSettingsBinding statusFilters;
   
   public final Toolbar toolbar;
   
   public MainContentBinding(CoordinatorLayout rootView, EmailSettingsBinding statusFilters, Toolbar toolbar, FooterPanelBinding footer) {
      this.rootView = rootView;
      this.statusFilters = statusFilters;
      this.toolbar = toolbar;
      this.footer = footer;
   }
   
   public static MainContentBinding bind(View view) {
      // id always holds the child being looked up, so a missing one is reported by name
      int id = 2131362645;
      // This child is kept as a plain View because it is passed whole to the nested binding rather
      // than cast.
      View statusFiltersView = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
      if(statusFiltersView != null) {
         // The nested bind runs before the toolbar lookup, so any exception it raises leaves this
         // method before the remaining children are checked.
         EmailSettingsBinding statusFilters = EmailSettingsBinding.bind(statusFiltersView);
         id = 2131363523;
         Toolbar toolbar = (Toolbar)androidx.viewbinding.ViewBindings.findChildViewById(view, id);
         if(toolbar != null) {
            // This id comes from the generated R class instead of a literal, but a missing view is
            // reported the same way.
            id = R.id.topPanel;
            AppBarLayout topPanel = (AppBarLayout)androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if(topPanel != null) {
               id = 2131363644;
               View footerView = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
               if(footerView != null) {
                  // The footer is bound only after the toolbar and top panel are confirmed, so it
                  // is the last step before the binding is built.
                  FooterPanelBinding footer = FooterPanelBinding.bind(footerView);
                  return new MainContentBinding((CoordinatorLayout)view, statusFilters, toolbar, footer);
               }
            }
         }
      }
      
      String resourceName = view.getResources().getResourceName(id);
      String message = "Missing required view with ID: ".concat(resourceName);
      throw new NullPointerException(message);
   }
   
   @Override
   public final View getRoot() {
      return this.rootView;
   }
}
