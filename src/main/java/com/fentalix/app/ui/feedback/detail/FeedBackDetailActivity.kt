/*
 * Puts a detail fragment into the content frame and passes the intent's "feed_id" on as the
 * fragment's argument.
 */
package com.fentalix.app.ui.feedback.detail

import android.os.Bundle
import com.fentalix.app.BaseActivity

/**
 * One feedback thread, in [FeedBackDetailFragment]; started with the thread's "feed_id".
 */
class FeedBackDetailActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Skipped after recreation, because the restored fragment already keeps its arguments.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, FeedBackDetailFragment().apply {
                    // A missing extra becomes id 0.
                    arguments = Bundle().apply { putInt("feed_id", intent.getIntExtra("feed_id", 0)) }
                })
                .commit()
        }
    }
}
