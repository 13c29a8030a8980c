/*
 * Binds a ScrollView-rooted form with an image, a title, an EditText, a hint TextView and a
 * ScoreView. bind looks them up in a fixed order and throws a NullPointerException that names the
 * first missing id's resource. When all five exist it casts the root and builds the binding, which
 * getRoot exposes.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBindings;

import com.fentalix.app.ui.bookdetail.ScoreView;

import androidx.viewbinding.ViewBinding;

public final class ScoreEditBinding implements ViewBinding {
    @NonNull
    public final ScrollView rootView;

    @NonNull
    public final EditText inputView;

    @NonNull
    public final TextView hintView;

    @NonNull
    public final AppCompatImageView iconView;

    @NonNull
    public final ScoreView scoreView;

    @NonNull
    public final TextView titleView;

    /**
     * titleView and hintView are both TextViews, so the compiler cannot catch a swap between those
     * two arguments; bind passes them as icon, title, input, hint, score.
     */
    public ScoreEditBinding(@NonNull ScrollView rootView, @NonNull AppCompatImageView iconView,
            @NonNull TextView titleView, @NonNull EditText inputView, @NonNull TextView hintView,
            @NonNull ScoreView scoreView) {
        this.rootView = rootView;
        this.iconView = iconView;
        this.titleView = titleView;
        this.inputView = inputView;
        this.hintView = hintView;
        this.scoreView = scoreView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ScoreEditBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so leaving the block early reports the missing view.
        int id;
        // Example: when the four form views are found but no ScoreView descendant exists, the last
        // check breaks with id set to the ScoreView id and the message names that resource.
        missingId: {
            id = 2131362146;
            AppCompatImageView iconView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (iconView == null) {
                break missingId;
            }

            id = 2131362147;
            TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = 2131362148;
            EditText inputView = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (inputView == null) {
                break missingId;
            }

            id = 2131362149;
            TextView hintView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (hintView == null) {
                break missingId;
            }

            id = 2131363245;
            ScoreView scoreView = (ScoreView) ViewBindings.findChildViewById(rootView, id);
            if (scoreView == null) {
                break missingId;
            }

            // The ScrollView cast throws ClassCastException if the layout root has another class.
            return new ScoreEditBinding((ScrollView) rootView, iconView, titleView, inputView,
                    hintView, scoreView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
