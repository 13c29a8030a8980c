package com.fentalix.app.ui.login

import android.content.Context
import android.content.Intent
import com.fentalix.app.BaseActivity

/**
 * The sign-in screen that the login gate opens.
 */
class LoginActivity : BaseActivity() {

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, LoginActivity::class.java))
        }
    }
}
