// Stand-in for the LINE SDK's LoginButton, which no registry serves and whose sign-in can't run
// here: written from this app's callers only.
package com.linecorp.linesdk.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;

/**
 * The "Log in with LINE" button. A tap would start LINE sign-in, which can't run here, so nothing
 * signs in. A click listener that the app sets runs first.
 */
public class LoginButton extends AppCompatButton {
    public LoginButton(Context context) {
        this(context, null);
    }

    public LoginButton(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        super.setOnClickListener(v -> login());
    }

    /** Runs [listener] on each tap, then starts sign-in. */
    @Override
    public void setOnClickListener(@Nullable View.OnClickListener listener) {
        super.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick(v);
            }
            login();
        });
    }

    /** Would start LINE sign-in; the stand-in has no LINE to ask, so it does nothing. */
    public void login() {
    }
}
