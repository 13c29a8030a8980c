/*
 * Binds a panel of label, value, subtitle, footer and action text views together with a tabs row.
 * bind checks seven ids in order and throws a NullPointerException naming the first missing one.
 * Otherwise it passes six found views and the root, cast to ConstraintLayout, into a holder of
 * final fields.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBindings;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.fentalix.app.R;

import androidx.viewbinding.ViewBinding;

public final class ToolbarPanelBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final TextView labelView;

  public final TextView valueView;

  /**
   * Found under tabs_layout. The ConstraintLayout under tabs_layout_parent is required by bind but
   * is not kept as a field.
   */
  public final LinearLayoutCompat tabsLayout;

  public final TextView subtitleView;

  public final TextView footerView;

  public final AppCompatTextView actionView;

  /**
   * The parameters follow the field order, so each argument goes to the field of the same name.
   */
  public ToolbarPanelBinding(ConstraintLayout rootView, TextView labelView,
      TextView valueView, LinearLayoutCompat tabsLayout,
      TextView subtitleView, TextView footerView,
      AppCompatTextView actionView) {
    this.rootView = rootView;
    this.labelView = labelView;
    this.valueView = valueView;
    this.tabsLayout = tabsLayout;
    this.subtitleView = subtitleView;
    this.footerView = footerView;
    this.actionView = actionView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static ToolbarPanelBinding bind(View rootView) {
    int id;
    // id holds the id about to be searched. When a lookup returns null, the break skips the return
    // and leaves id set for the message below.
    missingId: {
      id = R.id.label_view;
      TextView labelView = (TextView) ViewBindings.findChildViewById(rootView, R.id.label_view);
      if (labelView == null) {
        break missingId;
      }

      id = R.id.value_view;
      TextView valueView = (TextView) ViewBindings.findChildViewById(rootView, R.id.value_view);
      if (valueView == null) {
        break missingId;
      }

      id = R.id.tabs_layout;
      LinearLayoutCompat tabsLayout = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, R.id.tabs_layout);
      if (tabsLayout == null) {
        break missingId;
      }

      id = R.id.tabs_layout_parent;
      ConstraintLayout tabsLayoutParent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.tabs_layout_parent);
      if (tabsLayoutParent == null) {
        break missingId;
      }

      id = R.id.subtitle_view;
      TextView subtitleView = (TextView) ViewBindings.findChildViewById(rootView, R.id.subtitle_view);
      if (subtitleView == null) {
        break missingId;
      }

      id = R.id.footer_view;
      TextView footerView = (TextView) ViewBindings.findChildViewById(rootView, R.id.footer_view);
      if (footerView == null) {
        break missingId;
      }

      id = R.id.action_view;
      AppCompatTextView actionView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.action_view);
      if (actionView == null) {
        break missingId;
      }

      // The cast fails with ClassCastException for a root that is not a ConstraintLayout.
      return new ToolbarPanelBinding((ConstraintLayout) rootView, labelView, valueView, tabsLayout,
          subtitleView, footerView, actionView);
    }
    // For example, if action_view is the only absent view, the message ends with
    // "<package>:id/action_view".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
