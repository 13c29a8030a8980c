/*
 * Binds a list screen with a CoordinatorLayout root. bind searches for nine children by id in a
 * fixed order and aborts on the first one that is absent. Otherwise it hands seven of them plus
 * the root to the constructor, which exposes them as final fields. A missing view yields a
 * NullPointerException naming its resource entry instead of a half-filled binding.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBindings;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.fentalix.app.R;
import com.google.android.material.appbar.AppBarLayout;

import group.deny.app.widgets.StatusLayout;

import androidx.viewbinding.ViewBinding;

public final class CheckableListBinding implements ViewBinding {
  public final CoordinatorLayout rootView;

  public final FrameLayout headerLayout;

  /**
   * Taken from header_check_box_all. secondCheckBox below comes from check_box_all, and
   * contentLayout comes from search_layout.
   */
  public final AppCompatCheckBox firstCheckBox;

  public final RecyclerView listView;

  public final StatusLayout statusLayout;

  public final AppCompatCheckBox secondCheckBox;

  public final FrameLayout footerLayout;

  public final ConstraintLayout contentLayout;

  public final Toolbar toolbar;

  /**
   * The parameters run in a different order from the fields: header, footer, both check boxes,
   * toolbar, content, root, list, status. Callers must match this order, since the two
   * FrameLayouts and the two check boxes can be swapped without a compile error.
   */
  public CheckableListBinding(FrameLayout headerLayout, FrameLayout footerLayout,
      AppCompatCheckBox firstCheckBox, AppCompatCheckBox secondCheckBox,
      Toolbar toolbar, ConstraintLayout contentLayout,
      CoordinatorLayout rootView, RecyclerView listView, StatusLayout statusLayout) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.firstCheckBox = firstCheckBox;
    this.listView = listView;
    this.statusLayout = statusLayout;
    this.secondCheckBox = secondCheckBox;
    this.footerLayout = footerLayout;
    this.contentLayout = contentLayout;
    this.toolbar = toolbar;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static CheckableListBinding bind(View rootView) {
    int id;
    // id is set before every lookup so that after a break it identifies the view that was not
    // found; the first failure in this sequence decides the message.
    missingId: {
      id = R.id.header_layout;
      FrameLayout headerLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.header_layout);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.header_check_box_all;
      AppCompatCheckBox headerCheckBoxAll = (AppCompatCheckBox) ViewBindings.findChildViewById(rootView, R.id.header_check_box_all);
      if (headerCheckBoxAll == null) {
        break missingId;
      }

      id = R.id.checkable_list_view;
      RecyclerView listView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.checkable_list_view);
      if (listView == null) {
        break missingId;
      }

      id = R.id.checkable_status_layout;
      StatusLayout statusLayout = (StatusLayout) ViewBindings.findChildViewById(rootView, R.id.checkable_status_layout);
      if (statusLayout == null) {
        break missingId;
      }

      id = R.id.check_box_all;
      AppCompatCheckBox checkBoxAll = (AppCompatCheckBox) ViewBindings.findChildViewById(rootView, R.id.check_box_all);
      if (checkBoxAll == null) {
        break missingId;
      }

      id = R.id.checkable_footer_layout;
      FrameLayout footerLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.checkable_footer_layout);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.search_layout;
      ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.search_layout);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.topPanel;
      // The AppBarLayout under topPanel is only checked for presence; it is not passed to the
      // constructor.
      AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildViewById(rootView, R.id.topPanel);
      if (appBar == null) {
        break missingId;
      }

      // rootView is cast to CoordinatorLayout here without a check, which throws
      // ClassCastException for any other root type.
      return new CheckableListBinding(headerLayout, footerLayout, headerCheckBoxAll, checkBoxAll, toolbar, contentLayout, (CoordinatorLayout) rootView, listView, statusLayout);
    }
    // Converts the numeric id into its resource name, for example "<package>:id/toolbar" when the
    // toolbar lookup was the one that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
