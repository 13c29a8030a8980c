/*
 * Binds a filter layout rooted in a FrameLayout that contains a LinearLayoutCompat group, two
 * FlowLayout containers and a label. bind checks seven IDs in order and keeps four of the views it
 * finds. The two TextViews and the final AppCompatTextView must exist but are not stored. The
 * first absent view stops the chain and is named in the exception through id.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBindings;

import elritix.io.component.widget.FlowLayout;

import androidx.viewbinding.ViewBinding;

public final class TagFilterBinding implements ViewBinding {
    public final FlowLayout firstFlow;
    public final FrameLayout root;
    public final FlowLayout secondFlow;
    public final LinearLayoutCompat tagGroup;
    public final AppCompatTextView label;

    /**
     * The two FlowLayout parameters share a type, so position alone decides which becomes
     * firstFlow and which becomes secondFlow.
     */
    public TagFilterBinding(FrameLayout frameLayout, LinearLayoutCompat linearLayoutCompat, FlowLayout flowLayout, FlowLayout flowLayout2, AppCompatTextView appCompatTextView) {
        this.root = frameLayout;
        this.tagGroup = linearLayoutCompat;
        this.firstFlow = flowLayout;
        this.secondFlow = flowLayout2;
        this.label = appCompatTextView;
    }

    public static TagFilterBinding bind(View view) {
        // These locals are declared up front and assigned inside the chain, so each holds a
        // looked-up value only once its own step is reached.
        FlowLayout secondFlow;
        LinearLayoutCompat tagGroup;
        FlowLayout firstFlow;
        AppCompatTextView label;

        int id = 0x7F0A02A5;
        tagGroup = (LinearLayoutCompat) ViewBindings.findChildViewById(view, 0x7F0A02A5);
        if(tagGroup != null) {
            id = 0x7F0A02A6;
            firstFlow = (FlowLayout) ViewBindings.findChildViewById(view, 0x7F0A02A6);
            if (firstFlow != null) {
                id = 0x7F0A02A7;
                // The TextViews checked here and after secondFlow are required to exist but are
                // discarded.
                if (((TextView) ViewBindings.findChildViewById(view, 0x7F0A02A7)) != null) {
                    id = 0x7F0A02A8;
                    secondFlow = (FlowLayout) ViewBindings.findChildViewById(view, 0x7F0A02A8);
                    if (secondFlow != null) {
                        id = 0x7F0A02A9;
                        if (((TextView) ViewBindings.findChildViewById(view, 0x7F0A02A9)) != null) {
                            id = 0x7F0A02AA;
                            label = (AppCompatTextView) ViewBindings.findChildViewById(view, 0x7F0A02AA);
                            if (label != null) {
                                id = 0x7F0A05BF;
                                if (((AppCompatTextView) ViewBindings.findChildViewById(view, 0x7F0A05BF)) != null) {
                                    // The root cast requires a FrameLayout, even though every
                                    // child lookup has already succeeded.
                                    return new TagFilterBinding(((FrameLayout) view), tagGroup, firstFlow, secondFlow, label);
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if tagGroup and firstFlow are found but the TextView after them is not, id
        // holds that TextView's ID.
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
