/*
 * Wraps a detail-row layout. bind resolves nine children in a fixed chain, each one tried only
 * after the one before it was found. It then either returns a binding that exposes seven of those
 * views plus the root, or throws naming the first one that is missing. The guideline and the info
 * layout must exist but are not kept, and the root ConstraintLayout is what getRoot returns.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;

public final class DetailItemBinding implements ViewBinding {
   public final TextView actionText;
   
   public final ShapeableImageView avatarImage;
   
   public final TextView dateText;
   
   public final TextView descriptionText;
   
   public final ConstraintLayout rootView;
   
   public final TextView subtitleText;
   
   public final AppCompatTextView timeText;
   
   public final AppCompatTextView titleText;
   
   /**
    * The arguments are stored as given, with no null checks. bind guarantees non-null values, so
    * callers that use the constructor directly must supply valid views themselves.
    */
   public DetailItemBinding(ConstraintLayout rootView, AppCompatTextView titleText, TextView subtitleText, TextView dateText, ShapeableImageView avatarImage, TextView descriptionText, TextView actionText, AppCompatTextView timeText) {
      this.rootView = rootView;
      this.titleText = titleText;
      this.subtitleText = subtitleText;
      this.dateText = dateText;
      this.avatarImage = avatarImage;
      this.descriptionText = descriptionText;
      this.actionText = actionText;
      this.timeText = timeText;
   }
   
   public static DetailItemBinding bind(View view) {
      // id always holds the child being looked up, so a missing one is reported by name
      int id = 2131361819;
      // The guideline only gates the rest of the chain; its reference is dropped once it is found.
      Guideline guideline = (Guideline)androidx.viewbinding.ViewBindings.findChildViewById(view, id);
      if(guideline != null) {
         id = 2131362019;
         AppCompatTextView titleText = (AppCompatTextView)androidx.viewbinding.ViewBindings.findChildViewById(view, id);
         if(titleText != null) {
            id = 2131362023;
            TextView subtitleText = (TextView)androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if(subtitleText != null) {
               id = 2131362784;
               // Like the guideline, the info layout must be present for binding to succeed, but
               // no field keeps it.
               LinearLayoutCompat infoLayout = (LinearLayoutCompat)androidx.viewbinding.ViewBindings.findChildViewById(view, id);
               if(infoLayout != null) {
                  id = 2131363439;
                  // Ids 2131363439 through 2131363442 are read in ascending order for the date,
                  // avatar, description and action views.
                  TextView dateText = (TextView)androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                  if(dateText != null) {
                     id = 2131363440;
                     ShapeableImageView avatarImage = (ShapeableImageView)androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                     if(avatarImage != null) {
                        id = 2131363441;
                        TextView descriptionText = (TextView)androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                        if(descriptionText != null) {
                           id = 2131363442;
                           TextView actionText = (TextView)androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                           if(actionText != null) {
                              id = 2131363593;
                              AppCompatTextView timeText = (AppCompatTextView)androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                              if(timeText != null) {
                                 // The arguments follow the constructor's order (title, subtitle,
                                 // date, avatar, description, action, time), which differs from
                                 // the order the fields are declared in.
                                 return new DetailItemBinding((ConstraintLayout)view, titleText, subtitleText, dateText, avatarImage, descriptionText, actionText, timeText);
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }
      
      // Example: a layout missing only the time text leaves id at 2131363593, the last value
      // assigned, so eight lookups succeed before the throw.
      String resourceName = view.getResources().getResourceName(id);
      String message = "Missing required view with ID: ".concat(resourceName);
      throw new NullPointerException(message);
   }
   
   @Override
   public final View getRoot() {
      return this.rootView;
   }
}
