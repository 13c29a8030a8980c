/*
 * Shows the profile screen by placing a new ProfileFragment directly into the window's content
 * root; unlike the premium and nickname activities, it sets no layout first.
 */
package com.fentalix.app.ui.profile

import android.os.Bundle
import androidx.fragment.app.commit
import com.fentalix.app.BaseActivity
import com.sensorsdata.analytics.android.sdk.SensorsDataIgnoreTrackAppViewScreen

@SensorsDataIgnoreTrackAppViewScreen
class ProfileActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportFragmentManager.commit {
            replace(android.R.id.content, ProfileFragment())
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

}
