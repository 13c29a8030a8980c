/*
 * Binds a loading screen rooted in a FrameLayout and exposes its content container and a
 * StatusLayout. bind requires four children, including a loading view and a text view, in a fixed
 * order, and throws with the first one absent. Once all are found it builds the binding from the
 * cast root and the two stored views.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.fentalix.app.widgets.LoadingView;

import group.deny.app.widgets.StatusLayout;

import androidx.viewbinding.ViewBinding;

public final class LoadingStatusBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final FrameLayout frameRoot;

  @NonNull
  public final StatusLayout statusLayout;

  public LoadingStatusBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull StatusLayout statusLayout) {
    this.frameRoot = rootView;
    this.contentLayout = contentLayout;
    this.statusLayout = statusLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return frameRoot;
  }

  @NonNull
  public static LoadingStatusBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = 2131362491;
      ConstraintLayout contentLayout =
          (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = 2131362804;
      // The loading view must be present for bind to succeed. A layout variant without it throws
      // here instead of producing a binding.
      LoadingView loadingProgress = (LoadingView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = 2131363025;
      StatusLayout statusLayout = (StatusLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (statusLayout == null) {
        break missingId;
      }

      id = 2131363581;
      AppCompatTextView textView =
          (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The FrameLayout cast applies to the root itself, after all children are found. A wrong
      // root type shows up as ClassCastException, not as the missing-ID message.
      return new LoadingStatusBinding((FrameLayout) rootView, contentLayout, statusLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
