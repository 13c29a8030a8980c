package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.h_2;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.appsflyer.R;
import com.fentalix.app.ui.bookdetail.StarView;

import e1.a_2;

/**
 * Binds a book row. Several views are required by bind but are not stored: book_item, book_name,
 * book_select and indicator_arrow.
 */
public final class BookItemBinding2 implements a_2 {
  public final ConstraintLayout rootView;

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

  /**
   * If any lookup returns null, bind breaks out with id set to that view and throws. Views checked
   * later are never looked up.
   */
  public static BookItemBinding2 bind(View rootView) {
    int id;
    missingId: {
      id = R.id.book_item;
      LinearLayout linearLayout = (LinearLayout) h_2.v(rootView, R.id.book_item);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.book_name;
      TextView textView = (TextView) h_2.v(rootView, R.id.book_name);
      if (textView == null) {
        break missingId;
      }

      // imageView is checked for presence only. The stored imageView field comes from ivCover,
      // looked up below.
      id = R.id.book_select;
      ImageView imageView = (ImageView) h_2.v(rootView, R.id.book_select);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.ivCover;
      ImageView imageView2 = (ImageView) h_2.v(rootView, R.id.ivCover);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView firstTextView = (TextView) h_2.v(rootView, R.id.tvTitle);
      if (firstTextView == null) {
        break missingId;
      }

      id = R.id.ratingBook;
      StarView starView = (StarView) h_2.v(rootView, R.id.ratingBook);
      if (starView == null) {
        break missingId;
      }

      id = R.id.author_name;
      TextView secondTextView = (TextView) h_2.v(rootView, R.id.author_name);
      if (secondTextView == null) {
        break missingId;
      }

      id = R.id.indicator_arrow;
      ImageView imageView3 = (ImageView) h_2.v(rootView, R.id.indicator_arrow);
      if (imageView3 == null) {
        break missingId;
      }

      // Both divider lookups use plain View without a cast, so any view type under line1 or line2
      // is accepted.
      id = R.id.line1;
      View dividerView = h_2.v(rootView, R.id.line1);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.line2;
      View secondDividerView = h_2.v(rootView, R.id.line2);
      if (secondDividerView == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView thirdTextView = (TextView) h_2.v(rootView, R.id.tvDate);
      if (thirdTextView == null) {
        break missingId;
      }

      id = R.id.tvPage;
      TextView fourthTextView = (TextView) h_2.v(rootView, R.id.tvPage);
      if (fourthTextView == null) {
        break missingId;
      }

      // Argument order must match the constructor: cover image, title, rating, author, two
      // dividers, date, page.
      return new BookItemBinding2((ConstraintLayout) rootView, imageView2, firstTextView, starView, secondTextView, dividerView, secondDividerView, thirdTextView, fourthTextView);
    }
    // This is reached only through a break, with id holding the view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
