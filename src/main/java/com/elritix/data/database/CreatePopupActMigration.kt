/*
 * Moves the schema from version 6 to 7 by creating the PopupActEntity table, keyed by id.
 */
package com.elritix.data.database

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class CreatePopupActMigration : Migration(6, 7) {
    /**
     * IF NOT EXISTS turns this step into a no-op when the table already exists. In that case its
     * columns must already match what Room expects, or Room's check after migration fails.
     */
    override fun migrate(db: SupportSQLiteDatabase) {
        // Version 6 -> 7: Create PopupActEntity table
        db.execSQL("CREATE TABLE IF NOT EXISTS `PopupActEntity` (`id` INTEGER NOT NULL, " +
                "`popPosition` INTEGER NOT NULL, `title` TEXT NOT NULL, " +
                "`desc` TEXT NOT NULL, `image` TEXT NOT NULL, " +
                "`url` TEXT NOT NULL, `startTime` INTEGER NOT NULL, " +
                "`endTime` INTEGER NOT NULL, `icon` TEXT NOT NULL, " +
                "`cancelRectF` TEXT NOT NULL, `confirmRectF` TEXT NOT NULL, " +
                "`displayTime` INTEGER NOT NULL, PRIMARY KEY(`id`))")
    }
}
