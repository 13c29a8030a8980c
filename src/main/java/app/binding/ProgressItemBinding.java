/*
 * Binds a progress row. bind resolves nine children under a ConstraintLayout root in a fixed chain
 * and returns a binding that exposes eight of them, or throws with the first missing child's
 * resource name when the chain breaks. The barrier is a presence check only. After the content
 * layout, the ids run consecutively from 2131362865 to 2131362872, and the chain follows them
 * upward.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ProgressItemBinding implements ViewBinding {
   public final AppCompatTextView actionText;
   
   public final LinearLayoutCompat contentLayout;
   
   public final FrameLayout coverLayout;
   
   public final ImageView coverImage;
   
   public final TextView progressText;
   
   public final ProgressBar progressView;
   
   public final ConstraintLayout rootView;
   
   public final TextView stateText;
   
   public final TextView titleText;
   
   /**
    * Each field is assigned from its parameter. The constructor does no lookup or validation, so
    * it accepts nulls that bind itself never passes.
    */
   public ProgressItemBinding(ConstraintLayout rootView, LinearLayoutCompat contentLayout, FrameLayout coverLayout, ImageView coverImage, TextView titleText, AppCompatTextView actionText, TextView stateText, ProgressBar progressView, TextView progressText) {
      this.rootView = rootView;
      this.contentLayout = contentLayout;
      this.coverLayout = coverLayout;
      this.coverImage = coverImage;
      this.titleText = titleText;
      this.actionText = actionText;
      this.stateText = stateText;
      this.progressView = progressView;
      this.progressText = progressText;
   }
   
   public static ProgressItemBinding bind(View view) {
      // id always holds the child being looked up, so a missing one is reported by name
      int id = 2131362210;
      // The content layout is checked first, before the consecutive run of ids that starts with
      // the barrier.
      LinearLayoutCompat contentLayout = (LinearLayoutCompat)androidx.viewbinding.ViewBindings.findChildViewById(view, id);
      if(contentLayout != null) {
         id = 2131362865;
         // The barrier must exist for binding to succeed, but its reference is dropped.
         Barrier barrier = (Barrier)androidx.viewbinding.ViewBindings.findChildViewById(view, id);
         if(barrier != null) {
            id = 2131362866;
            FrameLayout coverLayout = (FrameLayout)androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if(coverLayout != null) {
               id = 2131362867;
               ImageView coverImage = (ImageView)androidx.viewbinding.ViewBindings.findChildViewById(view, id);
               if(coverImage != null) {
                  id = 2131362868;
                  TextView titleText = (TextView)androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                  if(titleText != null) {
                     id = 2131362869;
                     AppCompatTextView actionText = (AppCompatTextView)androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                     if(actionText != null) {
                        id = 2131362870;
                        TextView stateText = (TextView)androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                        if(stateText != null) {
                           id = 2131362871;
                           // If the view under this id is not a ProgressBar, the cast raises
                           // ClassCastException instead of reaching the missing-view error below.
                           ProgressBar progressView = (ProgressBar)androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                           if(progressView != null) {
                              id = 2131362872;
                              TextView progressText = (TextView)androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                              if(progressText != null) {
                                 // The constructor arguments follow the lookup order, with the
                                 // root first.
                                 return new ProgressItemBinding((ConstraintLayout)view, contentLayout, coverLayout, coverImage, titleText, actionText, stateText, progressView, progressText);
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }
      
      // Example: if the cover image is absent, id is 2131362867, so the title, action, state,
      // progress bar and progress text are never searched.
      String resourceName = view.getResources().getResourceName(id);
      String message = "Missing required view with ID: ".concat(resourceName);
      throw new NullPointerException(message);
   }
   
   @Override
   public final View getRoot() {
      return this.rootView;
   }
}
