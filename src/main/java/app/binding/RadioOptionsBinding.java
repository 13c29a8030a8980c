/*
 * Binds an option-picker layout rooted in a NestedScrollView. bind checks eleven children in
 * order: a title, an icon, a label, a radio group and five radio buttons, then two trailing texts.
 * It returns a binding only when every one is present. Five child references are kept in fields
 * along with the root, while the icon label and the five buttons are checked for presence and then
 * dropped. Any gap stops the chain and throws with that child's resource name.
 */
package app.binding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

public final class RadioOptionsBinding implements ViewBinding {
   public final AppCompatTextView descriptionText;
   
   public final AppCompatImageView iconImage;
   
   public final AppCompatTextView optionText;
   
   public final RadioGroup radioGroup;
   
   public final NestedScrollView rootView;
   
   public final TextView titleText;
   
   public RadioOptionsBinding(NestedScrollView rootView, TextView titleText, AppCompatImageView iconImage, RadioGroup radioGroup, AppCompatTextView optionText, AppCompatTextView descriptionText) {
      this.rootView = rootView;
      this.titleText = titleText;
      this.iconImage = iconImage;
      this.radioGroup = radioGroup;
      this.optionText = optionText;
      this.descriptionText = descriptionText;
   }
   
   public static RadioOptionsBinding bind(View view) {
      // id always holds the child being looked up, so a missing one is reported by name
      int id = 2131362010;
      // Ids 2131362010 to 2131362018 are consecutive and cover the title, icon, label, group and
      // five buttons, so this chain follows them in ascending order.
      TextView titleText = (TextView)androidx.viewbinding.ViewBindings.findChildViewById(view, id);
      if(titleText != null) {
         id = 2131362011;
         AppCompatImageView iconImage = (AppCompatImageView)androidx.viewbinding.ViewBindings.findChildViewById(view, id);
         if(iconImage != null) {
            id = 2131362012;
            // The label must be present, but the binding keeps no field for it.
            AppCompatTextView iconLabel = (AppCompatTextView)androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if(iconLabel != null) {
               id = 2131362013;
               RadioGroup radioGroup = (RadioGroup)androidx.viewbinding.ViewBindings.findChildViewById(view, id);
               if(radioGroup != null) {
                  id = 2131362014;
                  // Each of the five radio buttons is required; a layout with only the first four
                  // makes bind throw with id 2131362018.
                  RadioButton firstOption = (RadioButton)androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                  if(firstOption != null) {
                     id = 2131362015;
                     RadioButton secondOption = (RadioButton)androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                     if(secondOption != null) {
                        id = 2131362016;
                        RadioButton thirdOption = (RadioButton)androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                        if(thirdOption != null) {
                           id = 2131362017;
                           RadioButton fourthOption = (RadioButton)androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                           if(fourthOption != null) {
                              id = 2131362018;
                              RadioButton fifthOption = (RadioButton)androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                              if(fifthOption != null) {
                                 id = 2131363188;
                                 // The last two lookups use ids 2131363188 and 2131363189, which
                                 // fall outside the earlier run.
                                 AppCompatTextView optionText = (AppCompatTextView)androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                 if(optionText != null) {
                                    id = 2131363189;
                                    AppCompatTextView descriptionText = (AppCompatTextView)androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                    if(descriptionText != null) {
                                       // This line is reached only after all eleven lookups
                                       // succeed; casting the root to NestedScrollView is the
                                       // final step.
                                       return new RadioOptionsBinding((NestedScrollView)view, titleText, iconImage, radioGroup, optionText, descriptionText);
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }
      
      // Example: if the third button is missing, id is 2131362016 and the message names that
      // resource.
      String resourceName = view.getResources().getResourceName(id);
      String message = "Missing required view with ID: ".concat(resourceName);
      throw new NullPointerException(message);
   }
   
   @Override
   public final View getRoot() {
      return this.rootView;
   }
}
