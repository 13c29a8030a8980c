/*
 * Binds a ConstraintLayout root containing a ScoreView and several AppCompatTextViews. bind
 * requires five child ids in order and throws a NullPointerException naming the first one it
 * cannot find. On success it keeps the ScoreView, the title text and the summary text as fields.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBindings;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.fentalix.app.R;
import com.fentalix.app.ui.reader.dialog.end.ScoreView;

import androidx.viewbinding.ViewBinding;

public final class ScoreViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ScoreView scoreView;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView summaryText;

  /**
   * Assigns the three views and the root as given, with no checks.
   */
  public ScoreViewBinding(@NonNull ConstraintLayout rootView, @NonNull ScoreView scoreView,
      @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView summaryText) {
    this.rootView = rootView;
    this.scoreView = scoreView;
    this.titleText = titleText;
    this.summaryText = summaryText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * rootView must be a ConstraintLayout; the cast happens only after all five lookups pass.
   */
  @NonNull
  public static ScoreViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by its resource name.
    int id;
    // A failed check breaks out with id set to that resource, so the message identifies exactly
    // which view is absent.
    missingId: {
      id = R.id.scoreView;
      ScoreView scoreView = ViewBindings.findChildViewById(rootView, id);
      if (scoreView == null) {
        break missingId;
      }

      // The titleText field is bound from R.id.scoreTitleText.
      id = R.id.scoreTitleText;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.label;
      AppCompatTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.summaryText;
      AppCompatTextView summaryText = ViewBindings.findChildViewById(rootView, id);
      if (summaryText == null) {
        break missingId;
      }

      id = R.id.rate;
      AppCompatTextView rate = ViewBindings.findChildViewById(rootView, id);
      if (rate == null) {
        break missingId;
      }

      // The root is cast here, after every required child is confirmed.
      return new ScoreViewBinding((ConstraintLayout) rootView, scoreView, titleText, summaryText);
    }
    // getResourceName throws Resources.NotFoundException if the id is undefined, replacing the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
