/*
 * Moves the schema from version 26 to 27 by adding advertisType and nextAdIntervalTime to
 * ads_config, both 0 on existing rows.
 */
package com.elritix.data.database

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class AddAdsConfigAdvertisMigration : Migration(26, 27) {
    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL("ALTER table ads_config add column `advertisType` INTEGER NOT NULL default 0")
        db.execSQL("ALTER table ads_config add column `nextAdIntervalTime` INTEGER NOT NULL default 0")
    }

}
