/*
 * Binds a panel whose root is a ConstraintLayout and which holds a back button and an Epoxy
 * recycler. bind finds both views by ID, throws a NullPointerException naming whichever is absent
 * first, and casts the root to ConstraintLayout.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.epoxy.EpoxyRecyclerView;

import androidx.viewbinding.ViewBinding;

public final class RecyclerPanelBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;

    public final AppCompatImageButton backButton;
    public final EpoxyRecyclerView recyclerView;

    public RecyclerPanelBinding(ConstraintLayout rootLayout, AppCompatImageButton backButton,
                                EpoxyRecyclerView recyclerView) {
        this.rootLayout = rootLayout;
        this.backButton = backButton;
        this.recyclerView = recyclerView;
    }

    @Override
    public final View getRoot() {
        return rootLayout;
    }

    public static RecyclerPanelBinding bind(View rootView) {
        int requiredId = 0;
        // The button is cast to AppCompatImageButton, so a plain ImageButton under this ID throws
        // ClassCastException.
        AppCompatImageButton backButton = (AppCompatImageButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131362052);
        if (backButton == null) {
            requiredId = 2131362052;
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(requiredId)));
        }

        // This recycler ID differs from the one DetailListBinding uses, so the two layouts cannot
        // be bound through each other's classes.
        EpoxyRecyclerView recyclerView = (EpoxyRecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131363237);
        if (recyclerView == null) {
            requiredId = 2131363237;
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(requiredId)));
        }

        // The back button is checked first, so when both views are missing the message names the
        // button.
        return new RecyclerPanelBinding((ConstraintLayout) rootView, backButton, recyclerView);
    }
}
