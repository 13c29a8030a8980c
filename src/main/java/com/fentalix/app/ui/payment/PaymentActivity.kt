/*
 * Starts the top-up page and puts PaymentFragment in the content view, passing on the name of the
 * page that opened it.
 */
package com.fentalix.app.ui.payment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.commit
import com.fentalix.app.BaseActivity

/**
 * Hosts the top-up page ([PaymentFragment]); the extra "source_page" names the page that opened it.
 */
class PaymentActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On recreation the fragment manager restores the existing fragment, so it is only added
        // on a first launch.
        if (savedInstanceState == null) {
            supportFragmentManager.commit {
                replace(android.R.id.content, PaymentFragment.newInstance(intent.getStringExtra(PaymentFragment.ARG_SOURCE_PAGE) ?: "other"))
            }
        }
    }

    companion object {
        fun start(context: Context, sourcePage: String) {
            context.startActivity(Intent(context, PaymentActivity::class.java).putExtra(PaymentFragment.ARG_SOURCE_PAGE, sourcePage))
        }
    }
}
