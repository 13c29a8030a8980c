/*
 * Binds a card layout whose root is a ConstraintLayout. bind looks up seven required child views
 * in a fixed order and keeps six of them in public final fields alongside the root, which getRoot
 * returns. Each lookup runs only if the previous one succeeded, so the first absent view ends the
 * search. The id variable is updated before every lookup, so the thrown exception names the view
 * that was missing. Callers get either a fully populated binding or an exception, never a partly
 * filled one.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBindings;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class BookCardBinding2 implements ViewBinding {
    public final ImageView coverImage;
    public final TextView countView;
    public final TextView authorView;
    public final TextView titleView;
    public final TextView ratingView;
    public final AppCompatTextView tagView;
    public final ConstraintLayout root;

    /**
     * Arguments are stored by position, so the call in bind must keep this order: the fifth
     * argument becomes ratingView and the sixth becomes countView.
     */
    public BookCardBinding2(ConstraintLayout constraintLayout, TextView textView, TextView textView2, ImageView imageView, TextView textView4, TextView textView3, AppCompatTextView appCompatTextView) {
        this.root = constraintLayout;
        this.titleView = textView;
        this.authorView = textView2;
        this.coverImage = imageView;
        this.ratingView = textView4;
        this.countView = textView3;
        this.tagView = appCompatTextView;
    }

    public static BookCardBinding2 bind(View view) {
        // id holds the ID of the lookup in progress and is read only by the throw at the end.
        int id = 0x7F0A00AC;
        TextView titleView = (TextView)ViewBindings.findChildViewById(view, 0x7F0A00AC);
        if(titleView != null) {
            id = 0x7F0A00CF;
            // The CardView only has to be present; it is not kept in any field.
            if(((CardView)ViewBindings.findChildViewById(view, 0x7F0A00CF)) != null) {
                id = 0x7F0A00D0;
                TextView authorView = (TextView)ViewBindings.findChildViewById(view, 0x7F0A00D0);
                if(authorView != null) {
                    id = 0x7F0A00D1;
                    ImageView coverImage = (ImageView)ViewBindings.findChildViewById(view, 0x7F0A00D1);
                    if(coverImage != null) {
                        id = 0x7F0A00D3;
                        TextView ratingView = (TextView)ViewBindings.findChildViewById(view, 0x7F0A00D3);
                        if(ratingView != null) {
                            id = 0x7F0A00D5;
                            TextView countView = (TextView)ViewBindings.findChildViewById(view, 0x7F0A00D5);
                            if(countView != null) {
                                id = 0x7F0A0709;
                                AppCompatTextView tagView = (AppCompatTextView)ViewBindings.findChildViewById(view, 0x7F0A0709);
                                if(tagView != null) {
                                    // Casting the root to ConstraintLayout throws
                                    // ClassCastException if the view passed in is of another type.
                                    return new BookCardBinding2(((ConstraintLayout) view), titleView, authorView, coverImage, ratingView, countView, tagView);
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached when any lookup returns null. For example, if the title is found but the
        // CardView is not, id still holds the CardView's ID, and getResourceName turns it into the
        // name shown in the message.
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
