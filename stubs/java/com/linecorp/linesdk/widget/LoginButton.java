// Stand-in for the LINE SDK's LoginButton, which no registry serves and whose sign-in can't run
// here: written from this app's callers only.
package com.linecorp.linesdk.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import app.clicks.ItemClickListener;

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
        // A tap reaches login(), which is empty, so no LINE sign-in screen opens as it would with
        // the SDK's button.
        super.setOnClickListener(v -> login());
    }

    /** Runs [listener] on each tap, then starts sign-in (the app's [ItemClickListener] kind 0). */
    @Override
    public void setOnClickListener(@Nullable View.OnClickListener listener) {
        if (listener == null) {
            super.setOnClickListener(v -> login());
        } else {
            super.setOnClickListener(new ItemClickListener(0, this, listener));
        }
    }

    /** A tap that an app listener hears first: [listener] runs, then sign-in starts. */
    public static void e(LoginButton button, View.OnClickListener listener, View view) {
        listener.onClick(view);
        button.login();
    }

    /** Would start LINE sign-in; the stand-in has no LINE to ask, so it does nothing. */
    public void login() {
    }
}
