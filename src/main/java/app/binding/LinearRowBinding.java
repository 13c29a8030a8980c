/*
 * Binds a row layout. bind finds a LinearLayoutCompat, an image and three text views under a
 * ConstraintLayout root, in that order. It either returns all of them wrapped in final fields or
 * throws a NullPointerException naming the first id it could not find.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBindings;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.fentalix.app.R;

import androidx.viewbinding.ViewBinding;

public final class LinearRowBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final LinearLayoutCompat rowLayout;

  public final AppCompatImageView iconView;

  /**
   * The three text fields map to item_text_view, item_text_view2 and item_text_view3 respectively.
   */
  public final TextView firstTextView;

  public final TextView secondTextView;

  public final TextView thirdTextView;

  public LinearRowBinding(ConstraintLayout rootView,
      LinearLayoutCompat rowLayout, AppCompatImageView iconView,
      TextView firstTextView, TextView secondTextView,
      TextView thirdTextView) {
    this.rootView = rootView;
    this.rowLayout = rowLayout;
    this.iconView = iconView;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
    this.thirdTextView = thirdTextView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static LinearRowBinding bind(View rootView) {
    int id;
    // id is updated ahead of each lookup so the code after this block knows which view was absent.
    // With item_text_view2 missing, the message names item_text_view2 and item_text_view3 is never
    // searched.
    missingId: {
      id = R.id.item_layout;
      LinearLayoutCompat rowLayout = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, R.id.item_layout);
      if (rowLayout == null) {
        break missingId;
      }

      id = R.id.item_image_view;
      AppCompatImageView iconView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.item_image_view);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.item_text_view;
      TextView firstTextView = (TextView) ViewBindings.findChildViewById(rootView, R.id.item_text_view);
      if (firstTextView == null) {
        break missingId;
      }

      id = R.id.item_text_view2;
      TextView secondTextView = (TextView) ViewBindings.findChildViewById(rootView, R.id.item_text_view2);
      if (secondTextView == null) {
        break missingId;
      }

      id = R.id.item_text_view3;
      TextView thirdTextView = (TextView) ViewBindings.findChildViewById(rootView, R.id.item_text_view3);
      if (thirdTextView == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException.
      return new LinearRowBinding((ConstraintLayout) rootView, rowLayout, iconView, firstTextView, secondTextView, thirdTextView);
    }
    // getResourceName turns the int id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
