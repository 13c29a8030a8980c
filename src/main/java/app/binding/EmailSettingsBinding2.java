/*
 * Binds a ConstraintLayout-rooted form holding an AutoCompleteEditText, a ProgressBar, text views,
 * an image and nested ConstraintLayouts, and keeps them in public final fields for the screen
 * code. bind walks eight ids in order and throws a NullPointerException with the resource name of
 * the first id it cannot find. When every id resolves, it casts the root and builds the holder,
 * which getRoot then exposes.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.fentalix.app.ui.settings.email.view.AutoCompleteEditText;

import androidx.viewbinding.ViewBinding;

public final class EmailSettingsBinding2 implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout; getRoot returns it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView cancelTextView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final AutoCompleteEditText mAutoCompleteEditText;

  @NonNull
  public final ConstraintLayout mFooterLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvTitle;

  /**
   * rootView, clContent and mFooterLayout all have type ConstraintLayout, so exchanging them in a
   * call would compile yet bind the wrong layout to a field. The argument order in bind must
   * follow this parameter list.
   */
  public EmailSettingsBinding2(@NonNull ConstraintLayout rootView,
      @NonNull TextView cancelTextView, @NonNull ConstraintLayout clContent,
      @NonNull ImageView imageView2, @NonNull AutoCompleteEditText mAutoCompleteEditText,
      @NonNull ConstraintLayout mFooterLayout, @NonNull ProgressBar progressBar,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cancelTextView = cancelTextView;
    this.clContent = clContent;
    this.imageView2 = imageView2;
    this.mAutoCompleteEditText = mAutoCompleteEditText;
    this.mFooterLayout = mFooterLayout;
    this.progressBar = progressBar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static EmailSettingsBinding2 bind(@NonNull View rootView) {
    // Leaving the block early reports the id of the view that was not found.
    int id;
    missingId: {
      id = 2131361961;
      TextView cancelTextView = ViewBindings.findChildViewById(rootView, id);
      if (cancelTextView == null) {
        break missingId;
      }

      id = 2131361962;
      TextView secondTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondTextView == null) {
        break missingId;
      }

      id = 2131362063;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = 2131362118;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = 2131362360;
      // The helper casts to the app's AutoCompleteEditText type, so a view of any other class
      // under this id throws ClassCastException here.
      AutoCompleteEditText mAutoCompleteEditText = ViewBindings.findChildViewById(rootView, id);
      if (mAutoCompleteEditText == null) {
        break missingId;
      }

      id = 2131362362;
      ConstraintLayout mFooterLayout = ViewBindings.findChildViewById(rootView, id);
      if (mFooterLayout == null) {
        break missingId;
      }

      id = 2131362369;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = 2131363314;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, and it runs only
      // after all eight ids resolved.
      return new EmailSettingsBinding2((ConstraintLayout) rootView, cancelTextView, clContent,
          imageView2, mAutoCompleteEditText, mFooterLayout, progressBar, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
