/*
 * Hosts BindEmailOrForgotPwdFragment, which either binds an email or resets a password. The mode
 * comes from the "type_key_code_type" extra and defaults to "bind". This activity creates
 * BindEmailViewModel, whose stateLiveData selects the visible page. Back from any later page
 * returns to INPUT_EMAIL, and only back from INPUT_EMAIL leaves the activity.
 */
package com.fentalix.app.ui.settings.email.bindemail

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.fentalix.app.BaseActivity
import com.fentalix.app.ui.settings.email.EmailState
import com.sensorsdata.analytics.android.sdk.SensorsDataIgnoreTrackAppViewScreen

@SensorsDataIgnoreTrackAppViewScreen
class BindEmailOrForgotPwdActivity : BaseActivity() {

    lateinit var mViewModel: BindEmailViewModel

    var type: String = "bind"

    override fun onBackPressed() {
        if (mViewModel.stateLiveData.value == EmailState.INPUT_EMAIL) {
            super.onBackPressed()
        } else {
            mViewModel.stateLiveData.value = EmailState.INPUT_EMAIL
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mViewModel = ViewModelProvider(this, BindEmailViewModel.ViewModelFactory())[BindEmailViewModel::class.java]
        // EmailStateObserver checks for exactly "bind". Any other value here gets the
        // reset-password texts.
        type = intent.getStringExtra("type_key_code_type") ?: "bind"
        supportFragmentManager.beginTransaction()
            .replace(
                android.R.id.content,
                BindEmailOrForgotPwdFragment.newInstance(type)
            )
            .commit()
    }
}
