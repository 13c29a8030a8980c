/*
 * Inflates or binds a title-and-detail dialog layout. inflate builds the view tree from
 * R.layout.dialog_title_detail, attaches it to the parent if asked, and passes it to bind, which
 * checks four text children and keeps three. A missing child raises a NullPointerException naming
 * that resource; the view under R.id.title is required but not kept.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fentalix.app.R;

public final class TitleDetailBinding implements ViewBinding {
   public final TextView detailText;
   
   public final ConstraintLayout rootView;
   
   public final TextView subtitleText;
   
   public final TextView titleText;
   
   public TitleDetailBinding(ConstraintLayout rootView, TextView titleText, TextView subtitleText, TextView detailText) {
      this.rootView = rootView;
      this.titleText = titleText;
      this.subtitleText = subtitleText;
      this.detailText = detailText;
   }
   
   public static TitleDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // Passing parent with attachToRoot set to false lets the inflater take layout parameters
      // from parent without adding the view, so attaching is done separately below.
      View root = inflater.inflate(R.layout.dialog_title_detail, parent, false);
      // parent must be non-null when attachToParent is true, because addView is called on it
      // directly.
      if (attachToParent) {
         parent.addView(root);
      }
      // Binding runs after attaching, so if a child is missing the exception is thrown with the
      // root already added to parent.
      return bind(root);
   }

   public static TitleDetailBinding bind(View view) {
      // id always holds the child being looked up, so a missing one is reported by name
      int id = 2131362050;
      TextView titleText = (TextView)androidx.viewbinding.ViewBindings.findChildViewById(view, id);
      if(titleText != null) {
         id = 2131362054;
         TextView subtitleText = (TextView)androidx.viewbinding.ViewBindings.findChildViewById(view, id);
         if(subtitleText != null) {
            id = 2131362243;
            TextView detailText = (TextView)androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if(detailText != null) {
               // This lookup uses the generated R.id.title constant and only confirms that the
               // view exists.
               id = R.id.title;
               TextView title = (TextView)androidx.viewbinding.ViewBindings.findChildViewById(view, id);
               if(title != null) {
                  return new TitleDetailBinding((ConstraintLayout)view, titleText, subtitleText, detailText);
               }
            }
         }
      }
      
      // Example: if the detail text is missing, id is 2131362243 and the R.id.title view is never
      // searched.
      String resourceName = view.getResources().getResourceName(id);
      String message = "Missing required view with ID: ".concat(resourceName);
      throw new NullPointerException(message);
   }
   
   @Override
   public final View getRoot() {
      return this.rootView;
   }
}
