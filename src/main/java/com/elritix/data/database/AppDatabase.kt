/*
 * Declares the Room schema: sixteen entity tables, two views and schema version 30, with one
 * abstract getter per DAO that Room implements at build time. Changing any entity or view changes
 * the schema, which Room checks when the database opens; the version must then rise, and the
 * builder must hold a migration from 30 or a destructive fallback, or opening throws.
 */
package com.elritix.data.database

import androidx.room.Database
import androidx.room.RoomDatabase
import app.data.dao.AdsShowDao
import app.data.dao.BookRecordMerger
import app.data.dao.BookmarkStore
import app.data.dao.ChapterFlowSource
import app.data.dao.ChapterStore
import app.data.dao.CommentStore
import app.data.dao.DownloadStore
import app.data.dao.FlowSourceStore
import app.data.dao.HistoryStore
import app.data.dao.LocalKeyValueStore
import app.data.dao.ReadProgressStore
import app.data.dao.ReadRecordStore
import app.data.dao.SearchStore
import app.data.dao.SettingsStore
import app.data.dao.ShelfStore
import app.data.dao.TaskStore
import com.elritix.data.database.entity.UserActionDialogTimeEntity
import commententity.CommentLike
import entity.AdsConfig
import entity.Book
import entity.BookInfo
import entity.BookShelfEntity
import entity.BookShelfItem
import entity.BookmarkEntity
import entity.ChapterRecord
import entity.DownloadRecord
import entity.ExtendBook
import entity.HistoryItem
import entity.HistoryOp
import entity.OfflineItem
import entity.PaymentOrderEntity
import entity.PopupActEntity
import entity.ShelfItem
import entity.UserEntity

/**
 * The app's main Room database, `<package>.db`. AppDatabase_Impl is its generated implementation,
 * which Room finds by name.
 */
@Database(
    entities = [UserEntity::class, Book::class, BookShelfEntity::class, CommentLike::class, HistoryOp::class,
        HistoryItem::class, ChapterRecord::class, OfflineItem::class, ShelfItem::class, PaymentOrderEntity::class,
        PopupActEntity::class, BookmarkEntity::class, AdsConfig::class, BookInfo::class, DownloadRecord::class,
        UserActionDialogTimeEntity::class],
    views = [ExtendBook::class, BookShelfItem::class],
    version = 30
)
/**
 * ExtendBook and BookShelfItem are views, so their rows come from queries over the entity tables
 * and follow those tables; they can be read but not written.
 */
abstract class AppDatabase : RoomDatabase() {
    /** Accounts of the `user` table, the one with a token being signed in. */
    abstract fun getUserDao(): ReadProgressStore

    /**
     * Room's implementation hands out one cached DAO instance per getter, and every DAO runs on
     * this database's connections and transactions.
     */
    abstract fun getLibraryDao(): CommentStore

    abstract fun getBookDao(): BookRecordMerger

    abstract fun getShelfOpDao(): SearchStore

    abstract fun getHistoryOpDao(): HistoryStore

    abstract fun getExtendBookDao(): FlowSourceStore

    abstract fun getReadingStatisticDao(): SettingsStore

    abstract fun getSubscribeDao(): ShelfStore

    abstract fun getPaymentOrderDao(): LocalKeyValueStore

    abstract fun getExtendBookShelfDao(): ChapterFlowSource

    abstract fun getPopupActDao(): DownloadStore

    abstract fun getBookmarkDao(): ChapterStore

    abstract fun getAdsConfigDao(): ReadRecordStore

    abstract fun getBookShelfDao(): BookmarkStore

    abstract fun getDownloadDao(): TaskStore

    /** When each user-action dialog was last shown (`user_action_show_time`). */
    abstract fun showTimeDao(): AdsShowDao
}
