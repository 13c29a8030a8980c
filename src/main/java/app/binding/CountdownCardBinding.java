/*
 * Binds a card layout whose root is a CardView. It holds seven descendants in public final fields,
 * among them a LimitChronometer and a nested ConstraintLayout. bind looks up nine required IDs in
 * turn and moves on only while each lookup succeeds, so all nine must be present for a binding to
 * be built. The id variable always names the lookup being tried, and the exception at the end
 * reports that ID. getRoot returns the CardView.
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBindings;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.fentalix.app.widgets.LimitChronometer;

import androidx.viewbinding.ViewBinding;

public final class CountdownCardBinding implements ViewBinding {
    public final AppCompatTextView titleView;
    public final AppCompatTextView actionView;
    public final LimitChronometer timer;
    /**
     * The root is a CardView rather than a ConstraintLayout, so bind must be given the card view
     * itself.
     */
    public final CardView root;
    public final AppCompatTextView priceView;
    /**
     * A ConstraintLayout found among the card's descendants; it is a separate object from root.
     */
    public final ConstraintLayout container;
    public final AppCompatTextView oldPriceView;
    public final AppCompatTextView hintView;

    /**
     * Five of the parameters are AppCompatTextView, so only their position decides which field
     * each fills; bind passes title, price, old price, hint and action text in that order, with
     * container fourth and the timer last.
     */
    public CountdownCardBinding(CardView cardView, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, AppCompatTextView appCompatTextView3, ConstraintLayout constraintLayout, AppCompatTextView appCompatTextView4, AppCompatTextView appCompatTextView5, LimitChronometer limitChronometer) {
        this.root = cardView;
        this.titleView = appCompatTextView;
        this.priceView = appCompatTextView2;
        this.oldPriceView = appCompatTextView3;
        this.container = constraintLayout;
        this.hintView = appCompatTextView4;
        this.actionView = appCompatTextView5;
        this.timer = limitChronometer;
    }

    public static CountdownCardBinding bind(View view) {
        int id = 0x7F0A042A;
        AppCompatTextView titleView = (AppCompatTextView)ViewBindings.findChildViewById(view, 0x7F0A042A);
        if(titleView != null) {
            id = 0x7F0A042B;
            AppCompatTextView priceView = (AppCompatTextView)ViewBindings.findChildViewById(view, 0x7F0A042B);
            if(priceView != null) {
                id = 0x7F0A042C;
                AppCompatTextView oldPriceView = (AppCompatTextView)ViewBindings.findChildViewById(view, 0x7F0A042C);
                if(oldPriceView != null) {
                    id = 0x7F0A042D;
                    ConstraintLayout container = (ConstraintLayout)ViewBindings.findChildViewById(view, 0x7F0A042D);
                    if(container != null) {
                        id = 0x7F0A042E;
                        AppCompatTextView hintView = (AppCompatTextView)ViewBindings.findChildViewById(view, 0x7F0A042E);
                        if(hintView != null) {
                            id = 0x7F0A042F;
                            AppCompatTextView actionView = (AppCompatTextView)ViewBindings.findChildViewById(view, 0x7F0A042F);
                            if(actionView != null) {
                                id = 0x7F0A0430;
                                // The cast to LimitChronometer throws ClassCastException if the
                                // view found at this ID is some other type.
                                LimitChronometer timer = (LimitChronometer)ViewBindings.findChildViewById(view, 0x7F0A0430);
                                if(timer != null) {
                                    id = 0x7F0A04D2;
                                    // The ProgressBar and the text view after it must be present
                                    // but are not stored.
                                    if(((ProgressBar)ViewBindings.findChildViewById(view, 0x7F0A04D2)) != null) {
                                        id = 0x7F0A06F8;
                                        if(((AppCompatTextView)ViewBindings.findChildViewById(view, 0x7F0A06F8)) != null) {
                                            // The root cast requires the view passed to bind to be
                                            // a CardView.
                                            return new CountdownCardBinding(((CardView) view), titleView, priceView, oldPriceView, container, hintView, actionView, timer);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if every view is found except the ProgressBar, id holds the ProgressBar's
        // ID and the message names it.
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
