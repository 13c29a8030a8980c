/*
 * Holds the views of a profile header: follow and share image buttons, a circular avatar, and four
 * text views, all under a ConstraintLayout root. bind looks up the seven children in a fixed order
 * and breaks out at the first one that is missing, then throws with that view's resource name.
 * Otherwise it hands them, with the cast root, to the constructor. getRoot returns that same root.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ProfileHeaderBinding4 implements androidx.viewbinding.ViewBinding {
    public final AppCompatImageButton followButton;
    public final CircleImageView avatarImage;
    public final TextView nameText;
    public final AppCompatTextView levelText;
    public final TextView descriptionText;
    public final TextView statsText;
    public final AppCompatImageButton shareButton;
    public final ConstraintLayout rootLayout;
    /**
     * Stores the views without validation; bind is what guarantees that all of them are non-null.
     */
    public ProfileHeaderBinding4(ConstraintLayout rootLayout,AppCompatImageButton followButton,CircleImageView avatarImage,TextView nameText,AppCompatTextView levelText,TextView descriptionText,TextView statsText,AppCompatImageButton shareButton){
    this.rootLayout=rootLayout;
    this.followButton=followButton;
    this.avatarImage=avatarImage;
    this.nameText=nameText;
    this.levelText=levelText;
    this.descriptionText=descriptionText;
    this.statsText=statsText;
    this.shareButton=shareButton;
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }

    public static ProfileHeaderBinding4 bind(View rootView) {
          int id;
          missingId: {
            id = 2131362145;
            AppCompatImageButton followButton = (AppCompatImageButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (followButton == null) {
              break missingId;
            }

            id = 2131362151;
            CircleImageView avatarImage = (CircleImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (avatarImage == null) {
              break missingId;
            }

            // The root is cast at this point, after the first two lookups and before the rest.
            // Take a root that is not a ConstraintLayout: if the follow button is missing, the
            // NullPointerException comes first; if both that button and the avatar are found, a
            // ClassCastException is thrown here before the name lookup.
            ConstraintLayout rootLayout = (ConstraintLayout) rootView;
            id = 2131362155;
            TextView nameText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
              break missingId;
            }

            id = 2131362157;
            // This view must be an AppCompatTextView, a narrower type than the plain TextView
            // fields, so a plain TextView with this id would fail the cast.
            AppCompatTextView levelText = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (levelText == null) {
              break missingId;
            }

            id = 2131362158;
            TextView descriptionText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (descriptionText == null) {
              break missingId;
            }

            id = 2131362164;
            TextView statsText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (statsText == null) {
              break missingId;
            }

            id = 2131362172;
            AppCompatImageButton shareButton = (AppCompatImageButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (shareButton == null) {
              break missingId;
            }

            // Reached only when all seven children were found and the root cast succeeded.
            return new ProfileHeaderBinding4(rootLayout, followButton, avatarImage,
                nameText, levelText, descriptionText, statsText, shareButton);
          }
          // Converts the failing id into a resource name so the exception says which view is
          // missing.
          String missingId = rootView.getResources().getResourceName(id);
          throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

}
