/*
 * Binds a book-row layout: bind(View) looks up each required child by id in a fixed order and
 * stops at the first one that is absent. If all are found, it wraps them in a holder of final
 * fields, and getRoot returns the root cast to ConstraintLayout. An absent id ends in a
 * NullPointerException naming that id. A caller therefore gets either a fully populated binding or
 * an exception, never a partly filled one.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.fentalix.app.R;
import com.fentalix.app.ui.bookdetail.StarView;

import androidx.viewbinding.ViewBinding;

public final class BookItemBinding2 implements ViewBinding {
  public final ConstraintLayout rootView;

  /**
   * Holds the view found under ivCover. The remaining fields, in declaration order, take their ids
   * from tvTitle, ratingBook, author_name, line1, line2, tvDate and tvPage, not from ids matching
   * their names.
   */
  public final ImageView imageView;

  public final TextView firstTextView;

  public final StarView starView;

  public final TextView secondTextView;

  public final View dividerView;

  public final View secondDividerView;

  public final TextView thirdTextView;

  public final TextView fourthTextView;

  public BookItemBinding2(ConstraintLayout rootView, ImageView imageView,
      TextView firstTextView, StarView starView,
      TextView secondTextView, View dividerView,
      View secondDividerView, TextView thirdTextView,
      TextView fourthTextView) {
    // Stores the references as given with no null checks; only bind guarantees that every argument
    // is non-null.
    this.rootView = rootView;
    this.imageView = imageView;
    this.firstTextView = firstTextView;
    this.starView = starView;
    this.secondTextView = secondTextView;
    this.dividerView = dividerView;
    this.secondDividerView = secondDividerView;
    this.thirdTextView = thirdTextView;
    this.fourthTextView = fourthTextView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static BookItemBinding2 bind(View rootView) {
    int id;
    // Each step writes the id it is about to search for into id before searching, so a break
    // leaves id naming the first missing view. For example, with book_item present and book_name
    // absent, the block exits with id == R.id.book_name and no later id is searched.
    missingId: {
      id = R.id.book_item;
      // book_item, book_name, book_select and indicator_arrow are looked up only to require their
      // presence; none of them reaches the constructor.
      LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.book_item);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.book_name;
      TextView textView = (TextView) ViewBindings.findChildViewById(rootView, R.id.book_name);
      if (textView == null) {
        break missingId;
      }

      id = R.id.book_select;
      ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.book_select);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.ivCover;
      ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivCover);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView firstTextView = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvTitle);
      if (firstTextView == null) {
        break missingId;
      }

      id = R.id.ratingBook;
      StarView starView = (StarView) ViewBindings.findChildViewById(rootView, R.id.ratingBook);
      if (starView == null) {
        break missingId;
      }

      id = R.id.author_name;
      TextView secondTextView = (TextView) ViewBindings.findChildViewById(rootView, R.id.author_name);
      if (secondTextView == null) {
        break missingId;
      }

      id = R.id.indicator_arrow;
      ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.indicator_arrow);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.line1;
      View dividerView = ViewBindings.findChildViewById(rootView, R.id.line1);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.line2;
      View secondDividerView = ViewBindings.findChildViewById(rootView, R.id.line2);
      if (secondDividerView == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView thirdTextView = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvDate);
      if (thirdTextView == null) {
        break missingId;
      }

      id = R.id.tvPage;
      TextView fourthTextView = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvPage);
      if (fourthTextView == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a ConstraintLayout,
      // even after every lookup has succeeded.
      return new BookItemBinding2((ConstraintLayout) rootView, imageView2, firstTextView, starView, secondTextView, dividerView, secondDividerView, thirdTextView, fourthTextView);
    }
    // getResourceName gives the package:type/entry form, so the message reads like "Missing
    // required view with ID: <package>:id/book_name".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
