/*
 * Binds a layout whose root is a SwipeMenuLayout from the swipemenulib library. bind() requires
 * eight children in a fixed order and keeps seven of them as fields. It stores the root twice, as
 * rootView and as swipeContent. A missing child stops the bind with a NullPointerException naming
 * its resource, and a root of any other class fails the casts with ClassCastException.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBindings;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

import androidx.viewbinding.ViewBinding;

public final class SwipeItemBinding implements ViewBinding {
  @NonNull
  public final SwipeMenuLayout rootView;

  @NonNull
  public final FrameLayout leftFrame;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final AppCompatTextView subText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final AppCompatCheckBox selectCheck;

  /**
   * Refers to the same SwipeMenuLayout object as rootView and is never looked up separately, so
   * changes made through either field affect the one view.
   */
  @NonNull
  public final SwipeMenuLayout swipeContent;

  public SwipeItemBinding(@NonNull SwipeMenuLayout rootView, @NonNull FrameLayout leftFrame,
      @NonNull FrameLayout contentFrame, @NonNull TextView titleText,
      @NonNull AppCompatTextView subText, @NonNull TextView priceText, @NonNull TextView countText,
      @NonNull AppCompatCheckBox selectCheck, @NonNull SwipeMenuLayout swipeContent) {
    this.rootView = rootView;
    this.leftFrame = leftFrame;
    this.contentFrame = contentFrame;
    this.titleText = titleText;
    this.subText = subText;
    this.priceText = priceText;
    this.countText = countText;
    this.selectCheck = selectCheck;
    this.swipeContent = swipeContent;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static SwipeItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = 2131362057;
      FrameLayout leftFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (leftFrame == null) {
        break missingId;
      }

      id = 2131362110;
      // This ConstraintLayout must exist for the bind to succeed, but it is not passed to the
      // constructor.
      ConstraintLayout content = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = 2131362493;
      FrameLayout contentFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = 2131362679;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131362680;
      AppCompatTextView subText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (subText == null) {
        break missingId;
      }

      id = 2131362681;
      TextView priceText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = 2131362682;
      TextView countText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = 2131362683;
      // The checkbox must be an AppCompatCheckBox; a plain CheckBox or any other class at this ID
      // throws ClassCastException here rather than the missing-view error.
      AppCompatCheckBox selectCheck = (AppCompatCheckBox) ViewBindings.findChildViewById(rootView, id);
      if (selectCheck == null) {
        break missingId;
      }

      // No lookup happens here: the root itself is cast and used as swipeContent, so this step
      // cannot fail with a missing ID.
      SwipeMenuLayout swipeContent = (SwipeMenuLayout) rootView;

      return new SwipeItemBinding((SwipeMenuLayout) rootView, leftFrame, contentFrame, titleText,
          subText, priceText, countText, selectCheck, swipeContent);
    }
    // id holds the last ID attempted; this path never reaches the root casts, since every break
    // comes before them.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
