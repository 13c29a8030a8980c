/*
 * Each test opens its own AppDatabase through DatabaseHolder, runs its DAO calls on a worker
 * thread through withDatabase, and closes it afterwards. The tests cover several areas: schema
 * validation at version 30; round trips through book, library, the extend_book view and
 * book_shelf; bookmark replacement; which user counts as signed in; and the handover of guest
 * history. The last test builds a version 29 file from today's own sqlite_master, less one column,
 * and checks that Room migrates it without losing its book row.
 */
package com.elritix.data.database

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import entity.Book
import entity.BookInfo
import entity.BookShelfEntity
import entity.BookVert
import entity.BookmarkEntity
import entity.ExtendBook
import entity.HistoryItem
import entity.UserEntity
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The main Room database on Robolectric's real SQLite: it opens and validates, its DAOs keep what the
 * app's jobs write, and an older file migrates with its rows. The DAO interface names are scrambled,
 * so each call below is named after the SQL its implementation runs.
 */
@RunWith(RobolectricTestRunner::class)
class DatabaseTest {
    private val context get() = RuntimeEnvironment.getApplication()

    @Test
    fun opensThroughHolderAndPassesSchemaValidation() {
        // A fresh holder per test. The finally closes it even when the version check fails.
        val database = DatabaseHolder(context).database
        try {
            // Opening runs createAllTables, then onValidateSchema, which throws on any mismatch.
            assertEquals(30, database.openHelper.writableDatabase.version)
        } finally {
            database.close()
        }
    }

    @Test
    fun bookLibraryAndShelfRowsRoundTrip() = withDatabase { db ->
        db.getBookDao().insertBook(book(7))
        assertEquals(book(7), db.getBookDao().findBook(7))

        // library: a read book of user 3, then made a favourite (favorite = 1, favTime).
        val library = BookShelfEntity(7, 70, 12, 4, "Ch 70", 500L, false, true, 0L, 1, 3, "new", "#f00", 60)
        db.getLibraryDao().saveComment(library)
        // The arguments are uid 3, favTime 900 and book 7. Every other column must stay as saved,
        // which the copy below states.
        db.getLibraryDao().updateComment(3, 900L, 7)
        val favourite = library.copy(favorite = true, favTime = 900L)
        assertEquals(favourite, db.getLibraryDao().findComment(3, 7))
        // The extend_book view joins the favourite with its book for that user only.
        val joined = db.getExtendBookDao().getSourceList(3).single() as ExtendBook
        assertEquals(book(7), joined.book)
        // ExtendBook carries the library columns flat, so a BookShelfEntity is rebuilt from them
        // in constructor order to compare with the favourite.
        assertEquals(favourite, BookShelfEntity(joined.bookId, joined.chapterId, joined.chapterPosition,
            joined.indexPosition, joined.chapterTitle, joined.readTime, joined.favorite, joined.autoSubscribe,
            joined.favTime, joined.isGive, joined.uid, joined.badgeText, joined.badgeColor, joined.firstChapterId))
        assertTrue(db.getExtendBookDao().getSourceList(4).isEmpty())

        // book_shelf: the row is found by user and tId, listed for its user only, and removed.
        val shelf = shelfRow(userId = 3, bookId = 7)
        db.getBookShelfDao().saveBookmark(shelf)
        // findBookmark takes the tId as text. shelfRow puts the book id there as "7".
        assertEquals(shelf, db.getBookShelfDao().findBookmark(3, "7"))
        assertEquals(listOf(shelf), db.getBookShelfDao().getBookmarkHistory(3))
        assertTrue(db.getBookShelfDao().getBookmarkHistory(4).isEmpty())
        db.getBookShelfDao().swapBookmarks(3, 7) // delete from book_shelf where bookId=? and userId=?
        assertNull(db.getBookShelfDao().findBookmark(3, "7"))
    }

