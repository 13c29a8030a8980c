/*
 * Sets the shared content layout and puts a history fragment into the activity's content frame on
 * every create.
 */
package com.fentalix.app.ui.history

import android.os.Bundle
import com.fentalix.app.BaseActivity
import com.fentalix.app.R

/**
 * The reading history that the library's History item opens: it hosts [HistoryFragment].
 */
class HistoryActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_content)
        supportFragmentManager.beginTransaction().replace(android.R.id.content, HistoryFragment()).commit()
    }
}
