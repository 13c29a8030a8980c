package com.elritix.data.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/** A row of `user_action_show_time`: when the user-action dialog [id] was last shown, in seconds. */
@Entity(tableName = "user_action_show_time")
data class UserActionDialogTimeEntity(
    @PrimaryKey val id: Int,
    @ColumnInfo(name = "showTime") val time: Int
)
