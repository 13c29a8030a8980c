/*
 * Migrates schema 19 to 20 in one migrate call. It adds columns to ads_config, book and user,
 * creates the book_shelf table and an extend_book_shelf view that joins it to library, then copies
 * the favorited extend_book rows for uid 0 into book_shelf. The copy reads a cursor ordered by
 * most recent read and writes one row per cursor row. It derives the sort values from the cursor
 * position, so the first row gets the highest order. The copy needs book_shelf to exist, so the
 * table must be created first.
 */
package com.elritix.data.database

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class AddBookShelfTable : Migration(19, 20) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER table ads_config add column `totalNum` INTEGER NOT NULL default 0")
        database.execSQL("ALTER table book add column `authorHomeLink` TEXT NOT NULL default ''")
        database.execSQL("ALTER table user add column `followAuthorNumber` INTEGER NOT NULL DEFAULT 0")
        database.execSQL("ALTER table ads_config add column `versionId` INTEGER NOT NULL default 0")
        database.execSQL("ALTER table ads_config add column `pageId` INTEGER NOT NULL default 0")
        // The primary key spans tId, bookId, folderName and userId, so one book may appear once
        // per folder per user. vert is the only nullable column.
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `book_shelf` (`userId` INTEGER NOT NULL, `sectionId` INTEGER NOT NULL," +
                    " `bookStatus` INTEGER NOT NULL, `bookUpdate` INTEGER NOT NULL, `bookChapters` INTEGER NOT NULL," +
                    "`lastChapterId` INTEGER NOT NULL, `lastChapterTitle` TEXT NOT NULL, `isGive` INTEGER NOT NULL," +
                    " `bookId` INTEGER NOT NULL, `bookName` TEXT NOT NULL, `subClassName` TEXT NOT NULL, `vert` TEXT, `badgeText` TEXT NOT NULL," +
                    " `badgeColor` TEXT NOT NULL, `tId` TEXT NOT NULL, `folderName` TEXT NOT NULL, " +
                    "`orderFile` REAL NOT NULL, `order` REAL NOT NULL, `top` INTEGER NOT NULL, " +
                    "`createTime` INTEGER NOT NULL, `bookUpdateState` INTEGER NOT NULL, " +
                    "PRIMARY KEY(`tId`,`bookId`,`folderName`,`userId`))"
        )
        // The left outer join keeps every shelf row even when library has no row with the same
        // bookId and uid; the library columns are then null.
        database.execSQL(
            "CREATE VIEW `extend_book_shelf` AS " +
                    "select * from book_shelf left outer join library on book_shelf.bookId = library.bookId and book_shelf.userId = library.uid"
        )
        // Only rows with favorite = 1 and uid 0 are copied. readTime desc, then favTime desc,
        // decides their shelf order.
        val query =
            database.query("select * from extend_book where favorite = 1 and uid = 0 order by readTime desc, favTime desc")
        // On an empty result the loop is skipped and only the cursor is closed.
        if (query.count > 0) {
            while (query.moveToNext()) {
                val values = ContentValues().apply {
                    // The columns are renamed on the way: uid becomes userId, status becomes
                    // bookStatus, bookUpdateTime becomes bookUpdate, chapterCount becomes
                    // bookChapters, name becomes bookName and subcategory becomes subClassName.
                    put("userId", query.getInt(query.getColumnIndex("uid")))
                    put("sectionId", query.getInt(query.getColumnIndex("sectionId")))
                    put("bookStatus", query.getInt(query.getColumnIndex("status")))
                    put("bookUpdate", query.getLong(query.getColumnIndex("bookUpdateTime")))
                    put("bookChapters", query.getInt(query.getColumnIndex("chapterCount")))
                    put("lastChapterId", query.getInt(query.getColumnIndex("lastChapterId")))
                    put("lastChapterTitle", query.getString(query.getColumnIndex("lastChapterTitle")))
                    put("isGive", query.getInt(query.getColumnIndex("isGive")))
                    val i = query.getInt(query.getColumnIndex("bookId"))
                    put("bookId", i)
                    put("bookName", query.getString(query.getColumnIndex("name")))
                    put("subClassName", query.getString(query.getColumnIndex("subcategory")))
                    put("vert", query.getString(query.getColumnIndex("vert")))
                    put("badgeText", query.getString(query.getColumnIndex("badgeText")))
                    put("badgeColor", query.getString(query.getColumnIndex("badgeColor")))
                    // tId repeats the bookId as text and folderName stays empty, which fills the
                    // remaining primary key columns.
                    put("tId", i.toString())
                    put("folderName", "")
                    // The sort value is count minus position. With 3 rows, positions 0, 1 and 2
                    // give 3.0, 2.0 and 1.0, so the most recently read book gets the largest
                    // value.
                    put("orderFile", (query.count - query.position).toFloat())
                    // The key is quoted because order is an SQL keyword. orderFile and order start
                    // with the same value.
                    put("'order'", (query.count - query.position).toFloat())
                    put("top", 0)
                    // The shelf entry's createTime is taken from the book's favTime.
                    put("createTime", query.getLong(query.getColumnIndex("favTime")))
                    put("bookUpdateState", query.getInt(query.getColumnIndex("bookUpdateState")))
                }
                // Each cursor row becomes one book_shelf row.
                database.insert("book_shelf", SQLiteDatabase.CONFLICT_NONE, values)
            }
        }
        // Closes the cursor once all rows are copied.
        query.close()
    }
}
