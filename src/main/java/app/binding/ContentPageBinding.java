/*
 * Binds a layout rooted at a CoordinatorLayout by fetching child views by id in a fixed order and
 * keeping the root plus the views named by its fields. The first id that resolves to nothing stops
 * the sequence: later ids are not searched, and the NullPointerException names only that id. When
 * every lookup succeeds, the root is cast and the views go to the constructor, so callers read
 * ready fields and attach the result through getRoot.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBindings;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;

import group.deny.app.widgets.StatusLayout;
import androidx.viewbinding.ViewBinding;

public final class ContentPageBinding implements ViewBinding {
  /**
   * The same object that was passed to bind, narrowed to CoordinatorLayout; getRoot returns it
   * unchanged.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatCheckBox checkBox;

  @NonNull
  public final AppCompatTextView titleView;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView firstTextView;

  @NonNull
  public final AppCompatTextView secondTextView;

  @NonNull
  public final StatusLayout statusLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView labelView;

  @NonNull
  public final AppCompatTextView hintView;

  @NonNull
  public final AppCompatTextView footerView;

  /**
   * Six parameters share the type AppCompatTextView, so swapping two of them here or in bind's
   * call would still compile and bind the wrong view to a field.
   */
  public ContentPageBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatCheckBox checkBox, @NonNull AppCompatTextView titleView,
      @NonNull MaterialButton actionButton, @NonNull RecyclerView recyclerView,
      @NonNull AppCompatTextView firstTextView, @NonNull AppCompatTextView secondTextView,
      @NonNull StatusLayout statusLayout, @NonNull Toolbar toolbar,
      @NonNull AppCompatTextView labelView, @NonNull AppCompatTextView hintView,
      @NonNull AppCompatTextView footerView) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.titleView = titleView;
    this.actionButton = actionButton;
    this.recyclerView = recyclerView;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
    this.statusLayout = statusLayout;
    this.toolbar = toolbar;
    this.labelView = labelView;
    this.hintView = hintView;
    this.footerView = footerView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * rootView must be the inflated root of this layout, because lookups run only beneath it. If the
   * root is not a ViewGroup, every lookup returns null and the first id in the sequence is
   * reported.
   */
  @NonNull
  public static ContentPageBinding bind(@NonNull View rootView) {
    // Leaving the block early reports the id of the view that was not found.
    int id;
    missingId: {
      id = 2131361918;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = 2131361935;
      // The generic helper takes its type from the variable, so a view with this id of a different
      // class fails with ClassCastException instead of taking the missing-view path.
      AppCompatCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = 2131361936;
      AppCompatTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = 2131362092;
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = 2131362107;
      ConstraintLayout clToolbar = ViewBindings.findChildViewById(rootView, id);
      if (clToolbar == null) {
        break missingId;
      }

      id = 2131362332;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = 2131362336;
      AppCompatTextView firstTextView = ViewBindings.findChildViewById(rootView, id);
      if (firstTextView == null) {
        break missingId;
      }

      id = 2131362337;
      AppCompatTextView secondTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondTextView == null) {
        break missingId;
      }

      id = 2131362740;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = 2131363307;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = 2131363457;
      StatusLayout statusLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusLayout == null) {
        break missingId;
      }

      // The other toolbar bindings in this package look up this same literal id.
      id = 2131363523;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = 2131363558;
      AppCompatTextView labelView = ViewBindings.findChildViewById(rootView, id);
      if (labelView == null) {
        break missingId;
      }

      id = 2131363574;
      AppCompatTextView hintView = ViewBindings.findChildViewById(rootView, id);
      if (hintView == null) {
        break missingId;
      }

      id = 2131363595;
      AppCompatTextView footerView = ViewBindings.findChildViewById(rootView, id);
      if (footerView == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a wrong root type shows up as
      // ClassCastException only when all children are present.
      return new ContentPageBinding((CoordinatorLayout) rootView, checkBox, titleView, actionButton,
          recyclerView, firstTextView, secondTextView, statusLayout, toolbar, labelView, hintView,
          footerView);
    }
    // getResourceName turns the int into its package:type/entry name. An id absent from the app's
    // resources would throw Resources.NotFoundException here instead of producing this message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
