/*
 * Hosts the nickname editor: it sets a layout, then puts a new NickNameFragment into the window's
 * content root on every creation.
 */
package com.fentalix.app.ui.profile.nickname

import android.os.Bundle
import androidx.fragment.app.commit
import com.fentalix.app.BaseActivity
import com.sensorsdata.analytics.android.sdk.SensorsDataIgnoreTrackAppViewScreen

@SensorsDataIgnoreTrackAppViewScreen
class NickNameActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(2131558433)
        // Using replace rather than add keeps a restored fragment from being stacked under the new
        // one.
        supportFragmentManager.commit {
            replace(android.R.id.content, NickNameFragment())
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

}
