/*
 * Binds a scrolling content screen under a NestedScrollView. bind checks six children in order and
 * keeps three of them: the icon, the content layout and the info layout. The icon label and the
 * two info texts only need to exist. The first absent child ends the chain, and its resource name
 * goes into the thrown exception.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

public final class ScrollContentBinding implements ViewBinding {
   public final LinearLayoutCompat contentLayout;
   
   public final AppCompatImageView iconImage;
   
   public final ConstraintLayout infoLayout;
   
   public final NestedScrollView rootView;
   
   public ScrollContentBinding(NestedScrollView rootView, AppCompatImageView iconImage, LinearLayoutCompat contentLayout, ConstraintLayout infoLayout) {
      this.rootView = rootView;
      this.iconImage = iconImage;
      this.contentLayout = contentLayout;
      this.infoLayout = infoLayout;
   }
   
   public static ScrollContentBinding bind(View view) {
      // id always holds the child being looked up, so a missing one is reported by name
      int id = 2131362011;
      // The icon is looked up first, so a layout without it fails before anything else is
      // searched.
      AppCompatImageView iconImage = (AppCompatImageView)androidx.viewbinding.ViewBindings.findChildViewById(view, id);
      if(iconImage != null) {
         id = 2131362012;
         // The label's presence is enforced here, though no field holds it.
         AppCompatTextView iconLabel = (AppCompatTextView)androidx.viewbinding.ViewBindings.findChildViewById(view, id);
         if(iconLabel != null) {
            id = 2131362348;
            LinearLayoutCompat contentLayout = (LinearLayoutCompat)androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if(contentLayout != null) {
               id = 2131363184;
               // The info layout is kept as a field, while the two texts looked up after it are
               // only checked.
               ConstraintLayout infoLayout = (ConstraintLayout)androidx.viewbinding.ViewBindings.findChildViewById(view, id);
               if(infoLayout != null) {
                  id = 2131363185;
                  // Both info texts, 2131363185 and 2131363186, must be found for the binding to
                  // be created, but neither is stored.
                  AppCompatTextView firstInfoText = (AppCompatTextView)androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                  if(firstInfoText != null) {
                     id = 2131363186;
                     AppCompatTextView secondInfoText = (AppCompatTextView)androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                     if(secondInfoText != null) {
                        // The root cast happens last, after all six children are confirmed.
                        return new ScrollContentBinding((NestedScrollView)view, iconImage, contentLayout, infoLayout);
                     }
                  }
               }
            }
         }
      }
      
      // Example: if the second info text is absent, five lookups succeed and id is 2131363186
      // here.
      String resourceName = view.getResources().getResourceName(id);
      String message = "Missing required view with ID: ".concat(resourceName);
      throw new NullPointerException(message);
   }
   
   @Override
   public final View getRoot() {
      return this.rootView;
   }
}
