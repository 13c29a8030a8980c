/*
 * Moves the schema from version 29 to 30 by adding isVipPreempt to book, set to 0 on all existing
 * rows.
 */
package com.elritix.data.database

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class AddBookVipPreemptMigration : Migration(29, 30) {
    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL("alter table book add column `isVipPreempt` INTEGER NOT NULL default 0")
    }

}
