/*
 * Inflates or binds the sign-in layout and exposes its back image, three account buttons and
 * progress bar. inflate builds the view tree and delegates to bind, which fills the fields by id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.viewbinding.ViewBinding;

import com.fentalix.app.R;

/**
 * Holds the sign-in page's views: the back button, one button for each account to sign in with and
 * the progress shown while signing in.
 */
public final class LoginBinding implements ViewBinding {
   public final LinearLayout rootView;

   public final ImageView backButton;

   public final Button googleLogin;

   public final Button facebookLogin;

   public final Button lineLogin;

   public final ProgressBar loginProgress;

   public LoginBinding(LinearLayout rootView, ImageView backButton, Button googleLogin, Button facebookLogin,
         Button lineLogin, ProgressBar loginProgress) {
      this.rootView = rootView;
      this.backButton = backButton;
      this.googleLogin = googleLogin;
      this.facebookLogin = facebookLogin;
      this.lineLogin = lineLogin;
      this.loginProgress = loginProgress;
   }

   public static LoginBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // Inflating with the parent but attachToRoot false still lets the inflater give the root
      // layout params from parent, while returning the root itself rather than parent; attaching
      // is then done by hand. parent must be non-null when attachToParent is true.
      View root = inflater.inflate(R.layout.fragment_login, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   public static LoginBinding bind(View view) {
      // View.findViewById also checks the root itself; the root must be a LinearLayout or the cast
      // throws.
      return new LoginBinding((LinearLayout) view, view.findViewById(R.id.backButton),
            view.findViewById(R.id.googleLogin), view.findViewById(R.id.facebookLogin),
            view.findViewById(R.id.lineLogin), view.findViewById(R.id.loginProgress));
   }

   @Override
   public View getRoot() {
      return this.rootView;
   }
}
