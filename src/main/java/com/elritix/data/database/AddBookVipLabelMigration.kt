/*
 * Moves the schema from version 25 to 26 by adding the integer vipBookLabel to book, with 0 on
 * existing rows.
 */
package com.elritix.data.database

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class AddBookVipLabelMigration : Migration(25, 26) {
    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL("ALTER table book add column `vipBookLabel` INTEGER NOT NULL default 0")
    }

}