    @Test
    fun bookmarksAreListedForTheirBookAndOneSpotKeepsOneMark() = withDatabase { db ->
        val dao = db.getBookmarkDao()
        // A mark on book 7, chapter 70, position 12, for user 3. The second mark, on book 8,
        // checks that listing filters by book.
        val mark = BookmarkEntity(7, 70, 12, 4, "Ch 70", "a line", 100L, 3)
        dao.saveChapter(mark)
        dao.saveChapter(BookmarkEntity(8, 80, 1, 0, "Ch 80", "other book", 200L, 3))
        // The timeout makes a missing emission fail instead of hanging the test.
        val listed = dao.getChapterFlow(7, 3).timeout(10, TimeUnit.SECONDS).blockingFirst() as List<*>
        assertEquals(listOf(mark), listed)
        // The listed row carries an id generated on insert, above zero.
        assertTrue((listed.single() as BookmarkEntity).id > 0)

        // The same spot saved again replaces the mark (unique bookmarkIndex + INSERT OR REPLACE).
        val again = mark.copy(markDesc = "edited", createTime = 300L)
        dao.saveChapter(again)
        assertEquals(listOf(again), dao.getChapters(70, 7, 3)) // chapterId, bookId, userId

        // Deleting by position takes exactly that mark.
        dao.updateChapter(12, 70, 7, 3) // chapterPosition, chapterId, bookId, userId
        assertTrue(dao.getChapters(70, 7, 3).isEmpty())
        // The mark on book 8 is untouched by the delete on book 7.
        assertEquals(1, dao.getChapters(80, 8, 3).size)
    }

    @Test
    fun signedInUserIsTheLastSavedAndTakesUpdates() = withDatabase { db ->
        val dao = db.getUserDao()
        // The times deliberately point the other way: user 1's lastLoginTime, 200, is later than
        // user 2's, 100.
        val earlier = user(uid = 1, token = "t-1", lastLoginTime = 200L)
        val current = user(uid = 2, token = "t-2", lastLoginTime = 100L)
        dao.saveProgress(earlier)
        // Saving clears every other token first, so the new user wins despite an older login time.
        dao.saveProgress(current)
        assertEquals(current, dao.getProgress())
        // Changes coin, premium and vipState. updateProgress must write them, and getProgress must
        // still return this user.
        val updated = current.copy(coin = 55, premium = 66, vipState = false)
        dao.updateProgress(updated)
        assertEquals(updated, dao.getProgress())
    }

    @Test
    fun readingHistoryOfAGuestPassesToTheUser() = withDatabase { db ->
        val dao = db.getHistoryOpDao()
        // Both rows are a guest's, so removeHistory(3) below hands them to user 3. Their null ids
        // are generated on insert.
        dao.addHistory(HistoryItem(null, 0, 7, 70, 30))
        dao.addHistory(HistoryItem(null, 0, 8, 80, 40))
        dao.removeHistory(3) // update history_op set uid=? where uid<=0
        val history = dao.getHistory(3)
        // Newest first: book 8 was added second and is listed first. The next line checks that the
        // ids agree with that order.
        assertEquals(listOf(8 to 80, 7 to 70), history.map { it.bookId to it.chapterId })
        assertTrue(history[0].id!! > history[1].id!!)
        // No guest rows are left after the handover.
        assertTrue(dao.getHistory(0).isEmpty())
        dao.clearHistory(3)
        assertTrue(dao.getHistory(3).isEmpty())
    }

