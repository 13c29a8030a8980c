/*
 * Implements ChapterStore over the bookmark table of a Room database. removeChapter, clearChapters
 * and updateChapter each take a shared prepared statement, bind its arguments, run it inside a
 * transaction and then release it. saveChapter writes through BookmarkInsertionAdapter.
 * getChapters maps cursor rows into BookmarkEntity objects at once, while getChapterFlow gives its
 * query to BookmarkListCallable so RxRoom can re-run it whenever the bookmark table changes. Every
 * method except getChapterFlow first asserts that the caller is not inside a suspending
 * transaction, and all of them use the one database passed to the constructor.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import entity.BookmarkEntity;

import io.reactivex.Flowable;

import java.util.ArrayList;

public final class BookmarkDaoImpl2 implements ChapterStore {
    /**
     * Shared with BookmarkListCallable, which reads this field to run the flowable's query on the
     * same database.
     */
    public final RoomDatabase database;
    /**
     * Writes a BookmarkEntity with INSERT OR REPLACE; only saveChapter uses it.
     */
    public final BookmarkInsertionAdapter insertionAdapter;
    public final DeleteBookmarkByIdStatement deleteByIdStatement;
    public final DeleteBookmarkByPositionStatement deleteByPositionStatement;
    public final UpdateBookmarkUserIdStatement updateUserIdStatement;

    /**
     * Every adapter and statement is tied to the single roomDatabase passed in, so all reads and
     * writes here go to that one database.
     */
    public BookmarkDaoImpl2(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.insertionAdapter = new BookmarkInsertionAdapter(roomDatabase);
        this.deleteByIdStatement = new DeleteBookmarkByIdStatement(roomDatabase);
        // These statements are created but never kept or used here
        new DeleteBookmarksByUserStatement(roomDatabase);
        new DeleteAllBookmarksStatement(roomDatabase);
        this.deleteByPositionStatement = new DeleteBookmarkByPositionStatement(roomDatabase);
        new DeleteBookmarksByUserOnlyStatement(roomDatabase);
        this.updateUserIdStatement = new UpdateBookmarkUserIdStatement(roomDatabase);
    }

    @Override
    public final void removeChapter(int userId) {
        this.database.assertNotSuspendingTransaction();
        androidx.sqlite.db.SupportSQLiteStatement statement = this.updateUserIdStatement.acquire();
        // Placeholder 1 is the only one in the SQL, the new userId.
        statement.bindLong(1, userId);
        // The change commits only if setTransactionSuccessful is reached. If executeUpdateDelete
        // throws, endTransaction rolls it back, and the finally block still returns the statement
        // for reuse.
        this.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.updateUserIdStatement.release(statement);
        }
    }

    @Override
    public final void clearChapters(int id) {
        this.database.assertNotSuspendingTransaction();
        androidx.sqlite.db.SupportSQLiteStatement statement = this.deleteByIdStatement.acquire();
        statement.bindLong(1, id);
        this.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.deleteByIdStatement.release(statement);
        }
    }

    @Override
    public final void updateChapter(int chapterPosition, int chapterId, int bookId, int userId) {
        this.database.assertNotSuspendingTransaction();
        androidx.sqlite.db.SupportSQLiteStatement statement = this.deleteByPositionStatement.acquire();
        // Bind order follows the SQL placeholders, not the parameter order: bookId goes first even
        // though it is the third argument, and chapterPosition goes third.
        statement.bindLong(1, bookId);
        statement.bindLong(2, userId);
        statement.bindLong(3, chapterPosition);
        statement.bindLong(4, chapterId);
        this.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.deleteByPositionStatement.release(statement);
        }
    }

    @Override
    public final ArrayList getChapters(int chapterId, int bookId, int userId) {
        // The 3 is the argument count and matches the three placeholders. The query comes from
        // Room's pool and goes back through release in the finally block.
        androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire("select * from bookmark where chapterId=? and bookId=? and userId=?", 3);
        query.bindLong(1, chapterId);
        query.bindLong(2, bookId);
        query.bindLong(3, userId);
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = androidx.room.util.DBUtil.query(this.database, query, false, null);
        try {
            // Columns are found by name, so a result missing any of them throws instead of reading
            // the wrong column.
            int bookIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "bookId");
            int chapterIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "chapterId");
            int chapterPositionIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "chapterPosition");
            int indexPositionIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "indexPosition");
            int chapterTitleIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "chapterTitle");
            int markDescIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "markDesc");
            int createTimeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "createTime");
            int userIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "userId");
            int idIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "id");
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                // Nullable text columns are checked with isNull so that SQL NULL becomes Java
                // null. id is not a constructor argument, so it is set on the next line.
                BookmarkEntity bookmarkEntity = new BookmarkEntity(cursor.getInt(bookIdIndex), cursor.getInt(chapterIdIndex), cursor.getInt(chapterPositionIndex), cursor.getInt(indexPositionIndex), cursor.isNull(chapterTitleIndex) ? null : cursor.getString(chapterTitleIndex), cursor.isNull(markDescIndex) ? null : cursor.getString(markDescIndex), cursor.getLong(createTimeIndex), cursor.getInt(userIdIndex));
                bookmarkEntity.id = cursor.getInt(idIndex);
                arrayList.add(bookmarkEntity);
            }
            return arrayList;
        } finally {
            cursor.close();
            query.release();
        }
    }

    /**
     * Inserts or replaces the bookmark inside a transaction. A failing insert skips
     * setTransactionSuccessful, so endTransaction rolls it back.
     */
    @Override
    public final void saveChapter(BookmarkEntity bookmarkEntity) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.insertionAdapter.insert(bookmarkEntity);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public final Flowable getChapterFlow(int bookId, int userId) {
        androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire("select * from bookmark where bookId=? and userId=? order by createTime desc", 2);
        query.bindLong(1, bookId);
        query.bindLong(2, userId);
        // Only changes to this table trigger a re-query.
        String[] tables = {"bookmark"};
        return androidx.room.RxRoom.createFlowable(this.database, tables, new BookmarkListCallable(this, query));
    }
}
