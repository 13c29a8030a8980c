/*
 * Hosts the sign-in page as the whole content of a screen that other code opens through start.
 */
package com.fentalix.app.ui.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.fentalix.app.BaseActivity

/**
 * The sign-in screen that the login gate opens; [LoginFragment] fills it.
 */
class LoginActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only on first creation: after recreation the fragment manager restores the fragment it
        // already added, so adding one again would stack a second page.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, LoginFragment())
                .commit()
        }
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, LoginActivity::class.java))
        }
    }
}
