/*
 * Migrates schema 18 to 19 by adding a non-null ageClass text column to book, where existing rows
 * get an empty string.
 */
package com.elritix.data.database

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class AddBookAgeClassColumnMigration : Migration(18, 19) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER table book add column `ageClass` TEXT NOT NULL default ''")
    }
}
