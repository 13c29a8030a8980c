/*
 * Holds typed references to six child views of a ConstraintLayout root: a header layout, a title
 * text, an icon, two divider views and a RecyclerView. bind looks up seven children by resource ID
 * in a fixed order and stops at the first one that is missing. It then throws with that ID's
 * resource name. Only when every lookup succeeds does it build the binding from the root and the
 * six stored views.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBindings;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class CommentListBinding implements ViewBinding {

    public final RecyclerView commentList;

    public final View dividerBottom;

    public final View dividerTop;

    public final AppCompatImageView iconImage;

    public final ConstraintLayout rootView;

    public final ConstraintLayout headerLayout;

    public final AppCompatTextView titleText;

    public CommentListBinding(ConstraintLayout rootView, ConstraintLayout headerLayout, AppCompatTextView titleText, AppCompatImageView iconImage, View dividerTop, View dividerBottom, RecyclerView commentList) {
        this.rootView = rootView;
        this.headerLayout = headerLayout;
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.dividerTop = dividerTop;
        this.dividerBottom = dividerBottom;
        this.commentList = commentList;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    public static CommentListBinding bind(View rootView) {
        // id2 always holds the ID of the lookup being tried, so when the chain falls through, the
        // exception names the first missing view; e.g. if the header and title are found but the
        // icon is not, id2 is 2131362283 at the throw.
        int id2 = 2131362281;
        ConstraintLayout constraintLayout = (ConstraintLayout)ViewBindings.findChildViewById(rootView, 2131362281);
        if (constraintLayout != null) {
            id2 = 2131362282;
            AppCompatTextView appCompatTextView = (AppCompatTextView)ViewBindings.findChildViewById(rootView, 2131362282);
            if (appCompatTextView != null) {
                id2 = 2131362283;
                AppCompatImageView appCompatImageView = (AppCompatImageView)ViewBindings.findChildViewById(rootView, 2131362283);
                if (appCompatImageView != null) {
                    id2 = 2131362284;
                    // The dividers are looked up untyped, so any View subclass passes, and are
                    // cast to View only when handed to the constructor.
                    Object dividerTopView = ViewBindings.findChildViewById(rootView, 2131362284);
                    if (dividerTopView != null) {
                        id2 = 2131362285;
                        Object dividerBottomView = ViewBindings.findChildViewById(rootView, 2131362285);
                        if (dividerBottomView != null) {
                            id2 = 2131362286;
                            RecyclerView recyclerView = (RecyclerView)ViewBindings.findChildViewById(rootView, 2131362286);
                            if (recyclerView != null) {
                                id2 = 2131362287;
                                // This view must be present for binding to succeed, yet no field
                                // keeps a reference to it.
                                if ((AppCompatTextView)ViewBindings.findChildViewById(rootView, 2131362287) != null) {
                                    return new CommentListBinding((ConstraintLayout)rootView, constraintLayout, appCompatTextView, appCompatImageView, (View)dividerTopView, (View)dividerBottomView, recyclerView);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached whenever any lookup returned null; the message carries the resource name rather
        // than the numeric ID.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id2)));
    }
}
