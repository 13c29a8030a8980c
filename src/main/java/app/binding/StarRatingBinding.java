/*
 * Binds a rating block. bind looks up seven children by id in order and rejects the layout with a
 * NullPointerException naming the first one that is absent. Otherwise it builds a holder of six of
 * them plus the root cast to ConstraintLayout.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBindings;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.fentalix.app.R;
import com.fentalix.app.ui.bookdetail.StarView;

import androidx.viewbinding.ViewBinding;

public final class StarRatingBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  /**
   * Comes from starImage. ratingView comes from ratingStar, while the text view under rating lands
   * in secondTextView.
   */
  public final AppCompatImageView iconView;

  public final StarView ratingView;

  public final RelativeLayout container;

  /**
   * Taken from the status id; titleView is taken from title.
   */
  public final TextView firstTextView;

  public final TextView secondTextView;

  public final TextView titleView;

  public StarRatingBinding(ConstraintLayout rootView, AppCompatImageView iconView,
      StarView ratingView, RelativeLayout container,
      TextView firstTextView, TextView secondTextView,
      TextView titleView) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.ratingView = ratingView;
    this.container = container;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
    this.titleView = titleView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static StarRatingBinding bind(View rootView) {
    int id;
    // Each lookup first records its id, so a break here leaves id set to the view that was not
    // found, and later ids are not searched.
    missingId: {
      id = R.id.starImage;
      AppCompatImageView iconView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.starImage);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      // The LinearLayout under linearLayout2 only has to exist; it is not handed to the
      // constructor.
      LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.linearLayout2);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.ratingStar;
      StarView ratingView = (StarView) ViewBindings.findChildViewById(rootView, R.id.ratingStar);
      if (ratingView == null) {
        break missingId;
      }

      id = R.id.relativeLayout2;
      RelativeLayout container = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.relativeLayout2);
      if (container == null) {
        break missingId;
      }

      id = R.id.status;
      TextView firstTextView = (TextView) ViewBindings.findChildViewById(rootView, R.id.status);
      if (firstTextView == null) {
        break missingId;
      }

      id = R.id.rating;
      TextView secondTextView = (TextView) ViewBindings.findChildViewById(rootView, R.id.rating);
      if (secondTextView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, R.id.title);
      if (titleView == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if it is not a ConstraintLayout.
      return new StarRatingBinding((ConstraintLayout) rootView, iconView, ratingView, container, firstTextView, secondTextView, titleView);
    }
    // The message carries the entry name, for example "<package>:id/rating" when only the rating
    // text view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
