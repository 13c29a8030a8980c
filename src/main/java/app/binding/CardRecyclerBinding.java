/*
 * Gives typed access to a card layout's list and title views. bind looks up each required child
 * under the given root and stops at the first one that is absent; if all are found it builds a
 * binding whose getRoot returns the card itself.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;

public final class CardRecyclerBinding implements ViewBinding {
   public final CardView rootView;
   
   public final EpoxyRecyclerView recyclerView;
   
   public final AppCompatTextView titleText;
   
   public CardRecyclerBinding(CardView rootView, EpoxyRecyclerView recyclerView, AppCompatTextView titleText) {
      this.rootView = rootView;
      this.recyclerView = recyclerView;
      this.titleText = titleText;
   }
   
   /**
    * Lookups run in a fixed order, recycler then title. The root is cast to CardView only after
    * both are found, so a root of another type fails with ClassCastException rather than the
    * missing-view error.
    */
   public static CardRecyclerBinding bind(View view) {
      // id always holds the child being looked up, so a missing one is reported by name
      int id = 2131363235;
      EpoxyRecyclerView recyclerView = (EpoxyRecyclerView)androidx.viewbinding.ViewBindings.findChildViewById(view, id);
      if(recyclerView != null) {
         id = 2131363561;
         AppCompatTextView titleText = (AppCompatTextView)androidx.viewbinding.ViewBindings.findChildViewById(view, id);
         if(titleText != null) {
            return new CardRecyclerBinding((CardView)view, recyclerView, titleText);
         }
      }
      
      // Example: if the recycler is found but the title is not, id is 2131363561 here, and the
      // message ends with that resource's name.
      String resourceName = view.getResources().getResourceName(id);
      String message = "Missing required view with ID: ".concat(resourceName);
      throw new NullPointerException(message);
   }
   
   @Override
   public final View getRoot() {
      return this.rootView;
   }
}
