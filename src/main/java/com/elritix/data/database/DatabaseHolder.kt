/*
 * Builds the app's Room database in a file named after the package, and registers the schema
 * migrations that carry an older file up to the current version.
 */
package com.elritix.data.database

import android.content.Context
import androidx.room.Room

class DatabaseHolder(context: Context) {
    val database: AppDatabase = Room.databaseBuilder(
        context,
        AppDatabase::class.java,
        context.packageName + ".db"
    ).also {
        // Room chains migrations by their start and end versions, not by the order they are
        // registered here. For example, a file at version 22 runs 22→23, then 23→24, and so on in
        // version order.
        it.addMigrations(LibraryUserHistoryMigration())
        it.addMigrations(CreatePopupActMigration())
        it.addMigrations(LibraryFavTimeMigration())
        it.addMigrations(AddLibraryIsGiveMigration())
        it.addMigrations(UserDedicatedPremiumMigration())
        it.addMigrations(CreateAdsConfigTable())
        it.addMigrations(AddBookColumnsMigration())
        it.addMigrations(RecreateAdsConfigTable())
        it.addMigrations(RebuildPaymentOrderTable())
        it.addMigrations(AddBookAgeClassColumnMigration())
        it.addMigrations(AddBookShelfTable())
        it.addMigrations(AddLibraryFirstChapterIdColumn())
        it.addMigrations(CreateDownloadTable())
        it.addMigrations(AddDownloadingChapterNumMigration())
        it.addMigrations(AddUserIdentityMigration())
        it.addMigrations(AddBookTotalPvMigration())
        it.addMigrations(AddBookVipLabelMigration())
        it.addMigrations(AddAdsConfigAdvertisMigration())
        it.addMigrations(AddBookVipMigration())
        it.addMigrations(AddAdsConfigLoopMigration())
        it.addMigrations(AddBookVipPreemptMigration())
        // When no registered chain reaches the current version, Room drops and recreates every
        // table instead, so stored shelves, progress and user data are lost.
        it.fallbackToDestructiveMigration()
    }.build()

}
