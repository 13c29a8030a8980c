/*
 * Moves the schema from version 28 to 29 by adding loopUnit, which defaults to empty text, and
 * loopNum, which defaults to 0, to ads_config.
 */
package com.elritix.data.database

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class AddAdsConfigLoopMigration : Migration(28, 29) {
    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL("ALTER table ads_config add column `loopUnit` TEXT NOT NULL default ''")
        db.execSQL("ALTER table ads_config add column `loopNum` INTEGER NOT NULL default 0")
    }

}
