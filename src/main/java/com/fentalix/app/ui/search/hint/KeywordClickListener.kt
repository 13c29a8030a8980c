/*
 * Handles a tap on a keyword: a type-0 KeywordRunnable, which deletes that keyword from search
 * history, runs on the io scheduler, and the click is then reported to analytics.
 */
package com.fentalix.app.ui.search.hint

import android.view.View
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import io.reactivex.Completable

class KeywordClickListener(fragment: SearchHintFragment, text: String) : View.OnClickListener {
    val fragment: SearchHintFragment = fragment
    val keyword: String = text
    override fun onClick(v: View) {
        Completable.fromAction(
            KeywordRunnable(
                viewModel = fragment.viewModel(),
                keyword = keyword,
                type = 0
            )
        )
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .subscribe()
        // Runs right after subscribing, without waiting for the delete to finish.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
