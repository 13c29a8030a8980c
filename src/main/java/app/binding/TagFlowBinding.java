/*
 * Binds a LinearLayout root with a tag group, three FlowLayouts and their title text views. bind
 * requires nine child ids in a fixed order and throws a NullPointerException naming the first one
 * it cannot find. On success it keeps the tag group, the three FlowLayouts and the section title
 * as fields.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBindings;

import com.fentalix.app.R;

import elritix.io.component.widget.FlowLayout;

import androidx.viewbinding.ViewBinding;

public final class TagFlowBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayoutCompat tagGroup;

  @NonNull
  public final FlowLayout tagFlow;

  @NonNull
  public final FlowLayout genreFlow;

  @NonNull
  public final AppCompatTextView sectionTitle;

  @NonNull
  public final FlowLayout extraFlow;

  /**
   * Fields are assigned from the parameters as given; no argument is checked.
   */
  public TagFlowBinding(@NonNull LinearLayout rootView, @NonNull LinearLayoutCompat tagGroup,
      @NonNull FlowLayout tagFlow, @NonNull FlowLayout genreFlow,
      @NonNull AppCompatTextView sectionTitle, @NonNull FlowLayout extraFlow) {
    this.rootView = rootView;
    this.tagGroup = tagGroup;
    this.tagFlow = tagFlow;
    this.genreFlow = genreFlow;
    this.sectionTitle = sectionTitle;
    this.extraFlow = extraFlow;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * rootView must be a LinearLayout; the cast in the return runs only after all nine lookups
   * succeed.
   */
  @NonNull
  public static TagFlowBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by its resource name.
    int id;
    // For example, if the first three views are found and R.id.genreFlow is absent, the break
    // leaves id at genreFlow and the message names that resource.
    missingId: {
      id = R.id.tagGroup;
      LinearLayoutCompat tagGroup = ViewBindings.findChildViewById(rootView, id);
      if (tagGroup == null) {
        break missingId;
      }

      id = R.id.tagFlow;
      // FlowLayout is reached through a generic cast on assignment, so a view of another class
      // under this id throws ClassCastException before the null check.
      FlowLayout tagFlow = ViewBindings.findChildViewById(rootView, id);
      if (tagFlow == null) {
        break missingId;
      }

      id = R.id.tagTitle;
      TextView tagTitle = ViewBindings.findChildViewById(rootView, id);
      if (tagTitle == null) {
        break missingId;
      }

      id = R.id.genreFlow;
      FlowLayout genreFlow = ViewBindings.findChildViewById(rootView, id);
      if (genreFlow == null) {
        break missingId;
      }

      id = R.id.genreTitle;
      TextView genreTitle = ViewBindings.findChildViewById(rootView, id);
      if (genreTitle == null) {
        break missingId;
      }

      // sectionTitle is requested as AppCompatTextView, whereas tagTitle, genreTitle and
      // extraTitle are requested as plain TextView.
      id = R.id.sectionTitle;
      AppCompatTextView sectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (sectionTitle == null) {
        break missingId;
      }

      id = R.id.extraFlow;
      FlowLayout extraFlow = ViewBindings.findChildViewById(rootView, id);
      if (extraFlow == null) {
        break missingId;
      }

      id = R.id.extraTitle;
      TextView extraTitle = ViewBindings.findChildViewById(rootView, id);
      if (extraTitle == null) {
        break missingId;
      }

      id = R.id.startRead;
      AppCompatTextView startRead = ViewBindings.findChildViewById(rootView, id);
      if (startRead == null) {
        break missingId;
      }

      // The root is cast here, after all nine required children are confirmed.
      return new TagFlowBinding((LinearLayout) rootView, tagGroup, tagFlow, genreFlow, sectionTitle,
          extraFlow);
    }
    // getResourceName supplies the package:type/name form of the missing id for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
