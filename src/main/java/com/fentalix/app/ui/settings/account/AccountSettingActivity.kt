/*
 * Shows AccountSettingFragment as the whole content of this activity. Each onCreate, including one
 * after the activity is recreated, replaces whatever sits in android.R.id.content with a new
 * instance.
 */
package com.fentalix.app.ui.settings.account

import android.os.Bundle
import com.fentalix.app.BaseActivity
import com.sensorsdata.analytics.android.sdk.SensorsDataIgnoreTrackAppViewScreen

@SensorsDataIgnoreTrackAppViewScreen
class AccountSettingActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportFragmentManager.beginTransaction()
            .replace(
                android.R.id.content,
                AccountSettingFragment(),
            )
            .commit()
    }
}
