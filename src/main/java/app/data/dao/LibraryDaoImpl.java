/*
 * Reads and writes rows of the library table through one RoomDatabase. saveComment inserts or
 * replaces a whole BookShelfEntity, and findComment reads back a single row by bookId and uid. The
 * other methods run fixed UPDATE or DELETE statements. Each of those checks the transaction state,
 * acquires its shared compiled statement, binds the parameters and runs it inside a transaction.
 * It then ends the transaction and releases the statement in finally. findComment binds a pooled
 * RoomSQLiteQuery, maps the first cursor row by column name, and closes the cursor and releases
 * the query in finally.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.room.util.CursorUtil;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.RoomSQLiteQuery;

import entity.BookShelfEntity;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class LibraryDaoImpl implements CommentStore {
    public final RoomDatabase database;
    /**
     * Each statement field wraps one SQL string and hands out a compiled statement through
     * acquire(). Whatever a method acquires it must release(), or later acquire() calls compile a
     * fresh copy instead of reusing this one.
     */
    public final LibraryDeleteGuestStatement deleteGuestStatement;
    public final LibraryInsertionAdapter insertionAdapter;
    public final LibraryReassignUidStatement reassignUidStatement;
    public final LibraryResetChapterStatement resetChapterStatement;
    public final LibrarySetAutoSubscribeStatement setAutoSubscribeStatement;
    public final LibrarySetFavoriteStatement setFavoriteStatement;
    public final LibrarySetFirstChapterStatement setFirstChapterStatement;

    public LibraryDaoImpl(RoomDatabase __db) {
        this.database = __db;
        this.insertionAdapter = new LibraryInsertionAdapter(__db);
        this.resetChapterStatement = new LibraryResetChapterStatement(__db);
        this.setFavoriteStatement = new LibrarySetFavoriteStatement(__db);
        // Created but not kept; no method uses it.
        new LibraryUnsetFavoriteStatement(__db);
        this.setAutoSubscribeStatement = new LibrarySetAutoSubscribeStatement(__db);
        this.reassignUidStatement = new LibraryReassignUidStatement(__db);
        this.deleteGuestStatement = new LibraryDeleteGuestStatement(__db);
        this.setFirstChapterStatement = new LibrarySetFirstChapterStatement(__db);
    }

    @Override
    public final void saveComment(BookShelfEntity entity) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // If insert throws, setTransactionSuccessful is skipped and endTransaction rolls the
            // write back. A row clashing on a unique key is replaced, per the adapter's INSERT OR
            // REPLACE.
            this.insertionAdapter.insert(entity);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Marks one row as favorite and stamps favTime. The argument order (uid, favTime, bookId)
     * differs from the SQL order, so favTime binds ?1, bookId ?2 and uid ?3. Example:
     * updateComment(7, 1000, 42) sets favorite=1 and favTime=1000 where bookId=42 and uid=7. If no
     * row matches, nothing changes and no error is raised.
     */
    @Override
    public final void updateComment(int uid, long favTime, int bookId) {
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = this.setFavoriteStatement.acquire();
        statement.bindLong(1, favTime);
        statement.bindLong(2, (long) bookId);
        statement.bindLong(3, (long) uid);
        this.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            // Release runs in finally, so the shared statement goes back for reuse even when the
            // update throws.
            this.setFavoriteStatement.release(statement);
        }
    }

    /**
     * Stores the boolean as 1 or 0. Example: setCommentLiked(5, 42, true) binds 1, 42, 5 and sets
     * autoSubscribe=1 on the row with bookId 42 and uid 5.
     */
    @Override
    public final void setCommentLiked(int uid, int bookId, boolean autoSubscribe) {
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = this.setAutoSubscribeStatement.acquire();
        statement.bindLong(1, (long) (autoSubscribe ? 1 : 0));
        statement.bindLong(2, (long) bookId);
        statement.bindLong(3, (long) uid);
        this.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.setAutoSubscribeStatement.release(statement);
        }
    }

    /**
     * Writes firstChapterId on every row with this bookId, whatever its uid, because the statement
     * filters on bookId alone.
     */
    @Override
    public final void setCommentState(int firstChapterId, int bookId) {
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = this.setFirstChapterStatement.acquire();
        statement.bindLong(1, (long) firstChapterId);
        statement.bindLong(2, (long) bookId);
        this.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.setFirstChapterStatement.release(statement);
        }
    }

    /**
     * Returns the row for this bookId and uid, or null when none matches. bookId binds ?1 and
     * uidValue ?2, the reverse of the argument order.
     */
    @Override
    public final BookShelfEntity findComment(int uidValue, int bookId) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from library where bookId=? and uid=?", 2);
        query.bindLong(1, (long) bookId);
        query.bindLong(2, (long) uidValue);
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = androidx.room.util.DBUtil.query(this.database, query, false, null);
        try {
            // Columns are found by name, so the mapping does not depend on their order in the
            // table. A missing column makes getColumnIndexOrThrow throw.
            int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(cursor, "bookId");
            int _cursorIndexOfChapterId = CursorUtil.getColumnIndexOrThrow(cursor, "chapterId");
            int _cursorIndexOfChapterPosition = CursorUtil.getColumnIndexOrThrow(cursor, "chapterPosition");
            int _cursorIndexOfIndexPosition = CursorUtil.getColumnIndexOrThrow(cursor, "indexPosition");
            int _cursorIndexOfChapterTitle = CursorUtil.getColumnIndexOrThrow(cursor, "chapterTitle");
            int _cursorIndexOfReadTime = CursorUtil.getColumnIndexOrThrow(cursor, "readTime");
            int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(cursor, "favorite");
            int _cursorIndexOfAutoSubscribe = CursorUtil.getColumnIndexOrThrow(cursor, "autoSubscribe");
            int _cursorIndexOfFavTime = CursorUtil.getColumnIndexOrThrow(cursor, "favTime");
            int _cursorIndexOfIsGive = CursorUtil.getColumnIndexOrThrow(cursor, "isGive");
            int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(cursor, "uid");
            int _cursorIndexOfBadgeText = CursorUtil.getColumnIndexOrThrow(cursor, "badgeText");
            int _cursorIndexOfBadgeColor = CursorUtil.getColumnIndexOrThrow(cursor, "badgeColor");
            int _cursorIndexOfFirstChapterId = CursorUtil.getColumnIndexOrThrow(cursor, "firstChapterId");
            // moveToFirst is false on an empty result, which leads to the null return. If several
            // rows match, only the first is mapped.
            if (cursor.moveToFirst()) {
                // favorite and autoSubscribe are stored as integers and read as true for any
                // nonzero value. The three text columns turn SQL NULL into Java null instead of
                // calling getString.
                BookShelfEntity entity = new BookShelfEntity(cursor.getInt(_cursorIndexOfBookId), cursor.getInt(_cursorIndexOfChapterId), cursor.getInt(_cursorIndexOfChapterPosition), cursor.getInt(_cursorIndexOfIndexPosition), cursor.isNull(_cursorIndexOfChapterTitle) ? null : cursor.getString(_cursorIndexOfChapterTitle), cursor.getLong(_cursorIndexOfReadTime), cursor.getInt(_cursorIndexOfFavorite) != 0, cursor.getInt(_cursorIndexOfAutoSubscribe) != 0, cursor.getLong(_cursorIndexOfFavTime), cursor.getInt(_cursorIndexOfIsGive), cursor.getInt(_cursorIndexOfUid), cursor.isNull(_cursorIndexOfBadgeText) ? null : cursor.getString(_cursorIndexOfBadgeText), cursor.isNull(_cursorIndexOfBadgeColor) ? null : cursor.getString(_cursorIndexOfBadgeColor), cursor.getInt(_cursorIndexOfFirstChapterId));
                return entity;
            }
            return null;
        } finally {
            cursor.close();
            query.release();
        }
    }

    /**
     * Clears one user's reading position in one book. chapterId, chapterPosition and indexPosition
     * become 0, and chapterTitle becomes an empty string rather than NULL.
     */
    @Override
    public final void getCommentCount(int uid, int bookId) {
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = this.resetChapterStatement.acquire();
        statement.bindLong(1, (long) bookId);
        statement.bindLong(2, (long) uid);
        this.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.resetChapterStatement.release(statement);
        }
    }

    /**
     * Moves every row with uid<=0 to the given uid. OR IGNORE skips any row whose change would
     * break a constraint, leaving it with uid<=0, and clearComments deletes such rows if called
     * afterwards.
     */
    @Override
    public final void removeComment(int uid) {
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = this.reassignUidStatement.acquire();
        statement.bindLong(1, (long) uid);
        this.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.reassignUidStatement.release(statement);
        }
    }

    /**
     * Deletes every row with uid<=0. Nothing is bound.
     */
    @Override
    public final void clearComments() {
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = this.deleteGuestStatement.acquire();
        this.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.deleteGuestStatement.release(statement);
        }
    }
}
