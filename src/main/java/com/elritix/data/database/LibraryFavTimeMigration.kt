/*
 * Moves the schema from version 7 to 8: library gains favTime, and the extend_book view, which
 * joins library with book on bookId, is rebuilt.
 */
package com.elritix.data.database

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class LibraryFavTimeMigration : Migration(7, 8) {
    override fun migrate(db: SupportSQLiteDatabase) {
        // Version 7 -> 8: Add favTime to Library, rebuild extend_book view
        db.execSQL("alter table library add column `favTime` INTEGER NOT NULL default 0")
        // DROP VIEW has no IF EXISTS, so this step needs extend_book to exist at version 7.
        db.execSQL("DROP VIEW `extend_book`")
        db.execSQL("CREATE VIEW `extend_book` AS select * from library inner join book on library.bookId =book.bookId")
    }
}
