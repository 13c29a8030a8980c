/*
 * Holds typed references to a card layout whose root is a CardView: title, subtitle, time and
 * count texts and an icon image. bind resolves the five children in order and stops at the first
 * absent one. Otherwise it passes them, with the cast root, to the constructor, and getRoot
 * returns that card as the view to attach.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBinding;

public final class CardItemBinding4 implements ViewBinding {
  @NonNull
  public final TextView countText;

  @NonNull
  public final CardView cardRoot;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView titleText;

  public CardItemBinding4(@NonNull CardView rootView, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull AppCompatImageView iconImage,
      @NonNull TextView timeText, @NonNull TextView countText) {
    this.cardRoot = rootView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.iconImage = iconImage;
    this.timeText = timeText;
    this.countText = countText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return cardRoot;
  }

  /**
   * bind fails fast. If the icon lookup returns null, the title and subtitle already found are
   * dropped, and id still holds the icon's ID, which the exception message then names.
   */
  @NonNull
  public static CardItemBinding4 bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = 2131362262;
      TextView titleText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131362263;
      TextView subtitleText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = 2131363611;
      AppCompatImageView iconImage =
          (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = 2131363612;
      TextView timeText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = 2131363613;
      TextView countText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      // The constructor takes title, subtitle, icon, time, count, which differs from the field
      // declaration order, so call sites must follow the constructor, not the fields.
      return new CardItemBinding4((CardView) rootView, titleText, subtitleText, iconImage, timeText,
          countText);
    }
    // Reached only by a break out of the labeled block, since a successful bind has already
    // returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
