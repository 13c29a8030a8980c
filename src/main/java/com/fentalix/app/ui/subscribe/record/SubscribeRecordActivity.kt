/*
 * Hosts the record screen: each creation sets the content layout, then replaces the window's
 * content view with a new SubscribeRecordFragment, which does all loading and display, so a
 * recreated activity gets a fresh fragment.
 */
package com.fentalix.app.ui.subscribe.record

import android.os.Bundle
import com.fentalix.app.BaseActivity
import com.fentalix.app.R
import com.sensorsdata.analytics.android.sdk.SensorsDataIgnoreTrackAppViewScreen

@SensorsDataIgnoreTrackAppViewScreen
class SubscribeRecordActivity : BaseActivity() {
    companion object {
        const val DEFAULT_FLAG = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_content)
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(android.R.id.content, SubscribeRecordFragment(), null)
        transaction.commit()
    }
}
