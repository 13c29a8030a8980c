/*
 * Forwards the stored string to onDeepLinkChanged whenever the "deeplink" preference changes.
 * Other keys, and a removed or null value, are ignored.
 */
package com.fentalix.app

import android.content.SharedPreferences

class DeepLinkPrefsListener(val application: NorviVanApplication) : SharedPreferences.OnSharedPreferenceChangeListener {

    override fun onSharedPreferenceChanged(
        sharedPreferences: SharedPreferences,
        key: String?
    ) {
        if ("deeplink" == key) {
            var string: String? = sharedPreferences.getString(key, null)
            if (string != null) {
               application.onDeepLinkChanged(string)
            }
        }
    }
}
