/*
 * Binds a profile row under a ConstraintLayout. bind walks six ids in order, trying each only
 * after the one before it was found. It returns a binding with five child views, or throws a
 * NullPointerException carrying the resource name of the first child not found. The guideline is
 * required but discarded after the check.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;

public final class ProfileItemBinding implements ViewBinding {
   public final TextView actionText;
   
   public final ShapeableImageView avatarImage;
   
   public final ConstraintLayout rootView;
   
   public final TextView subtitleText;
   
   public final AppCompatTextView timeText;
   
   public final TextView titleText;
   
   /**
    * After the root, the parameters come in the order action, title, avatar, subtitle, time,
    * matching the argument list bind passes.
    */
   public ProfileItemBinding(ConstraintLayout rootView, TextView actionText, TextView titleText, ShapeableImageView avatarImage, TextView subtitleText, AppCompatTextView timeText) {
      this.rootView = rootView;
      this.actionText = actionText;
      this.titleText = titleText;
      this.avatarImage = avatarImage;
      this.subtitleText = subtitleText;
      this.timeText = timeText;
   }
   
   public static ProfileItemBinding bind(View view) {
      // id always holds the child being looked up, so a missing one is reported by name
      int id = 2131361819;
      // The guideline only decides whether the chain continues; no field keeps it.
      Guideline guideline = (Guideline)androidx.viewbinding.ViewBindings.findChildViewById(view, id);
      if(guideline != null) {
         id = 2131362023;
         // Id 2131362023 is bound as actionText here, before the higher ids are tried in ascending
         // order.
         TextView actionText = (TextView)androidx.viewbinding.ViewBindings.findChildViewById(view, id);
         if(actionText != null) {
            id = 2131363438;
            TextView titleText = (TextView)androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if(titleText != null) {
               id = 2131363440;
               ShapeableImageView avatarImage = (ShapeableImageView)androidx.viewbinding.ViewBindings.findChildViewById(view, id);
               if(avatarImage != null) {
                  id = 2131363442;
                  TextView subtitleText = (TextView)androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                  if(subtitleText != null) {
                     id = 2131363593;
                     AppCompatTextView timeText = (AppCompatTextView)androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                     if(timeText != null) {
                        // This line is reached only when all six lookups returned non-null; the
                        // root is cast here, last.
                        return new ProfileItemBinding((ConstraintLayout)view, actionText, titleText, avatarImage, subtitleText, timeText);
                     }
                  }
               }
            }
         }
      }
      
      // Example: a layout missing the subtitle reaches this line with id 2131363442, after the
      // guideline, action, title and avatar were found.
      String resourceName = view.getResources().getResourceName(id);
      String message = "Missing required view with ID: ".concat(resourceName);
      throw new NullPointerException(message);
   }
   
   @Override
   public final View getRoot() {
      return this.rootView;
   }
}