    @Test
    fun version29FileMigratesAndKeepsItsBooks() {
        // The file is rebuilt under this name, and withDatabase below expects DatabaseHolder to
        // open it.
        val name = context.packageName + ".db"
        // The version 29 schema is today's less the one column that AddBookVipPreemptMigration adds.
        val current = DatabaseHolder(context).database
        // Reads the CREATE statement of every table, index and view from sqlite_master, skipping
        // Room's and Android's bookkeeping tables and SQLite's internal ones. The statements are
        // then replayed into the old file.
        val schema = current.openHelper.writableDatabase.query("select name, sql from sqlite_master " +
            "where sql is not null and name not in ('room_master_table', 'android_metadata') " +
            "and name not like 'sqlite_%'").use { c ->
            generateSequence { if (c.moveToNext()) c.getString(0) to c.getString(1) else null }.toList()
        }
        // The current file is closed and deleted so the old one can be built in its place with
        // plain SQLite.
        current.close()
        context.deleteDatabase(name)
        SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath(name), null).use { old ->
            for ((table, sql) in schema) {
                // Only the book table's statement loses the isVipPreempt column. The assertion
                // shows the replace matched, so a change to that column's SQL fails here instead
                // of leaving a version 29 file that already has it.
                val v29 = if (table == "book") sql.replace(", `isVipPreempt` INTEGER NOT NULL", "") else sql
                if (table == "book") assertNotEquals(sql, v29)
                old.execSQL(v29)
            }
            val row = ContentValues()
            old.rawQuery("pragma table_info(book)", null).use { c ->
                while (c.moveToNext()) {
                    if (c.getString(2) == "TEXT") row.put(c.getString(1), "") else row.put(c.getString(1), 0)
                }
            }
            row.put("bookId", 7)
            row.put("name", "Old Book")
            old.insertOrThrow("book", null, row)
            // user_version 29 is what makes Room see an older file and run its 29 -> 30 step on
            // the next open.
            old.version = 29
        }

        withDatabase { db ->
            // Without the 29 -> 30 step Room would drop and recreate the tables, losing the book.
            val migrated = db.getBookDao().findBook(7)
            assertEquals("Old Book", migrated?.name)
            // The old row reads 0 in the column the migration added.
            assertEquals(0, migrated!!.isVipPreempt)
            assertEquals(30, db.openHelper.writableDatabase.version)
        }
    }

    /** Room refuses queries on the main thread, which is the test's thread under Robolectric. */
    private fun withDatabase(block: (AppDatabase) -> Unit) {
        // A new database per call, closed in finally.
        val database = DatabaseHolder(context).database
        val worker = Executors.newSingleThreadExecutor()
        try {
            worker.submit { block(database) }.get()
        } catch (e: ExecutionException) {
            // Unwraps ExecutionException, so a failed assertion inside block surfaces as the
            // AssertionError itself.
            throw e.cause!!
        } finally {
            // Shutting down the worker and closing the database happen even when block fails, so
            // no connection stays open into the next test.
            worker.shutdown()
            database.close()
        }
    }

    /**
     * Fields are filled with non-empty, mostly non-zero values, and the id feeds the name and the
     * cover. A dropped or swapped column therefore shows up in the equality checks.
     */
    private fun book(id: Int) = Book(id, "Book $id", 120, "Author", 9, BookVert("v$id.jpg"), "caption",
        "short", "Fiction", "Fantasy", 118, "Ch 118", 1000L, 5, 6, 1, "label", "tags", 90000, 2, true, 2000L,
        1500L, "eval", false, 4.5f, "hot", 1700L, "copyright", 3, "18+", "link", "12k", 4, 10, 8)

    /**
     * The book id appears twice: as the number and as the text "$bookId" that findBookmark matches
     * as tId.
     */
    private fun shelfRow(userId: Int, bookId: Int) = BookInfo(userId, 2, 1, 2000L, 120, 118, "Ch 118", 1,
        bookId, "Book $bookId", "Fantasy", BookVert("v$bookId.jpg"), "new", "#f00", "$bookId", "", 5f, 6f, 0,
        1700L, true)

    /**
     * Only uid, token and lastLoginTime vary. The uid also shapes the nick and the email, so two
     * users differ in more than their id.
     */
    private fun user(uid: Int, token: String, lastLoginTime: Long) = UserEntity(uid, "nick$uid", "a.png",
        "555", "u$uid@x.com", 1, 10L, 2, 20L, 30L, 40, 50, 60, true, true, 3, token, lastLoginTime, 7, 2)
}
