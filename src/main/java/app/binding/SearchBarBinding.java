/*
 * Binds a search header whose root is a CoordinatorLayout, exposing an edit field, a title text
 * and a toolbar as final fields. bind checks those three and an app bar below the root in a fixed
 * order, leaves the labeled block at the first absent view, and throws a NullPointerException
 * naming it; otherwise it casts the root and builds the holder.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBindings;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.fentalix.app.R;
import com.google.android.material.appbar.AppBarLayout;

import androidx.viewbinding.ViewBinding;

public final class SearchBarBinding implements ViewBinding {
    /**
     * Typed as CoordinatorLayout, so the cast in bind throws ClassCastException for any other root
     * type.
     */
    public final CoordinatorLayout rootView;
    public final EditText searchInput;
    public final TextView titleText;
    public final Toolbar toolbar;

    @Override
    public final View getRoot() {
        return rootView;
    }

    public SearchBarBinding(final CoordinatorLayout rootView,
                     final EditText searchInput,
                     final TextView titleText,
                     final Toolbar toolbar) {
        this.rootView = rootView;
        this.searchInput = searchInput;
        this.titleText = titleText;
        this.toolbar = toolbar;
    }

    public static SearchBarBinding bind(View rootView) {
        int id;
        // A missing required child view leaves the block and ends in the exception below.
        missingId:
        {
            id = 2131362397;
            EditText searchInput = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (searchInput == null) {
                break missingId;
            }

            id = 2131363239;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // The toolbar is looked up by the same literal ID used in the list page and web reader
            // bindings.
            id = 2131363523;
            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.topPanel;
            AppBarLayout topPanel = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
            if (topPanel == null) {
                break missingId;
            }

            // Reached only when all four lookups returned non-null.
            return new SearchBarBinding((CoordinatorLayout) rootView, searchInput, titleText,
                    toolbar);
        }
        // getResourceName gives the readable name for the message and throws
        // Resources.NotFoundException if the ID is unknown.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
