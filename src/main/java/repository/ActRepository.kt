/*
 * Popups for one position are read as a Flowable, while submitting, clearing and reporting return
 * nothing, so callers cannot wait for them to finish.
 */
package repository

import app.model2.PopupAct
import com.elritix.domain.model.ActOperation
import entity.PopupActEntity
import io.reactivex.Flowable

/**
 * Activity popups stored per position, and the splash activity operation kept for the user.
 */
interface ActRepository {
    fun rxPopupActs(position: Int): Flowable<List<PopupActEntity>>
    fun submitAct(popupAct: PopupAct)
    fun clearActOperations()
    fun reportActOperation(act: ActOperation)
}
