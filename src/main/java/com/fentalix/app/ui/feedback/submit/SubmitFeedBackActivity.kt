/*
 * Hosts a SubmitFeedBackFragment filling the content area, copying the reply flag, feed id and
 * feed type from the launching intent into the fragment's arguments.
 */
package com.fentalix.app.ui.feedback.submit

import android.os.Bundle
import com.fentalix.app.BaseActivity
import com.sensorsdata.analytics.android.sdk.SensorsDataIgnoreTrackAppViewScreen

@SensorsDataIgnoreTrackAppViewScreen
class SubmitFeedBackActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportFragmentManager.beginTransaction().replace(android.R.id.content,
                SubmitFeedBackFragment().apply {
                    arguments = Bundle().apply {
                        putBoolean("reply",
                                intent.getBooleanExtra("reply", false))
                        // Absent extras fall back to reply false, feed_id 0 and feed_type 1.
                        putInt("feed_id", intent.getIntExtra("feed_id", 0))
                        putInt("feed_type",intent.getIntExtra("feed_type",1))
                    }
                }, null)
                .commit()
    }

    private companion object {
        const val INITIAL_FLAG = 0
    }
}
