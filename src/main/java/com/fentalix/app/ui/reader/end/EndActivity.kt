/*
 * Hosts the end-of-book screen: reads the book id from the launching intent and shows an
 * EndFragment for it as the whole content view.
 */
package com.fentalix.app.ui.reader.end

import android.os.Bundle

import androidx.fragment.app.commit

import com.fentalix.app.BaseActivity
import com.sensorsdata.analytics.android.sdk.SensorsDataIgnoreTrackAppViewScreen

@SensorsDataIgnoreTrackAppViewScreen
class EndActivity : BaseActivity(){
    private var bookId = ZERO_VALUE
    companion object {
        const val ZERO_VALUE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without a book_id extra, -1 is passed to the fragment.
        bookId = intent.getIntExtra("book_id", -1)
        supportFragmentManager.commit {
            replace(android.R.id.content, EndFragment.newInstance(bookId))
        }
    }
}
