/*
 * Binds a coordinator-rooted page holding a search input, two recycler lists, status, error and
 * footer areas, a toolbar and a title. bind resolves fifteen child ids one after another, and the
 * first one not found ends the walk with a NullPointerException naming that id. When all of them
 * resolve, fourteen of the views plus the root cast to CoordinatorLayout go into the constructor.
 * Every field is final and assigned once, so the binding is a fixed snapshot of the inflated
 * hierarchy.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBindings;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.fentalix.app.R;
import com.google.android.material.appbar.AppBarLayout;

import group.deny.app.widgets.StatusLayout;

import androidx.viewbinding.ViewBinding;

public final class CoordinatorPageBinding implements ViewBinding {
  public final CoordinatorLayout rootView;

  public final ConstraintLayout contentLayout;

  public final AppCompatEditText searchInput;

  public final AppCompatImageView iconView;

  public final RecyclerView listView;

  /**
   * A plain View taken from the line id; no subclass cast is applied, so any view type satisfies
   * it.
   */
  public final View divider;

  public final StatusLayout statusLayout;

  /**
   * Filled from the search_layout id, not from an id matching its name.
   */
  public final ConstraintLayout emptyLayout;

  public final FrameLayout errorLayout;

  public final AppCompatTextView errorText;

  /**
   * Filled from secondary_list_view, while listView comes from list_view; swapping the two ids
   * would swap which RecyclerView each field points at.
   */
  public final RecyclerView secondListView;

  public final FrameLayout footerLayout;

  public final AppCompatTextView footerText;

  public final Toolbar toolbar;

  public final AppCompatTextView titleText;

  public CoordinatorPageBinding(CoordinatorLayout rootView,
      ConstraintLayout contentLayout, AppCompatEditText searchInput,
      AppCompatImageView iconView, RecyclerView listView,
      View divider, StatusLayout statusLayout,
      ConstraintLayout emptyLayout, FrameLayout errorLayout,
      AppCompatTextView errorText, RecyclerView secondListView,
      FrameLayout footerLayout, AppCompatTextView footerText,
      Toolbar toolbar, AppCompatTextView titleText) {
    // The assignments keep the references as passed and nothing here checks for null, so a direct
    // call can leave fields null that bind would never leave null.
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.searchInput = searchInput;
    this.iconView = iconView;
    this.listView = listView;
    this.divider = divider;
    this.statusLayout = statusLayout;
    this.emptyLayout = emptyLayout;
    this.errorLayout = errorLayout;
    this.errorText = errorText;
    this.secondListView = secondListView;
    this.footerLayout = footerLayout;
    this.footerText = footerText;
    this.toolbar = toolbar;
    this.titleText = titleText;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * Returns a binding for a view that is already inflated from the matching layout; this method
   * looks views up but inflates nothing.
   */
  public static CoordinatorPageBinding bind(View rootView) {
    int id;
    // Before each search the id is written into id, so a break out of this labeled block carries
    // the id that failed. For example, if everything up to footer_layout resolves but
    // footer_text_view does not, id is R.id.footer_text_view at the throw.
    missingId: {
      id = R.id.content_layout;
      ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.content_layout);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.search_input_view;
      AppCompatEditText searchInput = (AppCompatEditText) ViewBindings.findChildViewById(rootView, R.id.search_input_view);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.icon_view;
      AppCompatImageView iconView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.icon_view);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.list_view;
      RecyclerView listView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.list_view);
      if (listView == null) {
        break missingId;
      }

      id = R.id.line;
      View divider = ViewBindings.findChildViewById(rootView, R.id.line);
      if (divider == null) {
        break missingId;
      }

      id = R.id.status_layout;
      StatusLayout statusLayout = (StatusLayout) ViewBindings.findChildViewById(rootView, R.id.status_layout);
      if (statusLayout == null) {
        break missingId;
      }

      id = R.id.search_layout;
      ConstraintLayout emptyLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.search_layout);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.error_layout;
      FrameLayout errorLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.error_layout);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.error_text_view;
      AppCompatTextView errorText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.error_text_view);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.secondary_list_view;
      RecyclerView secondListView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.secondary_list_view);
      if (secondListView == null) {
        break missingId;
      }

      id = R.id.footer_layout;
      FrameLayout footerLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.footer_layout);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.footer_text_view;
      AppCompatTextView footerText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.footer_text_view);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.topPanel;
      // topPanel must exist for bind to succeed, but the AppBarLayout found there is not stored.
      AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildViewById(rootView, R.id.topPanel);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.title_text_view);
      if (titleText == null) {
        break missingId;
      }

      // The (CoordinatorLayout) cast throws ClassCastException if the inflated root has another
      // type.
      return new CoordinatorPageBinding((CoordinatorLayout) rootView, contentLayout, searchInput,
          iconView, listView, divider, statusLayout, emptyLayout, errorLayout, errorText,
          secondListView, footerLayout, footerText, toolbar, titleText);
    }
    // The resource name, in package:type/entry form, goes into the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
