/*
 * Binds the e-mail step's layout: a ConstraintLayout root with a title, an icon, the e-mail field,
 * an inner ConstraintLayout, a message text and a progress bar. BindEmailBinding.bind finds this
 * step's root in the flow's frame by the bindEmail_inputEmail id and passes it here. The host then
 * reads and drives the views through these fields.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalix.app.R;
import com.fentalix.app.ui.settings.email.view.AutoCompleteEditText;

/**
 * The e-mail step of the e-mail flow: its title, back icon, the e-mail field and the "next" button
 * with its text and progress.
 */
public final class EmailInputBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final AutoCompleteEditText emailText;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final TextView messageView;
    @NonNull
    public final ProgressBar emailLoadingProgress;

    private EmailInputBinding(@NonNull ConstraintLayout root, @NonNull TextView titleView, @NonNull ImageView iconView,
            @NonNull AutoCompleteEditText emailText, @NonNull ConstraintLayout contentLayout,
            @NonNull TextView messageView, @NonNull ProgressBar emailLoadingProgress) {
        this.root = root;
        this.titleView = titleView;
        this.iconView = iconView;
        this.emailText = emailText;
        this.contentLayout = contentLayout;
        this.messageView = messageView;
        this.emailLoadingProgress = emailLoadingProgress;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static EmailInputBinding bind(@NonNull View rootView) {
        // Each ViewBindings.findChildViewById call searches the children below rootView, not
        // rootView itself, and its generic result is cast to the constructor's parameter type, so
        // a view of another class under one of these ids throws ClassCastException here. rootView
        // must be a ConstraintLayout.
        return new EmailInputBinding((ConstraintLayout) rootView,
                ViewBindings.findChildViewById(rootView, R.id.emailInput_titleView),
                ViewBindings.findChildViewById(rootView, R.id.emailInput_iconView),
                ViewBindings.findChildViewById(rootView, R.id.emailInput_emailText),
                ViewBindings.findChildViewById(rootView, R.id.emailInput_contentLayout),
                ViewBindings.findChildViewById(rootView, R.id.emailInput_messageView),
                ViewBindings.findChildViewById(rootView, R.id.emailInput_emailLoadingProgress));
    }
}
