/*
 * Binds a layout under a ConstraintLayout root. bind() requires seven children in a fixed order
 * but stores only three of them: an icon, a StarView and a title TextView. StarView is the app's
 * own view class from its bookdetail package. A missing child stops the bind with a
 * NullPointerException that names its resource.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBindings;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.fentalix.app.R;
import com.fentalix.app.ui.bookdetail.StarView;

import androidx.viewbinding.ViewBinding;

public final class StarRatingBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final StarView ratingView;

  @NonNull
  public final TextView titleText;

  public StarRatingBinding2(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView icon,
      @NonNull StarView ratingView, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.icon = icon;
    this.ratingView = ratingView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static StarRatingBinding2 bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = 2131363451;
      AppCompatImageView icon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = 2131363452;
      // This LinearLayout is required for the bind to succeed but is kept in no field, and the
      // same holds for the RelativeLayout and the TextView looked up after the StarView.
      LinearLayout comeFromRate = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (comeFromRate == null) {
        break missingId;
      }

      id = 2131363453;
      StarView ratingView = (StarView) ViewBindings.findChildViewById(rootView, id);
      if (ratingView == null) {
        break missingId;
      }

      id = 2131363454;
      RelativeLayout ratingFen = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (ratingFen == null) {
        break missingId;
      }

      id = 2131363455;
      TextView ratingTxt = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (ratingTxt == null) {
        break missingId;
      }

      id = 2131363459;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // This ID is read from the app's R class rather than written as a number. It is the last
      // required child and is checked for presence but not stored.
      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Only icon, ratingView and titleText are passed on; the constructor has no parameters for
      // the other four children found above.
      return new StarRatingBinding2((ConstraintLayout) rootView, icon, ratingView, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
