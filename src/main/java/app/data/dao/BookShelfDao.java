/*
 * Reads and writes rows of the book_shelf table through Room, treating rows in two groups by
 * bookId: rows with bookId > 0 are matched by tId, rows with bookId <= 0 by folderName. Rows with
 * userId <= 0 form a further group that deleteBookmark can hand to a given userId and
 * clearBookmarks can delete. Each write acquires a shared statement built in the constructor,
 * binds values in the order of the query's ? marks, runs it in its own transaction and releases
 * the statement in a finally block. Each read acquires a pooled RoomSQLiteQuery, maps cursor rows
 * column by column into BookInfo objects, then closes the cursor and releases the query. Rows
 * whose top is 2 or more are kept by every delete and by the userId reassignment, and
 * getBookmarkTitle reads its folder name from a row with top == 2.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.room.util.CursorUtil;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;

import entity.BookInfo;
import entity.BookVert;

import java.util.ArrayList;

public final class BookShelfDao implements BookmarkStore {
    /**
     * Database every statement and query here runs against; it is also the target of the
     * transaction calls and of the suspending-transaction check at the start of each method.
     */
    public final RoomDatabase __db;
    /**
     * Used only by saveBookmark, which wraps its insert in a transaction.
     */
    public final BookShelfInsertionAdapter insertionAdapter;
    /**
     * Used by swapBookmarks; bound as bookId then userId.
     */
    public final DeleteBookStatement deleteBookStatement;
    /**
     * Used by setBookmarkName; bound as folderName then userId.
     */
    public final DeleteFolderStatement deleteFolderStatement;
    /**
     * Used by renameBookmark; bound as new name, old name, userId.
     */
    public final RenameFolderStatement renameFolderStatement;
    /**
     * Used by insertBookmarkNote to set `order` on bookId > 0 rows.
     */
    public final UpdateBookOrderStatement updateBookOrderStatement;
    /**
     * Used by updateBookmark to set `order` on bookId <= 0 rows.
     */
    public final UpdateFolderOrderStatement updateFolderOrderStatement;
    /**
     * Used by replaceBookmark to set orderFile on bookId > 0 rows.
     */
    public final UpdateOrderFileByTidStatement updateOrderFileByTidStatement;
    /**
     * Used by updateBookmarkPosition; filters on bookId alone.
     */
    public final UpdateBookPositionStatement updateBookPositionStatement;
    /**
     * Used by setBookmarkFlag; clears bookUpdateState for one bookId and userId pair.
     */
    public final ClearBookUpdateStateStatement updateBookUpdateStateStatement;
    /**
     * Used by insertBookmark; writes folderName and `order` together.
     */
    public final UpdateFolderAndOrderStatement updateFolderAndOrderStatement;
    /**
     * Used by deleteBookmark; its single parameter is the userId written, not a filter.
     */
    public final UpdateUnownedUserIdStatement updateUnownedUserIdStatement;
    /**
     * Used by clearBookmarks; takes no parameters.
     */
    public final DeleteUnownedStatement deleteUnownedStatement;

    /**
     * Creates every shared statement once per DAO. Constructing a SharedSQLiteStatement compiles
     * nothing: the SQL is compiled on the first acquire, and that compiled form is reused after
     * each release.
     */
    public BookShelfDao(final RoomDatabase __db) {
        this.__db = __db;
        this.insertionAdapter = new BookShelfInsertionAdapter(__db);
        // Statements created here without a field are not used by any method of this DAO.
        new SetTopOrderFileStatement(__db);
        new SetTopOrderStatement(__db);
        new ClearTopOrderFileStatement(__db);
        new ClearTopOrderStatement(__db);
        this.deleteBookStatement = new DeleteBookStatement(__db);
        this.deleteFolderStatement = new DeleteFolderStatement(__db);
        new AdoptUnownedFolderStatement(__db);
        this.updateBookUpdateStateStatement = new ClearBookUpdateStateStatement(__db);
        this.updateUnownedUserIdStatement = new UpdateUnownedUserIdStatement(__db);
        this.deleteUnownedStatement = new DeleteUnownedStatement(__db);
        this.updateBookPositionStatement = new UpdateBookPositionStatement(__db);
        this.updateOrderFileByTidStatement = new UpdateOrderFileByTidStatement(__db);
        this.updateFolderOrderStatement = new UpdateFolderOrderStatement(__db);
        this.updateBookOrderStatement = new UpdateBookOrderStatement(__db);
        this.updateFolderAndOrderStatement = new UpdateFolderAndOrderStatement(__db);
        new UpdateFolderTidStatement(__db);
        this.renameFolderStatement = new RenameFolderStatement(__db);
        new ClearUserBookUpdateStateStatement(__db);
    }

    /**
     * Deletes the row for bookId under userId unless its top is 2 or more. For example, called
     * with userId 3 and bookId 42, a row (userId 3, bookId 42, top 1) is deleted and a row (userId
     * 3, bookId 42, top 2) stays.
     */
    @Override
    public void swapBookmarks(int userId, int bookId) {
        // Room check that rejects this blocking call when it is made from a coroutine context
        // inherited from a suspending transaction; every method here runs it before touching the
        // database.
        this.__db.assertNotSuspendingTransaction();
        // acquire hands out the shared compiled statement, or a new one if another caller holds
        // it. It must be released, which the finally block below does.
        final androidx.sqlite.db.SupportSQLiteStatement statement = this.deleteBookStatement.acquire();
        // Binding follows the ? order of "bookId=? and userId=?", not this method's parameter
        // order, so bookId goes to index 1.
        statement.bindLong(1, (long) bookId);
        statement.bindLong(2, (long) userId);
        // The transaction wraps a single statement. If executeUpdateDelete throws,
        // setTransactionSuccessful is skipped and endTransaction rolls the change back. The
        // affected-row count it returns is discarded.
        this.__db.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            // Release sits in the finally block so that a failed update still returns the
            // statement for the next acquire.
            this.deleteBookStatement.release(statement);
        }
    }

    /**
     * Moves every row with userId <= 0, bookId <= 0 and top below 2 to userId in one statement.
     * With OR IGNORE, a row whose new userId would break a uniqueness constraint stays as it was
     * instead of failing the whole update. Example: given rows (userId 0, bookId 0, top 0) and
     * (userId -1, bookId -3, top 2), a call with 7 changes only the first row to userId 7.
     */
    @Override
    public void deleteBookmark(int userId) {
        this.__db.assertNotSuspendingTransaction();
        final androidx.sqlite.db.SupportSQLiteStatement statement = this.updateUnownedUserIdStatement.acquire();
        // The only bound value is the new userId written to the matched rows; the filter itself
        // has no parameters.
        statement.bindLong(1, (long) userId);
        this.__db.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.updateUnownedUserIdStatement.release(statement);
        }
    }

    /**
     * Deletes every row with userId <= 0 and top below 2, of both bookId groups. A row with userId
     * 0 and top 2 survives, and so does any row with a positive userId.
     */
    @Override
    public void clearBookmarks() {
        this.__db.assertNotSuspendingTransaction();
        // No parameters to bind, so the statement goes straight into the transaction.
        final androidx.sqlite.db.SupportSQLiteStatement statement = this.deleteUnownedStatement.acquire();
        this.__db.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.deleteUnownedStatement.release(statement);
        }
    }

    /**
     * Sets orderFile on the bookId > 0 rows with this tId for userId; folderName and `order` are
     * untouched.
     */
    @Override
    public void replaceBookmark(float orderFile, String tId, int userId) {
        this.__db.assertNotSuspendingTransaction();
        final androidx.sqlite.db.SupportSQLiteStatement statement = this.updateOrderFileByTidStatement.acquire();
        // bindDouble widens the float exactly; for example, 2.5f is stored as 2.5.
        statement.bindDouble(1, orderFile);
        // A null tId binds SQL NULL, and since tId = NULL is never true in SQL, the update then
        // changes no rows. The same holds for every other null filter bound in this class.
        if (tId == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, tId);
        }
        statement.bindLong(3, (long) userId);
        this.__db.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.updateOrderFileByTidStatement.release(statement);
        }
    }

    /**
     * Sets `order` on the bookId <= 0 rows that match both tId and folderName for userId. A row
     * with the right tId but another folderName is left alone.
     */
    @Override
    public void updateBookmark(float order, int userId, String tId, String folderName) {
        this.__db.assertNotSuspendingTransaction();
        final androidx.sqlite.db.SupportSQLiteStatement statement = this.updateFolderOrderStatement.acquire();
        statement.bindDouble(1, order);
        if (tId == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, tId);
        }
        // folderName is the third ? in the SQL, after tId, even though it is the last string
        // argument of this method.
        if (folderName == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, folderName);
        }
        // userId binds last because it is the last filter in the WHERE clause, although it is the
        // second argument.
        statement.bindLong(4, (long) userId);
        this.__db.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.updateFolderOrderStatement.release(statement);
        }
    }

    /**
     * Sets `order` on the bookId > 0 rows with tId for userId, leaving orderFile and folderName
     * unchanged; the counterpart for bookId <= 0 rows is updateBookmark.
     */
    @Override
    public void insertBookmarkNote(float order, String tId, int userId) {
        this.__db.assertNotSuspendingTransaction();
        final androidx.sqlite.db.SupportSQLiteStatement statement = this.updateBookOrderStatement.acquire();
        statement.bindDouble(1, order);
        if (tId == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, tId);
        }
        statement.bindLong(3, (long) userId);
        this.__db.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.updateBookOrderStatement.release(statement);
        }
    }

    /**
     * Rewrites userId, `order` and orderFile on every row with this bookId, whatever its current
     * userId or top value. For example, called with (5, 3.0f, 2.0f, 42), a row with bookId 42 and
     * userId 0 becomes userId 5, order 3.0 and orderFile 2.0. There is no OR IGNORE here, so if
     * the change breaks a constraint, executeUpdateDelete throws and the transaction rolls back.
     */
    @Override
    public void updateBookmarkPosition(int userId, float order, float orderFile, int bookId) {
        this.__db.assertNotSuspendingTransaction();
        final androidx.sqlite.db.SupportSQLiteStatement statement = this.updateBookPositionStatement.acquire();
        // userId binds first because it is the first column in the SET list; bookId, the only
        // filter, binds fourth.
        statement.bindLong(1, (long) userId);
        statement.bindDouble(2, order);
        statement.bindDouble(3, orderFile);
        statement.bindLong(4, (long) bookId);
        this.__db.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.updateBookPositionStatement.release(statement);
        }
    }

    /**
     * Moves the bookId > 0 rows with tId for userId into folderName and sets their `order` in the
     * same statement.
     */
    @Override
    public void insertBookmark(float order, int userId, String folderName, String tId) {
        this.__db.assertNotSuspendingTransaction();
        final androidx.sqlite.db.SupportSQLiteStatement statement = this.updateFolderAndOrderStatement.acquire();
        // folderName is bound with no null branch, unlike tId below, so callers must pass a
        // non-null name.
        statement.bindString(1, folderName);
        statement.bindDouble(2, order);
        if (tId == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, tId);
        }
        statement.bindLong(4, (long) userId);
        this.__db.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.updateFolderAndOrderStatement.release(statement);
        }
    }

    /**
     * Replaces oldFolderName with newFolderName on every row of userId, in both bookId groups and
     * with any top value. For example, renaming "A" to "B" also moves the bookId > 0 rows whose
     * folderName was "A".
     */
    @Override
    public void renameBookmark(int userId, String newFolderName, String oldFolderName) {
        this.__db.assertNotSuspendingTransaction();
        final androidx.sqlite.db.SupportSQLiteStatement statement = this.renameFolderStatement.acquire();
        // Both names are bound with no null branch, so neither may be null; the new name binds
        // first because it appears in the SET clause before the filter.
        statement.bindString(1, newFolderName);
        statement.bindString(2, oldFolderName);
        statement.bindLong(3, (long) userId);
        this.__db.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.renameFolderStatement.release(statement);
        }
    }

    /**
     * Deletes the bookId <= 0 rows named folderName for userId whose top is below 2. Rows with
     * bookId > 0 that carry the same folderName are not touched, and a null folderName deletes
     * nothing.
     */
    @Override
    public void setBookmarkName(int userId, String folderName) {
        this.__db.assertNotSuspendingTransaction();
        final androidx.sqlite.db.SupportSQLiteStatement statement = this.deleteFolderStatement.acquire();
        if (folderName == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, folderName);
        }
        statement.bindLong(2, (long) userId);
        this.__db.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.deleteFolderStatement.release(statement);
        }
    }

    /**
     * Resets bookUpdateState to 0 on the row matching bookId and userId, bound in that order. A
     * later read of that row then sees bookUpdateState as false.
     */
    @Override
    public void setBookmarkFlag(int bookId, int userId) {
        this.__db.assertNotSuspendingTransaction();
        final androidx.sqlite.db.SupportSQLiteStatement statement = this.updateBookUpdateStateStatement.acquire();
        long bookIdLong = (long) bookId;
        statement.bindLong(1, bookIdLong);
        statement.bindLong(2, (long) userId);
        this.__db.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.updateBookUpdateStateStatement.release(statement);
        }
    }

    /**
     * Inserts one BookInfo through the insertion adapter, replacing any row it clashes with on a
     * unique or primary key.
     */
    @Override
    public void saveBookmark(final BookInfo bookInfo) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // insert acquires, binds, executes and releases the adapter's own statement, so no
            // acquire or release appears here; the transaction only makes a failure roll back.
            this.insertionAdapter.insert(bookInfo);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    /**
     * Returns the first bookId > 0 row of userId with tId, or null if there is none. The query has
     * no order by, so if several rows match, SQLite decides which one comes first.
     */
    @Override
    public BookInfo findBookmark(int userId, String tId) {
        BookInfo bookInfo;
        BookVert bookVert;
        String lastChapterTitle;
        String folderName;
        boolean bookUpdateState;
        // The 2 is the number of ? marks in the SQL and sizes the pooled query's binding slots; it
        // must change if the SQL gains or loses a parameter.
        androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire("select * from book_shelf where userId=? and tId = ? and bookId > 0", 2);
        query.bindLong(1, (long) userId);
        if (tId == null) {
            query.bindNull(2);
        } else {
            query.bindString(2, tId);
        }
        this.__db.assertNotSuspendingTransaction();
        // Runs the query with no cancellation signal. The finally block closes the cursor and
        // releases the pooled query even if mapping throws.
        final Cursor cursor = androidx.room.util.DBUtil.query(this.__db, query, false, null);
        try {
            // Indexes are looked up by column name once, before any row is read, so a different
            // column order in book_shelf does not shift them; a missing column throws here.
            int userIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
            int sectionIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "sectionId");
            int bookStatusColumn = CursorUtil.getColumnIndexOrThrow(cursor, "bookStatus");
            int bookUpdateColumn = CursorUtil.getColumnIndexOrThrow(cursor, "bookUpdate");
            int bookChaptersColumn = CursorUtil.getColumnIndexOrThrow(cursor, "bookChapters");
            int lastChapterIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "lastChapterId");
            int lastChapterTitleColumn = CursorUtil.getColumnIndexOrThrow(cursor, "lastChapterTitle");
            int isGiveColumn = CursorUtil.getColumnIndexOrThrow(cursor, "isGive");
            int bookIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "bookId");
            int bookNameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "bookName");
            int subClassNameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "subClassName");
            int badgeTextColumn = CursorUtil.getColumnIndexOrThrow(cursor, "badgeText");
            int badgeColorColumn = CursorUtil.getColumnIndexOrThrow(cursor, "badgeColor");
            int tIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "tId");
            int folderNameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "folderName");
            int orderFileColumn = CursorUtil.getColumnIndexOrThrow(cursor, "orderFile");
            int orderColumn = CursorUtil.getColumnIndexOrThrow(cursor, "order");
            int topColumn = CursorUtil.getColumnIndexOrThrow(cursor, "top");
            int createTimeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "createTime");
            int bookUpdateStateColumn = CursorUtil.getColumnIndexOrThrow(cursor, "bookUpdateState");
            int vertColumn = CursorUtil.getColumnIndexOrThrow(cursor, "vert");
            // Only the first row is mapped; an empty cursor makes the method return null.
            if (cursor.moveToFirst()) {
                int rowUserId = cursor.getInt(userIdColumn);
                int sectionId = cursor.getInt(sectionIdColumn);
                int bookStatus = cursor.getInt(bookStatusColumn);
                long bookUpdate = cursor.getLong(bookUpdateColumn);
                int bookChapters = cursor.getInt(bookChaptersColumn);
                int lastChapterId = cursor.getInt(lastChapterIdColumn);
                // Each text column is checked with isNull first so that SQL NULL becomes a Java
                // null instead of going through getString.
                if (cursor.isNull(lastChapterTitleColumn)) {
                    lastChapterTitle = null;
                } else {
                    lastChapterTitle = cursor.getString(lastChapterTitleColumn);
                }
                int isGive = cursor.getInt(isGiveColumn);
                int bookId = cursor.getInt(bookIdColumn);
                String bookName = cursor.isNull(bookNameColumn) ? null : cursor.getString(bookNameColumn);
                String subClassName = cursor.isNull(subClassNameColumn) ? null : cursor.getString(subClassNameColumn);
                String badgeText = cursor.isNull(badgeTextColumn) ? null : cursor.getString(badgeTextColumn);
                String badgeColor = cursor.isNull(badgeColorColumn) ? null : cursor.getString(badgeColorColumn);
                String rowTId = cursor.isNull(tIdColumn) ? null : cursor.getString(tIdColumn);
                if (cursor.isNull(folderNameColumn)) {
                    folderName = null;
                } else {
                    folderName = cursor.getString(folderNameColumn);
                }
                float orderFile = cursor.getFloat(orderFileColumn);
                float order = cursor.getFloat(orderColumn);
                int top = cursor.getInt(topColumn);
                long createTime = cursor.getLong(createTimeColumn);
                // Stored as an integer: any non-zero value, such as 1 or 2, reads as true, and 0
                // reads as false.
                if (cursor.getInt(bookUpdateStateColumn) != 0) {
                    bookUpdateState = true;
                } else {
                    bookUpdateState = false;
                }
                // A NULL vert gives a null BookVert; otherwise the stored string is wrapped, so a
                // stored "x" becomes new BookVert("x").
                if (!cursor.isNull(vertColumn)) {
                    String vertValue = null;
                    if (!cursor.isNull(vertColumn)) {
                        vertValue = cursor.getString(vertColumn);
                    }
                    bookVert = new BookVert(vertValue);
                } else {
                    bookVert = null;
                }
                // Arguments follow BookInfo's constructor order, which puts vert after
                // subClassName and so differs from the column list in the insert adapter's SQL.
                bookInfo = new BookInfo(rowUserId, sectionId, bookStatus, bookUpdate, bookChapters, lastChapterId, lastChapterTitle, isGive, bookId, bookName, subClassName, bookVert, badgeText, badgeColor, rowTId, folderName, orderFile, order, top, createTime, bookUpdateState);
            } else {
                bookInfo = null;
            }
            return bookInfo;
        } finally {
            cursor.close();
            query.release();
        }
    }

    /**
     * Maps a row exactly as findBookmark does, but selects the first bookId <= 0 row of userId
     * whose folderName equals the argument. Returns null when there is none or when folderName is
     * null.
     */
    @Override
    public BookInfo loadBookmark(int userId, String folderName) {
        BookInfo bookInfo;
        BookVert bookVert;
        String lastChapterTitle;
        String rowFolderName;
        boolean bookUpdateState;
        // Filters on bookId <= 0, the opposite group from findBookmark's bookId > 0 filter.
        androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire("select * from book_shelf where userId=? and folderName = ? and bookId <= 0", 2);
        query.bindLong(1, (long) userId);
        if (folderName == null) {
            query.bindNull(2);
        } else {
            query.bindString(2, folderName);
        }
        this.__db.assertNotSuspendingTransaction();
        final Cursor cursor = androidx.room.util.DBUtil.query(this.__db, query, false, null);
        try {
            int userIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
            int sectionIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "sectionId");
            int bookStatusColumn = CursorUtil.getColumnIndexOrThrow(cursor, "bookStatus");
            int bookUpdateColumn = CursorUtil.getColumnIndexOrThrow(cursor, "bookUpdate");
            int bookChaptersColumn = CursorUtil.getColumnIndexOrThrow(cursor, "bookChapters");
            int lastChapterIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "lastChapterId");
            int lastChapterTitleColumn = CursorUtil.getColumnIndexOrThrow(cursor, "lastChapterTitle");
            int isGiveColumn = CursorUtil.getColumnIndexOrThrow(cursor, "isGive");
            int bookIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "bookId");
            int bookNameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "bookName");
            int subClassNameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "subClassName");
            int badgeTextColumn = CursorUtil.getColumnIndexOrThrow(cursor, "badgeText");
            int badgeColorColumn = CursorUtil.getColumnIndexOrThrow(cursor, "badgeColor");
            int tIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "tId");
            int folderNameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "folderName");
            int orderFileColumn = CursorUtil.getColumnIndexOrThrow(cursor, "orderFile");
            int orderColumn = CursorUtil.getColumnIndexOrThrow(cursor, "order");
            int topColumn = CursorUtil.getColumnIndexOrThrow(cursor, "top");
            int createTimeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "createTime");
            int bookUpdateStateColumn = CursorUtil.getColumnIndexOrThrow(cursor, "bookUpdateState");
            int vertColumn = CursorUtil.getColumnIndexOrThrow(cursor, "vert");
            if (cursor.moveToFirst()) {
                int rowUserId = cursor.getInt(userIdColumn);
                int sectionId = cursor.getInt(sectionIdColumn);
                int bookStatus = cursor.getInt(bookStatusColumn);
                long bookUpdate = cursor.getLong(bookUpdateColumn);
                int bookChapters = cursor.getInt(bookChaptersColumn);
                int lastChapterId = cursor.getInt(lastChapterIdColumn);
                if (cursor.isNull(lastChapterTitleColumn)) {
                    lastChapterTitle = null;
                } else {
                    lastChapterTitle = cursor.getString(lastChapterTitleColumn);
                }
                int isGive = cursor.getInt(isGiveColumn);
                int bookId = cursor.getInt(bookIdColumn);
                String bookName = cursor.isNull(bookNameColumn) ? null : cursor.getString(bookNameColumn);
                String subClassName = cursor.isNull(subClassNameColumn) ? null : cursor.getString(subClassNameColumn);
                String badgeText = cursor.isNull(badgeTextColumn) ? null : cursor.getString(badgeTextColumn);
                String badgeColor = cursor.isNull(badgeColorColumn) ? null : cursor.getString(badgeColorColumn);
                String tId = cursor.isNull(tIdColumn) ? null : cursor.getString(tIdColumn);
                if (cursor.isNull(folderNameColumn)) {
                    rowFolderName = null;
                } else {
                    rowFolderName = cursor.getString(folderNameColumn);
                }
                float orderFile = cursor.getFloat(orderFileColumn);
                float order = cursor.getFloat(orderColumn);
                int top = cursor.getInt(topColumn);
                long createTime = cursor.getLong(createTimeColumn);
                if (cursor.getInt(bookUpdateStateColumn) != 0) {
                    bookUpdateState = true;
                } else {
                    bookUpdateState = false;
                }
                if (!cursor.isNull(vertColumn)) {
                    String vertValue = null;
                    if (!cursor.isNull(vertColumn)) {
                        vertValue = cursor.getString(vertColumn);
                    }
                    bookVert = new BookVert(vertValue);
                } else {
                    bookVert = null;
                }
                bookInfo = new BookInfo(rowUserId, sectionId, bookStatus, bookUpdate, bookChapters, lastChapterId, lastChapterTitle, isGive, bookId, bookName, subClassName, bookVert, badgeText, badgeColor, tId, rowFolderName, orderFile, order, top, createTime, bookUpdateState);
            } else {
                bookInfo = null;
            }
            return bookInfo;
        } finally {
            cursor.close();
            query.release();
        }
    }

    /**
     * Returns every row of userId, in both bookId groups, sorted by `order` from highest to
     * lowest. An empty result gives an empty list, never null.
     */
    @Override
    public ArrayList getBookmarks(int userId) {
        // order is an SQL keyword, so the column is quoted with backticks in ORDER BY.
        androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire("select * from book_shelf where userId=? order by `order` desc", 1);
        query.bindLong(1, (long) userId);
        this.__db.assertNotSuspendingTransaction();
        final Cursor cursor = androidx.room.util.DBUtil.query(this.__db, query, false, null);
        try {
            int userIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
            int sectionIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "sectionId");
            int bookStatusColumn = CursorUtil.getColumnIndexOrThrow(cursor, "bookStatus");
            int bookUpdateColumn = CursorUtil.getColumnIndexOrThrow(cursor, "bookUpdate");
            int bookChaptersColumn = CursorUtil.getColumnIndexOrThrow(cursor, "bookChapters");
            int lastChapterIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "lastChapterId");
            int lastChapterTitleColumn = CursorUtil.getColumnIndexOrThrow(cursor, "lastChapterTitle");
            int isGiveColumn = CursorUtil.getColumnIndexOrThrow(cursor, "isGive");
            int bookIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "bookId");
            int bookNameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "bookName");
            int subClassNameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "subClassName");
            int badgeTextColumn = CursorUtil.getColumnIndexOrThrow(cursor, "badgeText");
            int badgeColorColumn = CursorUtil.getColumnIndexOrThrow(cursor, "badgeColor");
            int tIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "tId");
            int folderNameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "folderName");
            int orderFileColumn = CursorUtil.getColumnIndexOrThrow(cursor, "orderFile");
            int orderColumn = CursorUtil.getColumnIndexOrThrow(cursor, "order");
            int topColumn = CursorUtil.getColumnIndexOrThrow(cursor, "top");
            int createTimeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "createTime");
            int bookUpdateStateColumn = CursorUtil.getColumnIndexOrThrow(cursor, "bookUpdateState");
            int vertColumn = CursorUtil.getColumnIndexOrThrow(cursor, "vert");
            // Presizes the list to the cursor's row count so that adding every row needs no
            // growth.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            // The cursor starts before the first row, so moveToNext visits each row exactly once,
            // and an empty cursor skips the loop.
            while (cursor.moveToNext()) {
                int rowUserId = cursor.getInt(userIdColumn);
                int sectionId = cursor.getInt(sectionIdColumn);
                int bookStatus = cursor.getInt(bookStatusColumn);
                long bookUpdate = cursor.getLong(bookUpdateColumn);
                int bookChapters = cursor.getInt(bookChaptersColumn);
                int lastChapterId = cursor.getInt(lastChapterIdColumn);
                String lastChapterTitle = cursor.isNull(lastChapterTitleColumn) ? null : cursor.getString(lastChapterTitleColumn);
                int isGive = cursor.getInt(isGiveColumn);
                int bookId = cursor.getInt(bookIdColumn);
                String bookName = cursor.isNull(bookNameColumn) ? null : cursor.getString(bookNameColumn);
                String subClassName = cursor.isNull(subClassNameColumn) ? null : cursor.getString(subClassNameColumn);
                String badgeText = cursor.isNull(badgeTextColumn) ? null : cursor.getString(badgeTextColumn);
                String badgeColor = cursor.isNull(badgeColorColumn) ? null : cursor.getString(badgeColorColumn);
                String tId = cursor.isNull(tIdColumn) ? null : cursor.getString(tIdColumn);
                String folderName = cursor.isNull(folderNameColumn) ? null : cursor.getString(folderNameColumn);
                float orderFile = cursor.getFloat(orderFileColumn);
                float order = cursor.getFloat(orderColumn);
                int top = cursor.getInt(topColumn);
                long createTime = cursor.getLong(createTimeColumn);
                boolean bookUpdateState = cursor.getInt(bookUpdateStateColumn) != 0;
                // vert stays null when the column is NULL, matching the single-row readers.
                BookVert bookVert = null;
                if (!cursor.isNull(vertColumn)) {
                    if (!cursor.isNull(vertColumn)) {
                        bookVert = new BookVert(cursor.getString(vertColumn));
                    } else {
                        bookVert = new BookVert((String) null);
                    }
                }
                // The raw list holds only BookInfo elements, one per row, in cursor order.
                arrayList.add(new BookInfo(rowUserId, sectionId, bookStatus, bookUpdate, bookChapters, lastChapterId, lastChapterTitle, isGive, bookId, bookName, subClassName, bookVert, badgeText, badgeColor, tId, folderName, orderFile, order, top, createTime, bookUpdateState));
            }
            return arrayList;
        } finally {
            cursor.close();
            query.release();
        }
    }

    /**
     * Returns only the bookId > 0 rows of userId, sorted by orderFile from highest to lowest. For
     * example, rows with orderFile 3.0, 1.0 and 2.0 come out as 3.0, 2.0, 1.0.
     */
    @Override
    public ArrayList getBookmarkHistory(int userId) {
        androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire("select * from book_shelf where userId=? and bookId > 0 order by orderFile desc", 1);
        query.bindLong(1, (long) userId);
        this.__db.assertNotSuspendingTransaction();
        final Cursor cursor = androidx.room.util.DBUtil.query(this.__db, query, false, null);
        try {
            int userIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
            int sectionIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "sectionId");
            int bookStatusColumn = CursorUtil.getColumnIndexOrThrow(cursor, "bookStatus");
            int bookUpdateColumn = CursorUtil.getColumnIndexOrThrow(cursor, "bookUpdate");
            int bookChaptersColumn = CursorUtil.getColumnIndexOrThrow(cursor, "bookChapters");
            int lastChapterIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "lastChapterId");
            int lastChapterTitleColumn = CursorUtil.getColumnIndexOrThrow(cursor, "lastChapterTitle");
            int isGiveColumn = CursorUtil.getColumnIndexOrThrow(cursor, "isGive");
            int bookIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "bookId");
            int bookNameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "bookName");
            int subClassNameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "subClassName");
            int badgeTextColumn = CursorUtil.getColumnIndexOrThrow(cursor, "badgeText");
            int badgeColorColumn = CursorUtil.getColumnIndexOrThrow(cursor, "badgeColor");
            int tIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "tId");
            int folderNameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "folderName");
            int orderFileColumn = CursorUtil.getColumnIndexOrThrow(cursor, "orderFile");
            int orderColumn = CursorUtil.getColumnIndexOrThrow(cursor, "order");
            int topColumn = CursorUtil.getColumnIndexOrThrow(cursor, "top");
            int createTimeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "createTime");
            int bookUpdateStateColumn = CursorUtil.getColumnIndexOrThrow(cursor, "bookUpdateState");
            int vertColumn = CursorUtil.getColumnIndexOrThrow(cursor, "vert");
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                int rowUserId = cursor.getInt(userIdColumn);
                int sectionId = cursor.getInt(sectionIdColumn);
                int bookStatus = cursor.getInt(bookStatusColumn);
                long bookUpdate = cursor.getLong(bookUpdateColumn);
                int bookChapters = cursor.getInt(bookChaptersColumn);
                int lastChapterId = cursor.getInt(lastChapterIdColumn);
                String lastChapterTitle = cursor.isNull(lastChapterTitleColumn) ? null : cursor.getString(lastChapterTitleColumn);
                int isGive = cursor.getInt(isGiveColumn);
                int bookId = cursor.getInt(bookIdColumn);
                String bookName = cursor.isNull(bookNameColumn) ? null : cursor.getString(bookNameColumn);
                String subClassName = cursor.isNull(subClassNameColumn) ? null : cursor.getString(subClassNameColumn);
                String badgeText = cursor.isNull(badgeTextColumn) ? null : cursor.getString(badgeTextColumn);
                String badgeColor = cursor.isNull(badgeColorColumn) ? null : cursor.getString(badgeColorColumn);
                String tId = cursor.isNull(tIdColumn) ? null : cursor.getString(tIdColumn);
                String folderName = cursor.isNull(folderNameColumn) ? null : cursor.getString(folderNameColumn);
                float orderFile = cursor.getFloat(orderFileColumn);
                float order = cursor.getFloat(orderColumn);
                int top = cursor.getInt(topColumn);
                long createTime = cursor.getLong(createTimeColumn);
                boolean bookUpdateState = cursor.getInt(bookUpdateStateColumn) != 0;
                BookVert bookVert = null;
                if (!cursor.isNull(vertColumn)) {
                    if (!cursor.isNull(vertColumn)) {
                        bookVert = new BookVert(cursor.getString(vertColumn));
                    } else {
                        bookVert = new BookVert((String) null);
                    }
                }
                arrayList.add(new BookInfo(rowUserId, sectionId, bookStatus, bookUpdate, bookChapters, lastChapterId, lastChapterTitle, isGive, bookId, bookName, subClassName, bookVert, badgeText, badgeColor, tId, folderName, orderFile, order, top, createTime, bookUpdateState));
            }
            return arrayList;
        } finally {
            cursor.close();
            query.release();
        }
    }

    /**
     * Selects the same rows in the same order as getBookmarks and maps them the same way; the
     * doubled space in the SQL does not change the query.
     */
    @Override
    public ArrayList getBookmarkList(int userId) {
        androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire("select * from book_shelf  where userId=? order by `order` desc", 1);
        query.bindLong(1, (long) userId);
        this.__db.assertNotSuspendingTransaction();
        final Cursor cursor = androidx.room.util.DBUtil.query(this.__db, query, false, null);
        try {
            int userIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
            int sectionIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "sectionId");
            int bookStatusColumn = CursorUtil.getColumnIndexOrThrow(cursor, "bookStatus");
            int bookUpdateColumn = CursorUtil.getColumnIndexOrThrow(cursor, "bookUpdate");
            int bookChaptersColumn = CursorUtil.getColumnIndexOrThrow(cursor, "bookChapters");
            int lastChapterIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "lastChapterId");
            int lastChapterTitleColumn = CursorUtil.getColumnIndexOrThrow(cursor, "lastChapterTitle");
            int isGiveColumn = CursorUtil.getColumnIndexOrThrow(cursor, "isGive");
            int bookIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "bookId");
            int bookNameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "bookName");
            int subClassNameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "subClassName");
            int badgeTextColumn = CursorUtil.getColumnIndexOrThrow(cursor, "badgeText");
            int badgeColorColumn = CursorUtil.getColumnIndexOrThrow(cursor, "badgeColor");
            int tIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "tId");
            int folderNameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "folderName");
            int orderFileColumn = CursorUtil.getColumnIndexOrThrow(cursor, "orderFile");
            int orderColumn = CursorUtil.getColumnIndexOrThrow(cursor, "order");
            int topColumn = CursorUtil.getColumnIndexOrThrow(cursor, "top");
            int createTimeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "createTime");
            int bookUpdateStateColumn = CursorUtil.getColumnIndexOrThrow(cursor, "bookUpdateState");
            int vertColumn = CursorUtil.getColumnIndexOrThrow(cursor, "vert");
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                int rowUserId = cursor.getInt(userIdColumn);
                int sectionId = cursor.getInt(sectionIdColumn);
                int bookStatus = cursor.getInt(bookStatusColumn);
                long bookUpdate = cursor.getLong(bookUpdateColumn);
                int bookChapters = cursor.getInt(bookChaptersColumn);
                int lastChapterId = cursor.getInt(lastChapterIdColumn);
                String lastChapterTitle = cursor.isNull(lastChapterTitleColumn) ? null : cursor.getString(lastChapterTitleColumn);
                int isGive = cursor.getInt(isGiveColumn);
                int bookId = cursor.getInt(bookIdColumn);
                String bookName = cursor.isNull(bookNameColumn) ? null : cursor.getString(bookNameColumn);
                String subClassName = cursor.isNull(subClassNameColumn) ? null : cursor.getString(subClassNameColumn);
                String badgeText = cursor.isNull(badgeTextColumn) ? null : cursor.getString(badgeTextColumn);
                String badgeColor = cursor.isNull(badgeColorColumn) ? null : cursor.getString(badgeColorColumn);
                String tId = cursor.isNull(tIdColumn) ? null : cursor.getString(tIdColumn);
                String folderName = cursor.isNull(folderNameColumn) ? null : cursor.getString(folderNameColumn);
                float orderFile = cursor.getFloat(orderFileColumn);
                float order = cursor.getFloat(orderColumn);
                int top = cursor.getInt(topColumn);
                long createTime = cursor.getLong(createTimeColumn);
                boolean bookUpdateState = cursor.getInt(bookUpdateStateColumn) != 0;
                BookVert bookVert = null;
                if (!cursor.isNull(vertColumn)) {
                    if (!cursor.isNull(vertColumn)) {
                        bookVert = new BookVert(cursor.getString(vertColumn));
                    } else {
                        bookVert = new BookVert((String) null);
                    }
                }
                arrayList.add(new BookInfo(rowUserId, sectionId, bookStatus, bookUpdate, bookChapters, lastChapterId, lastChapterTitle, isGive, bookId, bookName, subClassName, bookVert, badgeText, badgeColor, tId, folderName, orderFile, order, top, createTime, bookUpdateState));
            }
            return arrayList;
        } finally {
            cursor.close();
            query.release();
        }
    }

    /**
     * Returns how many bookId > 0 rows userId has. For example, 3 book rows plus 2 rows with
     * bookId 0 give 3.
     */
    @Override
    public Integer getBookmarkId(int userId) {
        androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire("select count(*) from book_shelf where userId=? and bookId >0", 1);
        query.bindLong(1, (long) userId);
        this.__db.assertNotSuspendingTransaction();
        final Cursor cursor = androidx.room.util.DBUtil.query(this.__db, query, false, null);
        try {
            Integer num = null;
            // count(*) always yields one non-NULL row, so a userId with no rows gets 0 rather than
            // null.
            if (cursor.moveToFirst()) {
                if (!cursor.isNull(0)) {
                    num = Integer.valueOf(cursor.getInt(0));
                }
            }
            return num;
        } finally {
            cursor.close();
            query.release();
        }
    }

    /**
     * Returns the largest `order` among all rows of userId, in both bookId groups.
     */
    @Override
    public float getBookmarkOffset(int userId) {
        androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire("select max(`order`) from book_shelf where userId=?", 1);
        query.bindLong(1, (long) userId);
        this.__db.assertNotSuspendingTransaction();
        final Cursor cursor = androidx.room.util.DBUtil.query(this.__db, query, false, null);
        float maxOrder = 0.0f;
        try {
            // max() yields one row even for a userId with no rows, holding NULL, so that case is
            // read through getFloat rather than through the 0.0f default.
            if (cursor.moveToFirst()) {
                maxOrder = cursor.getFloat(0);
            }
            return maxOrder;
        } finally {
            cursor.close();
            query.release();
        }
    }

    /**
     * Returns the largest orderFile among all rows of userId, including bookId <= 0 rows, which
     * getBookmarkHistory leaves out.
     */
    @Override
    public float getBookmarkProgress(int userId) {
        androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire("select max(orderFile) from book_shelf where userId=?", 1);
        query.bindLong(1, (long) userId);
        this.__db.assertNotSuspendingTransaction();
        final Cursor cursor = androidx.room.util.DBUtil.query(this.__db, query, false, null);
        float maxOrderFile = 0.0f;
        try {
            if (cursor.moveToFirst()) {
                maxOrderFile = cursor.getFloat(0);
            }
            return maxOrderFile;
        } finally {
            cursor.close();
            query.release();
        }
    }

    /**
     * Returns the bookId > 0 rows of every userId <= 0, with no order by, so SQLite decides their
     * order.
     */
    @Override
    public ArrayList getAllBookmarks() {
        // The 0 matches the query, which has no ? marks, so nothing is bound before it runs.
        androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire("select * from book_shelf where userId<=0 and bookId > 0", 0);
        this.__db.assertNotSuspendingTransaction();
        final Cursor cursor = androidx.room.util.DBUtil.query(this.__db, query, false, null);
        try {
            int userIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
            int sectionIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "sectionId");
            int bookStatusColumn = CursorUtil.getColumnIndexOrThrow(cursor, "bookStatus");
            int bookUpdateColumn = CursorUtil.getColumnIndexOrThrow(cursor, "bookUpdate");
            int bookChaptersColumn = CursorUtil.getColumnIndexOrThrow(cursor, "bookChapters");
            int lastChapterIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "lastChapterId");
            int lastChapterTitleColumn = CursorUtil.getColumnIndexOrThrow(cursor, "lastChapterTitle");
            int isGiveColumn = CursorUtil.getColumnIndexOrThrow(cursor, "isGive");
            int bookIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "bookId");
            int bookNameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "bookName");
            int subClassNameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "subClassName");
            int badgeTextColumn = CursorUtil.getColumnIndexOrThrow(cursor, "badgeText");
            int badgeColorColumn = CursorUtil.getColumnIndexOrThrow(cursor, "badgeColor");
            int tIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "tId");
            int folderNameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "folderName");
            int orderFileColumn = CursorUtil.getColumnIndexOrThrow(cursor, "orderFile");
            int orderColumn = CursorUtil.getColumnIndexOrThrow(cursor, "order");
            int topColumn = CursorUtil.getColumnIndexOrThrow(cursor, "top");
            int createTimeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "createTime");
            int bookUpdateStateColumn = CursorUtil.getColumnIndexOrThrow(cursor, "bookUpdateState");
            int vertColumn = CursorUtil.getColumnIndexOrThrow(cursor, "vert");
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                int rowUserId = cursor.getInt(userIdColumn);
                int sectionId = cursor.getInt(sectionIdColumn);
                int bookStatus = cursor.getInt(bookStatusColumn);
                long bookUpdate = cursor.getLong(bookUpdateColumn);
                int bookChapters = cursor.getInt(bookChaptersColumn);
                int lastChapterId = cursor.getInt(lastChapterIdColumn);
                String lastChapterTitle = cursor.isNull(lastChapterTitleColumn) ? null : cursor.getString(lastChapterTitleColumn);
                int isGive = cursor.getInt(isGiveColumn);
                int bookId = cursor.getInt(bookIdColumn);
                String bookName = cursor.isNull(bookNameColumn) ? null : cursor.getString(bookNameColumn);
                String subClassName = cursor.isNull(subClassNameColumn) ? null : cursor.getString(subClassNameColumn);
                String badgeText = cursor.isNull(badgeTextColumn) ? null : cursor.getString(badgeTextColumn);
                String badgeColor = cursor.isNull(badgeColorColumn) ? null : cursor.getString(badgeColorColumn);
                String tId = cursor.isNull(tIdColumn) ? null : cursor.getString(tIdColumn);
                String folderName = cursor.isNull(folderNameColumn) ? null : cursor.getString(folderNameColumn);
                float orderFile = cursor.getFloat(orderFileColumn);
                float order = cursor.getFloat(orderColumn);
                int top = cursor.getInt(topColumn);
                long createTime = cursor.getLong(createTimeColumn);
                boolean bookUpdateState = cursor.getInt(bookUpdateStateColumn) != 0;
                BookVert bookVert = null;
                if (!cursor.isNull(vertColumn)) {
                    if (!cursor.isNull(vertColumn)) {
                        bookVert = new BookVert(cursor.getString(vertColumn));
                    } else {
                        bookVert = new BookVert((String) null);
                    }
                }
                arrayList.add(new BookInfo(rowUserId, sectionId, bookStatus, bookUpdate, bookChapters, lastChapterId, lastChapterTitle, isGive, bookId, bookName, subClassName, bookVert, badgeText, badgeColor, tId, folderName, orderFile, order, top, createTime, bookUpdateState));
            }
            return arrayList;
        } finally {
            cursor.close();
            query.release();
        }
    }

    /**
     * Returns folderName from the first row of userId with top == 2, or null if there is no such
     * row or its folderName is NULL. There is no order by, so if several rows match, SQLite
     * decides which one is read.
     */
    @Override
    public String getBookmarkTitle(int userId) {
        androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire("select folderName from book_shelf where userId=? and top == 2", 1);
        query.bindLong(1, (long) userId);
        this.__db.assertNotSuspendingTransaction();
        final Cursor cursor = androidx.room.util.DBUtil.query(this.__db, query, false, null);
        try {
            String str = null;
            if (cursor.moveToFirst()) {
                if (!cursor.isNull(0)) {
                    str = cursor.getString(0);
                }
            }
            return str;
        } finally {
            cursor.close();
            query.release();
        }
    }
}
