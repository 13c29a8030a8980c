/*
 * Binds a screen whose root is a CoordinatorLayout holding a toolbar, a search input, several text
 * views and two RecyclerViews. bind() looks up nine IDs in order and fails on the first one it
 * cannot find. It stores eight of the found views, while the first lookup only has to succeed.
 * getRoot() returns the CoordinatorLayout under which every stored view was found.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBindings;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class SearchPageBinding2 implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final AppCompatEditText searchInput;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final RecyclerView resultList;

  @NonNull
  public final TextView statusText;

  /**
   * This is the AppCompat Toolbar class, not android.widget.Toolbar; the view at this ID must be
   * that class, or the cast in bind() throws.
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * A second RecyclerView, separate from resultList; nothing in this binding sets an adapter or a
   * layout manager on either list.
   */
  @NonNull
  public final RecyclerView chapterList;

  @NonNull
  public final TextView footerText;

  public SearchPageBinding2(@NonNull CoordinatorLayout rootView, @NonNull TextView titleText,
      @NonNull AppCompatEditText searchInput, @NonNull TextView emptyText,
      @NonNull RecyclerView resultList, @NonNull TextView statusText, @NonNull Toolbar toolbar,
      @NonNull RecyclerView chapterList, @NonNull TextView footerText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.searchInput = searchInput;
    this.emptyText = emptyText;
    this.resultList = resultList;
    this.statusText = statusText;
    this.toolbar = toolbar;
    this.chapterList = chapterList;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchPageBinding2 bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = 2131362428;
      // This view is required to exist but is neither stored nor passed on; its absence alone
      // makes the whole bind fail.
      TextView searchBox = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (searchBox == null) {
        break missingId;
      }

      id = 2131362429;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131362430;
      // The search field must be an AppCompatEditText; a view of another class at this ID throws
      // ClassCastException here, before the null check.
      AppCompatEditText searchInput = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = 2131362431;
      TextView emptyText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = 2131362621;
      RecyclerView resultList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (resultList == null) {
        break missingId;
      }

      id = 2131362622;
      TextView statusText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = 2131363523;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = 2131363597;
      RecyclerView chapterList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (chapterList == null) {
        break missingId;
      }

      id = 2131363598;
      TextView footerText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // Reached only once all nine IDs have resolved; the root must be a CoordinatorLayout for the
      // cast to succeed.
      return new SearchPageBinding2((CoordinatorLayout) rootView, titleText, searchInput, emptyText,
          resultList, statusText, toolbar, chapterList, footerText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
