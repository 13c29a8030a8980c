package com.elritix.data.useraction

import com.elritix.data.database.DatabaseHolder
import com.elritix.data.database.entity.UserActionDialogTimeEntity
import remote.RemoteDataSource

/**
 * The user-action dialogs' store: the [remote] their data comes from, and the [local] database
 * that keeps when each dialog was last shown.
 */
class UserActionStore(val remote: RemoteDataSource, val local: DatabaseHolder) {

    /** Stores [time] (seconds) as the show time of dialog [id], in place of the one before. */
    fun saveShowTime(id: Int, time: Int) =
        local.database.showTimeDao().saveShowTime(UserActionDialogTimeEntity(id, time))

    /** Stores [time] (seconds) as the show time of dialog [id] only where it has none yet. */
    fun addShowTime(id: Int, time: Int) =
        local.database.showTimeDao().addShowTime(UserActionDialogTimeEntity(id, time))
}
