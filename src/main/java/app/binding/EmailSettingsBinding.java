/*
 * Binds an email settings screen rooted in a ConstraintLayout. It exposes the content and bottom
 * containers, a plain edit field, an auto-complete email field, a dropdown container, a progress
 * bar and two text views. bind checks twelve children in a fixed order, and every lookup must
 * succeed before the binding is built. At the first absent view it stops and throws with that
 * view's resource name. A layout change that drops or renames any of these IDs therefore fails at
 * bind time, not later when a field is used.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.fentalix.app.ui.settings.email.view.AutoCompleteEditText;

import androidx.viewbinding.ViewBinding;

public final class EmailSettingsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final AutoCompleteEditText emailAutoComplete;

  @NonNull
  public final AppCompatEditText emailInput;

  @NonNull
  public final LinearLayout dropdownLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView titleText;

  public EmailSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull AppCompatEditText emailInput,
      @NonNull LinearLayout dropdownLayout, @NonNull AutoCompleteEditText emailAutoComplete,
      @NonNull ConstraintLayout bottomLayout, @NonNull ProgressBar progressBar,
      @NonNull TextView titleText, @NonNull TextView messageText) {
    this.rootLayout = rootView;
    this.contentLayout = contentLayout;
    this.emailInput = emailInput;
    this.dropdownLayout = dropdownLayout;
    this.emailAutoComplete = emailAutoComplete;
    this.bottomLayout = bottomLayout;
    this.progressBar = progressBar;
    this.titleText = titleText;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static EmailSettingsBinding bind(@NonNull View rootView) {
    int id;
    // Order decides only which ID gets reported. If several views are absent, the exception names
    // the earliest in this sequence: with both the OK button and the progress bar absent, the OK
    // button's ID is reported.
    missingId: {
      id = 2131361961;
      TextView btnCancel = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = 2131361962;
      TextView btnOk = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = 2131362063;
      ConstraintLayout contentLayout =
          (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = 2131362206;
      TextView emailHintLabel = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (emailHintLabel == null) {
        break missingId;
      }

      id = 2131362358;
      AppCompatEditText emailInput =
          (AppCompatEditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      id = 2131362359;
      LinearLayout dropdownLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (dropdownLayout == null) {
        break missingId;
      }

      id = 2131362363;
      // AutoCompleteEditText is an app class, so this cast requires the inflated view under this
      // ID to be exactly that class or a subclass of it.
      AutoCompleteEditText emailAutoComplete =
          (AutoCompleteEditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (emailAutoComplete == null) {
        break missingId;
      }

      id = 2131362364;
      ConstraintLayout bottomLayout =
          (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = 2131362369;
      ProgressBar progressBar = (ProgressBar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = 2131362371;
      TextView titleText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131362946;
      TextView titleText2 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (titleText2 == null) {
        break missingId;
      }

      id = 2131363314;
      TextView titleText3 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (titleText3 == null) {
        break missingId;
      }

      // The view found under the last ID (titleText3) goes into messageText, while titleText
      // receives the view from the earlier titleText lookup. Keep this mapping if the arguments
      // are reordered.
      return new EmailSettingsBinding((ConstraintLayout) rootView, contentLayout, emailInput,
          dropdownLayout, emailAutoComplete, bottomLayout, progressBar, titleText, titleText3);
    }
    // id still holds the value from the failed lookup, because no assignment follows the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
