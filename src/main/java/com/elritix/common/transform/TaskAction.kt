/*
 * Runs one fixed action on target, chosen by id: 0 disposes it, 1 sets the ActDataRepository
 * report_ad_convert cache flag to false, and any other id clears the BookDataRepository cache; a
 * target of the wrong type throws ClassCastException.
 */
package com.elritix.common.transform

import com.elritix.data.ActDataRepository
import com.elritix.data.BookDataRepository
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action

class TaskAction(
    val target: Any,
    val id: Int
) : Action {
    override fun run() {
        when (id) {
            0 -> {
                (target as Disposable).dispose()
            }


            1 -> {
                (target as ActDataRepository).repositories.cacheStore.putBoolean(
                    "report_ad_convert",
                    false
                )
            }

            else -> {
                (target as BookDataRepository).cache.clear()
            }
        }
    }
}
