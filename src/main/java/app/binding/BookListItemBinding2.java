/*
 * Binds a list-item layout rooted in a ConstraintLayout by fetching eight required descendants in
 * a fixed sequence and keeping six of them, plus the root, in public final fields. Each lookup
 * sits inside the previous one's null check, so the first missing view ends the search. The id
 * variable is set just before every lookup, so the exception raised afterwards names that view.
 * getRoot hands back the ConstraintLayout stored at construction.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBindings;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.imageview.ShapeableImageView;
import com.fentalix.app.widgets.LineLimitFlowLayout;

import androidx.viewbinding.ViewBinding;

public final class BookListItemBinding2 implements ViewBinding {
    public final ShapeableImageView coverImage;
    public final AppCompatTextView authorView;
    public final LineLimitFlowLayout tagFlow;
    public final ConstraintLayout root;
    public final AppCompatTextView timeView;
    public final AppCompatTextView titleView;
    public final AppCompatTextView descView;

    /**
     * The arguments map in order to titleView, tagFlow, coverImage, authorView, descView and
     * timeView. The last three are all AppCompatTextView, so swapping them still compiles but
     * binds the wrong views.
     */
    public BookListItemBinding2(ConstraintLayout constraintLayout, AppCompatTextView appCompatTextView, LineLimitFlowLayout lineLimitFlowLayout, ShapeableImageView shapeableImageView, AppCompatTextView appCompatTextView2, AppCompatTextView appCompatTextView3, AppCompatTextView appCompatTextView4) {
        this.root = constraintLayout;
        this.titleView = appCompatTextView;
        this.tagFlow = lineLimitFlowLayout;
        this.coverImage = shapeableImageView;
        this.authorView = appCompatTextView2;
        this.descView = appCompatTextView3;
        this.timeView = appCompatTextView4;
    }

    public static BookListItemBinding2 bind(View view) {
        int id = 0x7F0A001C;
        // The Guideline is only tested for presence. If it is missing, nothing else is looked up
        // and the exception names its ID.
        if (((Guideline)ViewBindings.findChildViewById(view, 0x7F0A001C))!=null){
            id=0x7F0A00E3;

            AppCompatTextView mAbsoluteTextView=(AppCompatTextView)ViewBindings.findChildViewById(view,0x7F0A00E3);

            if ((mAbsoluteTextView!=null)) {
                id=0x7F0A03E0;

                // Like the Guideline, this LinearLayoutCompat must exist but is not stored.
                if (((LinearLayoutCompat)ViewBindings.findChildViewById(view,0x7F0A03E0)) != null) {
                    id = 0x7F0A04E4;

                    LineLimitFlowLayout lineLimitFlowLayout = (LineLimitFlowLayout) ViewBindings.findChildViewById(view, 0x7F0A04E4);

                    if (lineLimitFlowLayout != null) {
                        id = 0x7F0A0670;

                        ShapeableImageView shapeableImageView = (ShapeableImageView) ViewBindings.findChildViewById(view, 0x7F0A0670);

                        if (shapeableImageView != null) {
                            id = 0x7F0A0671;

                            AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, 0x7F0A0671);

                            if (appCompatTextView != null) {
                                id = 0x7F0A0672;

                                AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(view, 0x7F0A0672);

                                if (appCompatTextView2 != null) {
                                    id = 0x7F0A0709;

                                    AppCompatTextView appCompatTextView3 = (AppCompatTextView) ViewBindings.findChildViewById(view, 0x7F0A0709);

                                    if (appCompatTextView3 != null) {
                                        // The local names differ from the fields they fill:
                                        // mAbsoluteTextView becomes titleView, appCompatTextView
                                        // becomes authorView, appCompatTextView2 becomes descView
                                        // and appCompatTextView3 becomes timeView.
                                        return new BookListItemBinding2((ConstraintLayout) view, mAbsoluteTextView, lineLimitFlowLayout, shapeableImageView, appCompatTextView, appCompatTextView2, appCompatTextView3);
                                    }
                                }
                            }
                        }
                    }
                }


            }
        }

        // id is whatever was assigned last before the failing lookup. For example, if the flow
        // layout is absent, id holds its ID and the message shows that resource's name.
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
