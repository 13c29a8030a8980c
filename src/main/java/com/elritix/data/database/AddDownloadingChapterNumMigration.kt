/*
 * Moves the schema from version 22 to 23 by adding downloadingChapterNum to the download table,
 * with 0 on every existing row.
 */
package com.elritix.data.database

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class AddDownloadingChapterNumMigration : Migration(22, 23) {
    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL("ALTER table download add column `downloadingChapterNum` INTEGER NOT NULL default 0")
    }
}
