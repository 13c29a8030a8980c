/*
 * Moves the schema from version 27 to 28 by adding the integer bookVip to book, with 0 on existing
 * rows.
 */
package com.elritix.data.database

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class AddBookVipMigration : Migration(27, 28) {
    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL("ALTER table book add column `bookVip` INTEGER NOT NULL default 0")
    }

}
