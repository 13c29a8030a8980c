/*
 * Declares a Room database at schema version 1 whose one entity is ChapterRecord, reached through
 * searchHistoryDao as a ChapterDao.
 */
package com.elritix.data.search.database

import androidx.room.Database
import androidx.room.RoomDatabase
import app.data.ChapterDao
import entity.ChapterRecord

/**
 * The search database, `<package>.search.db`, which keeps the search history.
 */
@Database(entities = [ChapterRecord::class], version = 1)
abstract class AppDataBase : RoomDatabase() {
    abstract fun searchHistoryDao(): ChapterDao
}
