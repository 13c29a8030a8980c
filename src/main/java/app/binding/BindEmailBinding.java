/*
 * Ties the e-mail flow's root frame to the three step bindings inside it, so a host screen can
 * reach each step's views through one object. bind finds each step's root by id anywhere in the
 * tree and hands it to that step's own bind, which then looks up that step's views beneath it.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.fentalix.app.R;

/**
 * The e-mail flow's screen: its three steps (e-mail, PIN code, password) stacked in one frame.
 */
public final class BindEmailBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;
    @NonNull
    public final EmailInputBinding inputEmail;
    @NonNull
    public final EmailPinBinding verifyCode;
    @NonNull
    public final EmailPasswordBinding setPwd;

    private BindEmailBinding(@NonNull FrameLayout rootView, @NonNull EmailInputBinding inputEmail,
            @NonNull EmailPinBinding verifyCode, @NonNull EmailPasswordBinding setPwd) {
        this.rootView = rootView;
        this.inputEmail = inputEmail;
        this.verifyCode = verifyCode;
        this.setPwd = setPwd;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BindEmailBinding bind(@NonNull View rootView) {
        // The root must be a FrameLayout or the cast throws ClassCastException; View.findViewById
        // also matches the root itself, unlike ViewBindings.findChildViewById used by the step
        // bindings.
        return new BindEmailBinding((FrameLayout) rootView,
                EmailInputBinding.bind(rootView.findViewById(R.id.bindEmail_inputEmail)),
                EmailPinBinding.bind(rootView.findViewById(R.id.bindEmail_verifyCode)),
                EmailPasswordBinding.bind(rootView.findViewById(R.id.bindEmail_setPwd)));
    }
}
