/*
 * Shared holder for two SharedPreferences stores, and each must be assigned before it is first
 * read.
 */
package app.prefs

import android.content.SharedPreferences

object PrefsHolder {
    lateinit var appPrefs: SharedPreferences
    lateinit var readerPrefs: SharedPreferences
}
