/*
 * Holds references to the views of a chapter grid item layout and builds them from a root view
 * that is already inflated. The static bind method looks up each required child by resource id in
 * a fixed order and stops at the first one it cannot find. If every lookup succeeds, it passes the
 * found layouts and text views to the constructor. getRoot hands back the root layout for callers
 * to attach. Every field is final and assigned once, so a binding always reflects the view tree it
 * was built from.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ChapterGridItemBinding implements androidx.viewbinding.ViewBinding {
    public final ConstraintLayout headerLayout;
    public final ConstraintLayout contentLayout;
    public final ConstraintLayout footerLayout;
    public final ConstraintLayout actionLayout;
    public final ConstraintLayout bodyLayout;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView timeText;
    public final TextView countText;
    public final ConstraintLayout rootLayout;
    /**
     * Stores the views exactly as given, with no null checks; bind is the path that guarantees
     * each argument is non-null.
     */
    public ChapterGridItemBinding(ConstraintLayout rootLayout,ConstraintLayout headerLayout,ConstraintLayout contentLayout,ConstraintLayout footerLayout,ConstraintLayout actionLayout,ConstraintLayout bodyLayout,TextView titleText,TextView subtitleText,TextView timeText,TextView countText){
    this.rootLayout=rootLayout;
    this.headerLayout=headerLayout;
    this.contentLayout=contentLayout;
    this.footerLayout=footerLayout;
    this.actionLayout=actionLayout;
    this.bodyLayout=bodyLayout;
    this.titleText=titleText;
    this.subtitleText=subtitleText;
    this.timeText=timeText;
    this.countText=countText;
    }

    @Override
    public View getRoot() {
        // Returns the root that bind took from its argument and cast to ConstraintLayout.
        return rootLayout;
    }

    public static ChapterGridItemBinding bind(View rootView) {
          // Holds the id currently being looked up, so after a break it still names the view that
          // was missing when the error message is built.
          int id;
          // Any failed lookup breaks out of this labelled block straight to the exception code
          // after it; only a run in which every view is found reaches the return inside.
          missingId: {
            id = 2131362108;
            ConstraintLayout headerLayout = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (headerLayout == null) {
              break missingId;
            }

            id = 2131362111;
            ConstraintLayout contentLayout = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
              break missingId;
            }

            id = 2131362112;
            ConstraintLayout footerLayout = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (footerLayout == null) {
              break missingId;
            }

            id = 2131362116;
            ConstraintLayout actionLayout = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (actionLayout == null) {
              break missingId;
            }

            id = 2131362117;
            ConstraintLayout bodyLayout = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (bodyLayout == null) {
              break missingId;
            }

            id = 2131362596;
            // A missing image view aborts binding in the same way as a missing layout or text
            // view.
            AppCompatImageView lockChapterView = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (lockChapterView == null) {
              break missingId;
            }

            id = 2131362597;
            AppCompatImageView scheduleUpdateView = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (scheduleUpdateView == null) {
              break missingId;
            }

            id = 2131362600;
            AppCompatImageView statusView = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (statusView == null) {
              break missingId;
            }

            id = 2131362602;
            AppCompatImageView timeImage = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (timeImage == null) {
              break missingId;
            }

            id = 2131363559;
            TextView titleText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
              break missingId;
            }

            id = 2131363572;
            TextView subtitleText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
              break missingId;
            }

            id = 2131363590;
            TextView timeText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (timeText == null) {
              break missingId;
            }

            id = 2131363596;
            TextView countText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (countText == null) {
              break missingId;
            }

            // The cast requires the layout's root to be a ConstraintLayout; any other root type
            // throws ClassCastException here, even after every child lookup has succeeded.
            return new ChapterGridItemBinding((ConstraintLayout) rootView, headerLayout,
                contentLayout, footerLayout, actionLayout, bodyLayout, titleText, subtitleText,
                timeText, countText);
          }
          // getResourceName turns the last id tried into its full resource name for the message;
          // it throws Resources.NotFoundException if the resources do not know that id.
          String missingId = rootView.getResources().getResourceName(id);
          // A missing view ends in this NullPointerException rather than a null result, so a
          // caller never receives a partly filled binding.
          throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

}
