/*
 * Shows the premium list by putting a new PremiumListFragment into the window's content root once
 * the layout is set.
 */
package com.fentalix.app.ui.payment.premium

import android.os.Bundle
import androidx.fragment.app.commit
import com.fentalix.app.BaseActivity
import com.sensorsdata.analytics.android.sdk.SensorsDataIgnoreTrackAppViewScreen

@SensorsDataIgnoreTrackAppViewScreen
class PremiumActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(2131558433)
        // This runs on every onCreate, so after recreation the new fragment replaces any fragment
        // the manager restored into that container.
        supportFragmentManager.commit {
            replace(android.R.id.content, PremiumListFragment())
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

}
