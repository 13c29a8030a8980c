/*
 * Hosts a CommentFragment as the activity's whole content and passes the book_id intent extra on
 * as the fragment's book_id argument.
 */
package com.fentalix.app.ui.comment

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import com.fentalix.app.BaseActivity
import com.sensorsdata.analytics.android.sdk.SensorsDataIgnoreTrackAppViewScreen

@SensorsDataIgnoreTrackAppViewScreen
class CommentActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportFragmentManager.commit {
            // A missing extra becomes an empty string, so the fragment always receives a non-null
            // book_id.
            val bookId = intent.getStringExtra("book_id") ?: ""
            val fragment: Fragment = CommentFragment()
            fragment.arguments = Bundle().apply { putString("book_id", bookId) }
            replace(android.R.id.content, fragment)
        }
    }

    companion object
}
