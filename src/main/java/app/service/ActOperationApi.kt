package app.service

import com.elritix.domain.model.ActOperation
import app.model2.PopupAct
import io.reactivex.Flowable as q_2

/**
 * Remote activity operations: fetch by type, report and submit.
 */
interface ActOperationApi {

    fun clearActOperations()

    fun getActOperations(type: Int): q_2<*>

    fun reportActOperation(operation: ActOperation)

    fun submitAct(popupAct: PopupAct)
}
