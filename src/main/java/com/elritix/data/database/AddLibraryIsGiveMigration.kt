/*
 * Moves the schema from version 8 to 9. SQLite requires a default when ALTER adds a NOT NULL
 * column, so existing library rows get isGive 0.
 */
package com.elritix.data.database

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class AddLibraryIsGiveMigration : Migration(8, 9) {
    override fun migrate(db: SupportSQLiteDatabase) {
        // Version 8 -> 9: Add isGive to Library table
        db.execSQL("alter table library add column `isGive` INTEGER NOT NULL default 0")
    }
}
