/*
 * Binds a CoordinatorLayout root holding a Toolbar, a content ConstraintLayout, image views and
 * title texts. bind requires eight child ids in a fixed order and throws a NullPointerException
 * naming the first one absent. On success it constructs the binding from six of the found views.
 * Several fields take their views from ids with different names, such as toolbarTitle and
 * toolbarSubtitle.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBindings;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.fentalix.app.R;

import androidx.viewbinding.ViewBinding;

public final class MainToolbarBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final AppCompatImageView coverImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Parameter order differs from field order, with titleText before contentLayout, so a direct
   * call must follow this list.
   */
  public MainToolbarBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView titleText, @NonNull ConstraintLayout contentLayout,
      @NonNull AppCompatImageView coverImage, @NonNull TextView subtitleText,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.coverImage = coverImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * rootView must be a CoordinatorLayout; the cast in the return runs only after all eight lookups
   * pass.
   */
  @NonNull
  public static MainToolbarBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by its resource name.
    int id;
    // Each break leaves id at the failed lookup; for example, if R.id.container is absent, the
    // three views before it were found and the message names container.
    missingId: {
      // The titleText field is bound from R.id.toolbarTitle, and subtitleText is bound below from
      // R.id.toolbarSubtitle.
      id = R.id.toolbarTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.toolbarIcon;
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      // findChildViewById is generic, so assigning its result to TextView casts it; a view of
      // another class under this id throws ClassCastException instead of reaching the null check.
      id = R.id.container;
      TextView container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // The coverImage field comes from R.id.coverImage, a different id from R.id.toolbarIcon and
      // R.id.toolbarImage.
      id = R.id.coverImage;
      AppCompatImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.toolbarSubtitle;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.toolbarImage;
      ShapeableImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast to CoordinatorLayout here, after every required child has been confirmed.
      return new MainToolbarBinding((CoordinatorLayout) rootView, titleText, contentLayout, coverImage, subtitleText, toolbar);
    }
    // getResourceName produces the package:type/name string for the message and throws
    // Resources.NotFoundException for an undefined id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
