/*
 * Holds typed references to a layout with two MaterialButtons, a checkbox, an option container and
 * a message text under a ConstraintLayout root. bind looks up each child by id in a fixed order.
 * It then either constructs the binding or throws a NullPointerException naming the first id it
 * could not find. Callers read the public fields once bind returns; the binding keeps no other
 * state.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBindings;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.fentalix.app.R;

import androidx.viewbinding.ViewBinding;

public final class ButtonCheckBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton primaryButton;

  @NonNull
  public final AppCompatCheckBox agreeCheck;

  @NonNull
  public final LinearLayoutCompat optionLayout;

  @NonNull
  public final MaterialButton secondaryButton;

  @NonNull
  public final TextView messageText;

  /**
   * Only stores the references; no checks run here, so a direct caller must supply views that are
   * not null.
   */
  public ButtonCheckBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton primaryButton, @NonNull AppCompatCheckBox agreeCheck,
      @NonNull LinearLayoutCompat optionLayout, @NonNull MaterialButton secondaryButton,
      @NonNull TextView messageText) {
    this.rootView = rootView;
    this.primaryButton = primaryButton;
    this.agreeCheck = agreeCheck;
    this.optionLayout = optionLayout;
    this.secondaryButton = secondaryButton;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Requires rootView to be a ConstraintLayout. The cast happens partway through the lookups, so a
   * root of another type passes the first five checks and then fails with ClassCastException.
   */
  @NonNull
  public static ButtonCheckBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by its resource name.
    int id;
    // A failed check breaks out of this block with id naming the missing view, and control falls
    // through to the throw below.
    missingId: {
      id = R.id.primaryButton;
      MaterialButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.agreeCheck;
      AppCompatCheckBox agreeCheck = ViewBindings.findChildViewById(rootView, id);
      if (agreeCheck == null) {
        break missingId;
      }

      id = R.id.optionLayout;
      LinearLayoutCompat optionLayout = ViewBindings.findChildViewById(rootView, id);
      if (optionLayout == null) {
        break missingId;
      }

      id = R.id.secondaryButton;
      MaterialButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = R.id.messageText;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      // The cast sits between lookups, so the five views above are already confirmed before the
      // root type is checked.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.dialogTitleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new ButtonCheckBinding(rootLayout, primaryButton, agreeCheck,
          optionLayout, secondaryButton, messageText);
    }
    // This runs only after a break, so id is the last id attempted, which is the missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
