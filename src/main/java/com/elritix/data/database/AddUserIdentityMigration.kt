/*
 * Moves the schema from version 23 to 24. Every existing user row gets user_identity 2, not 0.
 */
package com.elritix.data.database

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class AddUserIdentityMigration : Migration(23, 24) {
    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL("ALTER table user add column `user_identity` INTEGER NOT NULL DEFAULT 2")
    }
}
