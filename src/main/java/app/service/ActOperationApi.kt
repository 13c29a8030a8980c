/*
 * Declares act operation calls: an ActOperation is reported, a PopupAct is submitted, and entries
 * of one type are observed through a Flowable.
 */
package app.service

import com.elritix.domain.model.ActOperation
import app.model2.PopupAct
import io.reactivex.Flowable

interface ActOperationApi {

    fun clearActOperations()

    fun getActOperations(type: Int): Flowable<*>

    fun reportActOperation(operation: ActOperation)

    fun submitAct(popupAct: PopupAct)
}
