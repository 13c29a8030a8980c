/*
 * Binds a panel layout that embeds two header sub-layouts, each bound through
 * ItemHeaderBinding2.bind, so a panel binding carries two nested header bindings. bind walks ten
 * required IDs in order, stops at the first absent one and reports it through the id variable.
 * When all ten are found, it constructs the binding from the root, three text views and the two
 * nested bindings. Views that are checked only for presence are not stored anywhere.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBindings;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import androidx.viewbinding.ViewBinding;

public final class ChapterPanelBinding implements ViewBinding {
    public final AppCompatTextView countView;
    /**
     * Built from the view found at the last ID in bind; topItem comes from the one before it, and
     * each is its own ItemHeaderBinding2 instance.
     */
    public final ItemHeaderBinding2 bottomItem;
    public final ConstraintLayout root;
    public final TextView subtitleView;
    public final ItemHeaderBinding2 topItem;
    public final TextView titleView;

    /**
     * The two ItemHeaderBinding2 parameters share a type, so their order alone decides which
     * becomes topItem and which becomes bottomItem.
     */
    public ChapterPanelBinding(ConstraintLayout constraintLayout, TextView textView, TextView textView2, AppCompatTextView appCompatTextView, ItemHeaderBinding2 itemHeaderBinding2, ItemHeaderBinding2 itemHeaderBinding22) {
        this.root = constraintLayout;
        this.titleView = textView;
        this.subtitleView = textView2;
        this.countView = appCompatTextView;
        this.topItem = itemHeaderBinding2;
        this.bottomItem = itemHeaderBinding22;
    }

    public static ChapterPanelBinding bind(View view) {
        int id = 0x7F0A01DB;
        // The inner ConstraintLayout, the extra TextView, the LinearLayoutCompat and both
        // Guidelines checked below are required only to exist and are not kept.
        if(((ConstraintLayout)ViewBindings.findChildViewById(view, 0x7F0A01DB)) != null) {
            id = 0x7F0A01F1;
            TextView titleView = (TextView)ViewBindings.findChildViewById(view, 0x7F0A01F1);
            if(titleView != null) {
                id = 0x7F0A01F2;
                TextView subtitleView = (TextView)ViewBindings.findChildViewById(view, 0x7F0A01F2);
                if(subtitleView != null) {
                    id = 0x7F0A01F3;
                    AppCompatTextView countView = (AppCompatTextView)ViewBindings.findChildViewById(view, 0x7F0A01F3);
                    if(countView != null) {
                        id = 0x7F0A01F4;
                        if(((TextView)ViewBindings.findChildViewById(view, 0x7F0A01F4)) != null) {
                            id = 0x7F0A025C;
                            if(((LinearLayoutCompat)ViewBindings.findChildViewById(view, 0x7F0A025C)) != null) {
                                id = 0x7F0A02F5;
                                if(((Guideline)ViewBindings.findChildViewById(view, 0x7F0A02F5)) != null) {
                                    id = 0x7F0A02F6;
                                    if(((Guideline)ViewBindings.findChildViewById(view, 0x7F0A02F6)) != null) {
                                        id = 0x7F0A0347;
                                        // The included header is fetched as a plain View because
                                        // ItemHeaderBinding2.bind does its own child lookups and
                                        // root cast.
                                        View topView = ViewBindings.findChildViewById(view, 0x7F0A0347);
                                        if(topView != null) {
                                            // The top header is bound before the bottom view is
                                            // looked up. If the top header lacks one of its own
                                            // children, the exception comes from
                                            // ItemHeaderBinding2.bind with that child's ID, and
                                            // the bottom view is never checked.
                                            ItemHeaderBinding2 topItem = ItemHeaderBinding2.bind(topView);
                                            id = 0x7F0A0348;
                                            View bottomView = ViewBindings.findChildViewById(view, 0x7F0A0348);
                                            if (bottomView != null) {
                                                ItemHeaderBinding2 bottomItem = ItemHeaderBinding2.bind(bottomView);
                                                return new ChapterPanelBinding(((ConstraintLayout) view), titleView, subtitleView, countView, topItem, bottomItem);
                                            }
                                        }

                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if every view is present except the second Guideline, id holds that
        // Guideline's ID when this line runs.
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
