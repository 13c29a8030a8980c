/*
 * Moves the schema from version 24 to 25 by adding totalPv to book, stored as text with the
 * default '0'.
 */
package com.elritix.data.database

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class AddBookTotalPvMigration : Migration(24, 25) {
    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL("ALTER table book add column `totalPv` TEXT NOT NULL default '0'")
    }

}
