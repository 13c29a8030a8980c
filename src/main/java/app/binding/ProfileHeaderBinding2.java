/*
 * Binds a ConstraintLayout-rooted header made of a CircleImageView inside a FrameLayout, two
 * TextViews, a badge image, a constraint Group, an inner ConstraintLayout and a LinearLayoutCompat
 * row. bind looks up twelve ids in a fixed order. Eight of the found views become fields. The
 * other four (a ConstraintLayout, an AppCompatImageView, a LinearLayout and an AppCompatTextView)
 * are only required to exist. The first missing id aborts the walk and is named in the thrown
 * exception.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBindings;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import de.hdodenhof.circleimageview.CircleImageView;

import androidx.viewbinding.ViewBinding;

/**
 * Field order differs from the constructor's parameter order; the constructor assigns by name, so
 * only the argument order at the call in bind has to match the signature.
 */
public final class ProfileHeaderBinding2 implements ViewBinding {
  public final ConstraintLayout rootView;

  public final CircleImageView avatarImage;

  public final FrameLayout avatarFrame;

  public final AppCompatImageView badgeImage;

  public final LinearLayoutCompat actionBar;

  public final ConstraintLayout contentLayout;

  /**
   * A constraintlayout Group applies its visibility to the views it references, so hiding
   * infoGroup hides those views together.
   */
  public final Group infoGroup;

  public final TextView detailText;

  public final TextView nameText;

  public ProfileHeaderBinding2(ConstraintLayout rootView,
      CircleImageView avatarImage, FrameLayout avatarFrame,
      TextView nameText, TextView detailText, AppCompatImageView badgeImage,
      Group infoGroup, ConstraintLayout contentLayout,
      LinearLayoutCompat actionBar) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.avatarFrame = avatarFrame;
    this.nameText = nameText;
    this.detailText = detailText;
    this.badgeImage = badgeImage;
    this.infoGroup = infoGroup;
    this.contentLayout = contentLayout;
    this.actionBar = actionBar;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static ProfileHeaderBinding2 bind(View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    missingId: {
      id = 2131361861;
      CircleImageView avatarImage = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = 2131361862;
      FrameLayout avatarFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (avatarFrame == null) {
        break missingId;
      }

      id = 2131361863;
      TextView nameText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = 2131361864;
      TextView detailText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = 2131361865;
      // Required but not kept: bind fails without this ConstraintLayout or the AppCompatImageView
      // that follows, yet neither gets a field.
      ConstraintLayout avatarShadow = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (avatarShadow == null) {
        break missingId;
      }

      id = 2131361866;
      AppCompatImageView avatarIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (avatarIcon == null) {
        break missingId;
      }

      id = 2131361958;
      AppCompatImageView badgeImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (badgeImage == null) {
        break missingId;
      }

      id = 2131362114;
      Group infoGroup = (Group) ViewBindings.findChildViewById(rootView, id);
      if (infoGroup == null) {
        break missingId;
      }

      id = 2131362115;
      ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // The root cast happens partway through the walk. A root that is not a ConstraintLayout
      // therefore throws ClassCastException before the last three ids are checked, and a missing
      // view among those three is then never reported.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = 2131362783;
      // Required-only LinearLayout; the LinearLayoutCompat looked up next is the one stored as
      // actionBar.
      LinearLayout buttonPanel = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (buttonPanel == null) {
        break missingId;
      }

      id = 2131362788;
      LinearLayoutCompat actionBar = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = 2131363373;
      // Last required-only view; its absence is reported only when all eleven earlier lookups have
      // succeeded.
      AppCompatTextView textView18 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (textView18 == null) {
        break missingId;
      }

      return new ProfileHeaderBinding2(rootLayout, avatarImage, avatarFrame,
          nameText, detailText, badgeImage, infoGroup, contentLayout, actionBar);
    }
    // id holds the value of the failed lookup; for example, a missing detailText leaves id at the
    // fourth value, and that id's resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
