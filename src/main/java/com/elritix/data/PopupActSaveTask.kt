/*
 * Builds the popup-act row from a PopupAct and, when run as an Action, saves that one row through
 * the popup-act DAO. The int id is widened to Long, and each rectangle list is joined with commas,
 * e.g. [0, 10, 20, 30] becomes "0,10,20,30".
 */
package com.elritix.data

import entity.PopupActEntity
import io.reactivex.functions.Action
import app.model2.PopupAct

class PopupActSaveTask(private val repository: ActDataRepository, private val popupAct: PopupAct) :
    Action {
    override fun run() {
        repository.repositories.database.holder.database.getPopupActDao().saveDownload(entity())
    }

    /** The row of the act. */
    fun entity() =
            PopupActEntity(
                id = popupAct.id.toLong(),
                title = popupAct.title,
                desc = popupAct.desc,
                url = popupAct.url,
                startTime = popupAct.startTime,
                endTime = popupAct.endTime,
                popPosition = popupAct.popPosition,
                image = popupAct.image,
                icon = popupAct.icon,
                cancelRectF = popupAct.cancelRectF.joinToString(","),
                confirmRectF = popupAct.confirmRectF.joinToString(","),
                displayTime = popupAct.displayTime
            )
}
