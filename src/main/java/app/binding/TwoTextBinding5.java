/*
 * Binds a LinearLayout row with two AppCompatTextView children. bind looks up the first text and
 * then the second by ID and throws with whichever lookup fails first. Otherwise it builds the
 * binding with the root cast to LinearLayout.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;

public final class TwoTextBinding5 implements ViewBinding {
  @NonNull
  public final AppCompatTextView firstText;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final AppCompatTextView secondText;

  public TwoTextBinding5(@NonNull LinearLayout rootView, @NonNull AppCompatTextView firstText,
      @NonNull AppCompatTextView secondText) {
    this.rootLayout = rootView;
    this.firstText = firstText;
    this.secondText = secondText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static TwoTextBinding5 bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = 2131363592;
      AppCompatTextView firstText =
          (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = 2131363608;
      AppCompatTextView secondText =
          (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      // Argument order matches the constructor: root, first text, second text.
      return new TwoTextBinding5((LinearLayout) rootView, firstText, secondText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
