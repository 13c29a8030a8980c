/*
 * The dialog data for a position comes as a single answer keyed by string. A dialog's show time is
 * recorded, and read as a Flowable, by its int id.
 */
package repository

import domain.ActionDialogPageData
import domain.ShowTimeData
import io.reactivex.Flowable
import io.reactivex.Single

/**
 * The user-action dialogs of a page position, and when each dialog was last shown on the device.
 */
interface UserActionDialogRepository {
    fun getPageData(popPosition: String): Single<Map<String, ActionDialogPageData>>
    fun getPageShowTime(id: Int): Flowable<ShowTimeData>
    fun recordPageShowTime(id: Int)
}
