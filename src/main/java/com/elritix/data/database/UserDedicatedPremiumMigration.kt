/*
 * Moves the schema from version 9 to 10: existing users get dedicated_premium 0, and the
 * user_action_show_time table is created, keyed by id.
 */
package com.elritix.data.database

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class UserDedicatedPremiumMigration : Migration(9, 10) {
    override fun migrate(db: SupportSQLiteDatabase) {
        // Version 9 -> 10: Add dedicated_premium to User, create user_action_show_time
        db.execSQL("alter table user add column `dedicated_premium` INTEGER NOT NULL default 0")
        db.execSQL("CREATE TABLE IF NOT EXISTS `user_action_show_time` " +
                "(`id` INTEGER NOT NULL, `showTime` INTEGER NOT NULL, PRIMARY KEY(`id`))")
    }
}
