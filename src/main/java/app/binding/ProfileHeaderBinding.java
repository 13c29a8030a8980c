/*
 * Binds a header whose root is a LinearLayout. bind() walks seventeen resource IDs in a fixed
 * order, checks each required child, and builds the holder only after every lookup has succeeded.
 * Sixteen of the found children become public final fields, covering an avatar group, several text
 * and icon views and a menu button. The remaining one, a ConstraintLayout, is checked for presence
 * but has no field. The first missing ID ends the bind with a NullPointerException carrying its
 * resource name, and bind() never returns a partial binding.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBindings;
import androidx.constraintlayout.widget.ConstraintLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import androidx.viewbinding.ViewBinding;

public final class ProfileHeaderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView avatarBadge;

  /**
   * CircleImageView comes from the hdodenhof circleimageview library; the layout must declare that
   * exact class at this ID, or the cast in bind() fails.
   */
  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final FrameLayout avatarFrame;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final AppCompatTextView levelText;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final RelativeLayout infoLayout;

  @NonNull
  public final AppCompatImageView iconSecondary;

  @NonNull
  public final TextView textA;

  @NonNull
  public final TextView textB;

  @NonNull
  public final TextView textC;

  @NonNull
  public final TextView textD;

  @NonNull
  public final AppCompatImageView arrowIcon;

  @NonNull
  public final AppCompatImageButton menuButton;

  @NonNull
  public final AppCompatImageView iconTertiary;

  /**
   * The seventeen parameters follow the field order. Many share the TextView or AppCompatImageView
   * type, so two swapped arguments still compile; keep this order in step with bind().
   */
  public ProfileHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView avatarBadge, @NonNull CircleImageView avatar,
      @NonNull FrameLayout avatarFrame, @NonNull AppCompatImageView icon,
      @NonNull TextView nameText, @NonNull AppCompatTextView levelText, @NonNull TextView subtitle,
      @NonNull RelativeLayout infoLayout, @NonNull AppCompatImageView iconSecondary,
      @NonNull TextView textA, @NonNull TextView textB, @NonNull TextView textC,
      @NonNull TextView textD, @NonNull AppCompatImageView arrowIcon,
      @NonNull AppCompatImageButton menuButton, @NonNull AppCompatImageView iconTertiary) {
    this.rootView = rootView;
    this.avatarBadge = avatarBadge;
    this.avatar = avatar;
    this.avatarFrame = avatarFrame;
    this.icon = icon;
    this.nameText = nameText;
    this.levelText = levelText;
    this.subtitle = subtitle;
    this.infoLayout = infoLayout;
    this.iconSecondary = iconSecondary;
    this.textA = textA;
    this.textB = textB;
    this.textC = textC;
    this.textD = textD;
    this.arrowIcon = arrowIcon;
    this.menuButton = menuButton;
    this.iconTertiary = iconTertiary;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileHeaderBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // id is overwritten before each lookup, so when a break leaves the block it still holds the ID
    // whose lookup returned null.
    missingId: {
      id = 2131362150;
      AppCompatImageView avatarBadge = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (avatarBadge == null) {
        break missingId;
      }

      id = 2131362151;
      CircleImageView avatar = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = 2131362152;
      FrameLayout avatarFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (avatarFrame == null) {
        break missingId;
      }

      id = 2131362153;
      AppCompatImageView icon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = 2131362154;
      // This view is required for the bind to succeed, but it is not handed to the constructor and
      // gets no field, so callers cannot reach it through this binding.
      ConstraintLayout statusLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (statusLayout == null) {
        break missingId;
      }

      id = 2131362155;
      TextView nameText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = 2131362157;
      AppCompatTextView levelText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (levelText == null) {
        break missingId;
      }

      id = 2131362158;
      TextView subtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = 2131362159;
      RelativeLayout infoLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = 2131362160;
      AppCompatImageView iconSecondary = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconSecondary == null) {
        break missingId;
      }

      id = 2131362161;
      // textA to textD are four TextViews looked up one after another, and each is required on its
      // own. For example, a missing textC is the one reported even if textD is also absent.
      TextView textA = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textA == null) {
        break missingId;
      }

      id = 2131362162;
      TextView textB = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textB == null) {
        break missingId;
      }

      id = 2131362163;
      TextView textC = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textC == null) {
        break missingId;
      }

      id = 2131362164;
      TextView textD = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textD == null) {
        break missingId;
      }

      id = 2131362165;
      AppCompatImageView arrowIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = 2131362170;
      // An AppCompatImageButton is expected here; any other view class at this ID fails the cast
      // with ClassCastException before the null check runs.
      AppCompatImageButton menuButton = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, id);
      if (menuButton == null) {
        break missingId;
      }

      id = 2131363640;
      AppCompatImageView iconTertiary = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconTertiary == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups returned views; the root must be a LinearLayout
      // for this cast to hold.
      return new ProfileHeaderBinding((LinearLayout) rootView, avatarBadge, avatar, avatarFrame,
          icon, nameText, levelText, subtitle, infoLayout, iconSecondary, textA, textB, textC,
          textD, arrowIcon, menuButton, iconTertiary);
    }
    // Builds the error text from the last ID tried; this NullPointerException is how every missing
    // child is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
