/*
 * Binds a two-sided image and text layout. bind finds a left and right image and a left and right
 * text under a ConstraintLayout root, and builds the binding once all four are present. The same
 * root object fills both rootView and containerLayout.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class TwoImageBinding implements ViewBinding {
   public final ConstraintLayout containerLayout;
   
   public final AppCompatImageView leftImage;
   
   public final AppCompatTextView leftText;
   
   public final ConstraintLayout rootView;
   
   public final AppCompatImageView rightImage;
   
   public final AppCompatTextView rightText;
   
   /**
    * rootView and containerLayout are separate parameters, but bind passes the same object for
    * both.
    */
   public TwoImageBinding(ConstraintLayout rootView, ConstraintLayout containerLayout, AppCompatImageView leftImage, AppCompatImageView rightImage, AppCompatTextView leftText, AppCompatTextView rightText) {
      this.rootView = rootView;
      this.containerLayout = containerLayout;
      this.leftImage = leftImage;
      this.rightImage = rightImage;
      this.leftText = leftText;
      this.rightText = rightText;
   }
   
   public static TwoImageBinding bind(View view) {
      // the root layout doubles as the container
      ConstraintLayout layout = (ConstraintLayout)view;
      // The root was cast on the line above, before any lookup, so a root of another type fails
      // with ClassCastException before any child is searched.
      int id = 2131362731;
      AppCompatImageView leftImage = (AppCompatImageView)androidx.viewbinding.ViewBindings.findChildViewById(view, id);
      if(leftImage != null) {
         id = 2131362737;
         AppCompatImageView rightImage = (AppCompatImageView)androidx.viewbinding.ViewBindings.findChildViewById(view, id);
         if(rightImage != null) {
            id = 2131363554;
            AppCompatTextView leftText = (AppCompatTextView)androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if(leftText != null) {
               id = 2131363555;
               AppCompatTextView rightText = (AppCompatTextView)androidx.viewbinding.ViewBindings.findChildViewById(view, id);
               if(rightText != null) {
                  // This line is reached only when all four lookups returned non-null; no further
                  // cast is needed because layout was cast at the start.
                  return new TwoImageBinding(layout, layout, leftImage, rightImage, leftText, rightText);
               }
            }
         }
      }
      
      // Example: if the right text is missing, id is 2131363555 after three successful lookups,
      // and the message names that resource.
      String resourceName = view.getResources().getResourceName(id);
      String message = "Missing required view with ID: ".concat(resourceName);
      throw new NullPointerException(message);
   }
   
   @Override
   public final View getRoot() {
      return this.rootView;
   }
}
