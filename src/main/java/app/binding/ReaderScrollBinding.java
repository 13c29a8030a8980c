/*
 * Binds a NestedScrollView root holding a comment RecyclerView, an empty-state image, two
 * FlowLayouts and three text views, and exposes each as a field. bind looks up seven child ids in
 * order and throws a NullPointerException naming the first one it cannot find. Once all are found,
 * it casts the root and constructs the binding. Most fields come from ids with a scroll prefix.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBindings;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.fentalix.app.R;

import elritix.io.component.widget.FlowLayout;

import androidx.viewbinding.ViewBinding;

public final class ReaderScrollBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final RecyclerView commentList;

  @NonNull
  public final AppCompatImageView emptyImage;

  @NonNull
  public final FlowLayout tagFlow;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final FlowLayout genreFlow;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView hintText;

  /**
   * Only assigns the references; no argument is checked here.
   */
  public ReaderScrollBinding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerView commentList, @NonNull AppCompatImageView emptyImage,
      @NonNull FlowLayout tagFlow, @NonNull TextView titleText, @NonNull FlowLayout genreFlow,
      @NonNull TextView countText, @NonNull TextView hintText) {
    this.rootView = rootView;
    this.commentList = commentList;
    this.emptyImage = emptyImage;
    this.tagFlow = tagFlow;
    this.titleText = titleText;
    this.genreFlow = genreFlow;
    this.countText = countText;
    this.hintText = hintText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * rootView must be a NestedScrollView, or the final cast throws ClassCastException after all
   * seven lookups succeed.
   */
  @NonNull
  public static ReaderScrollBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by its resource name.
    int id;
    // Checks run top to bottom, so a layout missing several views reports only the first one in
    // this order.
    missingId: {
      id = R.id.commentList;
      RecyclerView commentList = ViewBindings.findChildViewById(rootView, id);
      if (commentList == null) {
        break missingId;
      }

      // The scroll-prefixed ids map to unprefixed fields: scrollEmptyImage to emptyImage,
      // scrollTagFlow to tagFlow, scrollTitleText to titleText, scrollGenreFlow to genreFlow and
      // scrollCountText to countText.
      id = R.id.scrollEmptyImage;
      AppCompatImageView emptyImage = ViewBindings.findChildViewById(rootView, id);
      if (emptyImage == null) {
        break missingId;
      }

      id = R.id.scrollTagFlow;
      // The generic lookup casts to FlowLayout on assignment, so a view of another class under
      // this id throws ClassCastException rather than breaking out.
      FlowLayout tagFlow = ViewBindings.findChildViewById(rootView, id);
      if (tagFlow == null) {
        break missingId;
      }

      id = R.id.scrollTitleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.scrollGenreFlow;
      FlowLayout genreFlow = ViewBindings.findChildViewById(rootView, id);
      if (genreFlow == null) {
        break missingId;
      }

      id = R.id.scrollCountText;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      // hintText is the only text field whose id has no scroll prefix.
      id = R.id.hintText;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      // Field order matches the constructor parameters, so the arguments are passed in the same
      // sequence as the lookups.
      return new ReaderScrollBinding((NestedScrollView) rootView, commentList, emptyImage, tagFlow,
          titleText, genreFlow, countText, hintText);
    }
    // Runs only on a break, with id holding the absent view's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
