/*
 * Adds the feedback list fragment to the content frame on a first start only; after recreation the
 * restored fragment is kept.
 */
package com.fentalix.app.ui.feedback.user

import android.os.Bundle
import com.fentalix.app.BaseActivity

/**
 * The user's feedback list, in [UserFeedBackFragment].
 */
class UserFeedBackActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(android.R.id.content, UserFeedBackFragment()).commit()
        }
    }
}
