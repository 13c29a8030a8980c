package com.fentalix.app

import androidx.appcompat.app.AppCompatActivity

/**
 * Base of the app's screens: an AppCompat host for the fragments that fill its content.
 */
open class BaseActivity : AppCompatActivity() {

    /**
     * An event that a screen's view model sends to its host.
     */
    class Event
}
