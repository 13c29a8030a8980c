/*
 * Binds a LinearLayout that holds five TextViews and exposes them as fields named first through
 * fifth. bind finds each TextView by id among rootView's descendants and aborts with a
 * NullPointerException naming the first id it cannot find. Only after all five are found does it
 * cast the root to LinearLayout and construct the binding.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.fentalix.app.R;

import androidx.viewbinding.ViewBinding;

public final class FiveTextBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final TextView fourthText;

  @NonNull
  public final TextView fifthText;

  /**
   * Fields are assigned in parameter order with no checks, so the caller must pass views that are
   * not null.
   */
  public FiveTextBinding(@NonNull LinearLayout rootView, @NonNull TextView firstText,
      @NonNull TextView secondText, @NonNull TextView thirdText, @NonNull TextView fourthText,
      @NonNull TextView fifthText) {
    this.rootView = rootView;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
    this.fifthText = fifthText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * rootView must be a LinearLayout, or the cast at the end throws ClassCastException after all
   * lookups have passed.
   */
  @NonNull
  public static FiveTextBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by its resource name.
    int id;
    // For example, if firstText and secondText are found but thirdText is not, the break leaves id
    // equal to R.id.thirdText, and the message names that resource.
    missingId: {
      id = R.id.firstText;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.secondText;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.thirdText;
      TextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      id = R.id.fourthText;
      TextView fourthText = ViewBindings.findChildViewById(rootView, id);
      if (fourthText == null) {
        break missingId;
      }

      id = R.id.fifthText;
      TextView fifthText = ViewBindings.findChildViewById(rootView, id);
      if (fifthText == null) {
        break missingId;
      }

      // The root cast runs last, once all five views are known to exist.
      return new FiveTextBinding((LinearLayout) rootView, firstText, secondText, thirdText,
          fourthText, fifthText);
    }
    // getResourceName throws Resources.NotFoundException for an undefined id instead of returning
    // a name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
