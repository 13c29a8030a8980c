/*
 * Binds a reading screen built around a pager. bind checks thirteen child ids in order and throws
 * a NullPointerException naming the first missing one. Otherwise it returns a holder with the
 * root, the image under img_view_reading_mode, a ViewPager2 and the ConstraintLayout under
 * txt_rest_title. Most of the looked-up views only have to exist and are not stored.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBindings;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.fentalix.app.R;

import de.hdodenhof.circleimageview.CircleImageView;

import androidx.viewbinding.ViewBinding;

public final class ViewPagerBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final AppCompatImageView iconView;

  /**
   * When built by bind, this is the same object as rootView, because bind passes the cast root for
   * both parameters.
   */
  public final ConstraintLayout contentLayout;

  public final ViewPager2 pagerView;

  /**
   * Holds the ConstraintLayout found under txt_rest_title.
   */
  public final ConstraintLayout footerLayout;

  public ViewPagerBinding(ConstraintLayout rootView, AppCompatImageView iconView,
      ConstraintLayout contentLayout, ViewPager2 pagerView,
      ConstraintLayout footerLayout) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.contentLayout = contentLayout;
    this.pagerView = pagerView;
    this.footerLayout = footerLayout;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static ViewPagerBinding bind(View rootView) {
    int id;
    // Each id is stored before its lookup so a break reports the view that failed. For example, if
    // viewPager and everything before it exist but txt_chapter does not, the message names
    // txt_chapter.
    missingId: {
      id = R.id.img_view_reading_mode;
      AppCompatImageView iconView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.img_view_reading_mode);
      if (iconView == null) {
        break missingId;
      }

      // The root itself becomes contentLayout. This cast runs after the first lookup, so a root of
      // the wrong type throws ClassCastException only once img_view_reading_mode has been found.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.viewPager;
      ViewPager2 pagerView = (ViewPager2) ViewBindings.findChildViewById(rootView, R.id.viewPager);
      if (pagerView == null) {
        break missingId;
      }

      id = R.id.txt_chapter;
      // From txt_chapter through viewReadingContent, every view except the one under
      // txt_rest_title is only checked for presence and is not kept when bind returns.
      TextView textView = (TextView) ViewBindings.findChildViewById(rootView, R.id.txt_chapter);
      if (textView == null) {
        break missingId;
      }

      id = R.id.txt_prev_chapter;
      ConstraintLayout innerLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.txt_prev_chapter);
      if (innerLayout == null) {
        break missingId;
      }

      id = R.id.txt_rest_title;
      ConstraintLayout footerLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.txt_rest_title);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.viewPagerFooter;
      AppCompatTextView textView3 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.viewPagerFooter);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.view_prev_chapter;
      CircleImageView imageView = (CircleImageView) ViewBindings.findChildViewById(rootView, R.id.view_prev_chapter);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.view_restart;
      CircleImageView imageView2 = (CircleImageView) ViewBindings.findChildViewById(rootView, R.id.view_restart);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.view_toc;
      CircleImageView imageView3 = (CircleImageView) ViewBindings.findChildViewById(rootView, R.id.view_toc);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.view_next_chapter;
      CardView viewNextChapter = (CardView) ViewBindings.findChildViewById(rootView, R.id.view_next_chapter);
      if (viewNextChapter == null) {
        break missingId;
      }

      id = R.id.view_reading_mode;
      CardView viewReadingMode = (CardView) ViewBindings.findChildViewById(rootView, R.id.view_reading_mode);
      if (viewReadingMode == null) {
        break missingId;
      }

      id = R.id.viewPagerFooterReadingMode;
      CardView viewPagerFooterReadingMode = (CardView) ViewBindings.findChildViewById(rootView, R.id.viewPagerFooterReadingMode);
      if (viewPagerFooterReadingMode == null) {
        break missingId;
      }

      id = R.id.viewReadingContent;
      ConstraintLayout viewReadingContent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.viewReadingContent);
      if (viewReadingContent == null) {
        break missingId;
      }

      // contentLayout fills both the root and the contentLayout slots, so getRoot and
      // contentLayout return the same view.
      return new ViewPagerBinding(contentLayout, iconView, contentLayout, pagerView, footerLayout);
    }
    // getResourceName yields the package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
