/*
 * Binds a row under a ConstraintLayout root using four consecutive ids, 2131363057 to 2131363060.
 * The status row, title, icon and subtitle are looked up in that order, and the binding is built
 * only if all four exist; otherwise a NullPointerException names the first missing one.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class IconRowBinding2 implements ViewBinding {
   public final ImageView iconImage;
   
   public final ConstraintLayout rootView;
   
   public final LinearLayout statusRow;
   
   public final TextView subtitleText;
   
   public final TextView titleText;
   
   public IconRowBinding2(ConstraintLayout rootView, LinearLayout statusRow, TextView titleText, ImageView iconImage, TextView subtitleText) {
      this.rootView = rootView;
      this.statusRow = statusRow;
      this.titleText = titleText;
      this.iconImage = iconImage;
      this.subtitleText = subtitleText;
   }
   
   /**
    * All four children found here are kept as fields; none of them is only a presence check.
    */
   public static IconRowBinding2 bind(View view) {
      // id always holds the child being looked up, so a missing one is reported by name
      int id = 2131363057;
      LinearLayout statusRow = (LinearLayout)androidx.viewbinding.ViewBindings.findChildViewById(view, id);
      if(statusRow != null) {
         id = 2131363058;
         TextView titleText = (TextView)androidx.viewbinding.ViewBindings.findChildViewById(view, id);
         if(titleText != null) {
            id = 2131363059;
            ImageView iconImage = (ImageView)androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if(iconImage != null) {
               id = 2131363060;
               TextView subtitleText = (TextView)androidx.viewbinding.ViewBindings.findChildViewById(view, id);
               if(subtitleText != null) {
                  // The root is cast to ConstraintLayout after the four lookups, so a root of
                  // another type fails here with ClassCastException.
                  return new IconRowBinding2((ConstraintLayout)view, statusRow, titleText, iconImage, subtitleText);
               }
            }
         }
      }
      
      // Example: a row with no icon leaves id at 2131363059, so the subtitle is never searched and
      // the message names the icon's resource.
      String resourceName = view.getResources().getResourceName(id);
      String message = "Missing required view with ID: ".concat(resourceName);
      throw new NullPointerException(message);
   }
   
   @Override
   public final View getRoot() {
      return this.rootView;
   }
}
