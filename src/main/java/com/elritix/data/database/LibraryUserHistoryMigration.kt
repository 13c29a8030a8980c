/*
 * Moves the schema from version 5 to 6: existing library rows get userId and indexPosition of 0,
 * and the history_op table is created.
 */
package com.elritix.data.database

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class LibraryUserHistoryMigration : Migration(5, 6) {
    override fun migrate(db: SupportSQLiteDatabase) {
        // Version 5 -> 6: Library add userId and indexPosition columns, new history_op table
        db.execSQL("alter table library add column `userId` INTEGER NOT NULL default 0")
        db.execSQL("alter table library add column `indexPosition` INTEGER NOT NULL default 0")
        // id is a nullable INTEGER PRIMARY KEY, which SQLite uses as the rowid, so an insert with
        // a null id, as insertHistory does, gets a generated value.
        db.execSQL(
            "CREATE TABLE IF NOT EXISTS `history_op` " +
            "(`id` INTEGER, `bookId` INTEGER NOT NULL, `chapterId` INTEGER NOT NULL," +
            "`readTime` INTEGER NOT NULL,PRIMARY KEY(`id`))"
        )
    }
}
