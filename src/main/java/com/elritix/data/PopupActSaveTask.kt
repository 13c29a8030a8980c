package com.elritix.data

import entity.PopupActEntity
import io.reactivex.functions.Action
import app.model2.PopupAct

/**
 * Runs as an Action so it can be wrapped in a Completable and executed off the main thread.
 */
class PopupActSaveTask(private val repository: ActDataRepository, private val popupAct: PopupAct) :
    Action {
    override fun run() {
        // The list fields are copied with toList before they are stored in the entity.
        repository.repositories.database.insertDownloadItem(
            PopupActEntity(
                id = popupAct.id,
                title = popupAct.title,
                desc = popupAct.desc,
                url = popupAct.url,
                groupId = popupAct.groupId,
                startTime = popupAct.startTime,
                endTime = popupAct.endTime,
                updateTime = popupAct.updateTime,
                popPosition = popupAct.popPosition,
                popType = popupAct.popType.toList(),
                popRelationId = popupAct.popRelationId.toList(),
                image = popupAct.image
            )
        )
    }
}
