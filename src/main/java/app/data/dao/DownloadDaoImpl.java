/*
 * Stores and reads download progress records in the download table, keyed by book and user. Writes
 * go through one insertion adapter and two shared statements, all created once in the constructor
 * and reused, and each write runs in its own transaction. Reads come in two forms. Flowables
 * re-query whenever the download table changes, and their callables release the query. Blocking
 * methods map rows to DownloadRecord on the calling thread and release the query themselves.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import com.elritix.data.database.AppDatabase;

import entity.BookVert;
import entity.DownloadRecord;

import io.reactivex.Flowable;

import java.util.ArrayList;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class DownloadDaoImpl implements TaskStore {
    public final RoomDatabase __db;
    /**
     * Created once per DAO. The shared statements are handed out by acquire and must be given back
     * with release after each use.
     */
    public final DownloadInsertAdapter __insertionAdapterOfDownloadRecord;
    public final DeleteDownloadStatement __preparedStmtOfDeleteDownload;
    public final UpdateDownloadStatement __preparedStmtOfUpdateDownload;

    public DownloadDaoImpl(AppDatabase database) {
        this.__db = database;
        this.__insertionAdapterOfDownloadRecord = new DownloadInsertAdapter(database);
        this.__preparedStmtOfDeleteDownload = new DeleteDownloadStatement(database);
        this.__preparedStmtOfUpdateDownload = new UpdateDownloadStatement(database);
    }

    @Override
    public final void saveTask(DownloadRecord downloadRecord) {
        this.__db.assertNotSuspendingTransaction();
        // The insert commits only if setTransactionSuccessful is reached. If insert throws, that
        // call is skipped and endTransaction rolls the insert back.
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfDownloadRecord.insert(downloadRecord);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public final void removeTask(int bookId, int userId) {
        this.__db.assertNotSuspendingTransaction();
        // The shared statement gets bookId at 1 and userId at 2. The delete runs inside a
        // transaction, and the statement is returned to its owner in finally even when the delete
        // throws.
        SupportSQLiteStatement statement = this.__preparedStmtOfDeleteDownload.acquire();
        statement.bindLong(1, bookId);
        statement.bindLong(2, userId);
        this.__db.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfDeleteDownload.release(statement);
        }
    }

    @Override
    public final void updateTask(int bookId, int userId, int downloadState, int downloadedChapterNum, long updateTime, int downloadingChapterNum) {
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = this.__preparedStmtOfUpdateDownload.acquire();
        // The four new values are bound first and the two keys last, at 5 and 6. Binding is purely
        // by position, so this order must follow the placeholders in UpdateDownloadStatement's
        // query.
        statement.bindLong(1, downloadState);
        statement.bindLong(2, downloadedChapterNum);
        statement.bindLong(3, updateTime);
        statement.bindLong(4, downloadingChapterNum);
        statement.bindLong(5, bookId);
        statement.bindLong(6, userId);
        this.__db.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            // Both steps run whatever the update does: endTransaction commits or rolls back, and
            // release returns the statement for the next caller.
            this.__db.endTransaction();
            this.__preparedStmtOfUpdateDownload.release(statement);
        }
    }

    @Override
    public final Flowable getTaskFlow(int bookId, int userId) {
        // The query is not released here, because DownloadQuery takes it over and the Flowable may
        // run it again on every change to download.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from download where bookId=? and userId=?", 2);
        query.bindLong(1, bookId);
        query.bindLong(2, userId);
        return androidx.room.RxRoom.createFlowable(this.__db, new String[]{"download"}, new DownloadQuery(this, query));
    }

    @Override
    public final Flowable getTaskStatusFlow(int userId) {
        // Rows sort by downloadState descending, then by updateTime ascending within equal states.
        // For example, states 2, 0, 2 come out as 2, 2, 0.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from download where userId=? order by downloadState desc, updateTime", 1);
        query.bindLong(1, userId);
        return androidx.room.RxRoom.createFlowable(this.__db, new String[]{"download"}, new DownloadListQuery(this, query));
    }

    @Override
    public final ArrayList getTasks(int userId) {
        // Blocking variant, ordered by downloadState ascending only. The cursor is read on the
        // calling thread, and both the cursor and the query are released in finally.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from download where userId=? order by downloadState", 1);
        query.bindLong(1, userId);
        this.__db.assertNotSuspendingTransaction();
        Cursor cursor = androidx.room.util.DBUtil.query(this.__db, query, false, null);
        try {
            // Positions are found by column name, so select * may return columns in any order. A
            // missing column throws before any row is mapped.
            int userIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "userId");
            int bookIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "bookId");
            int bookNameIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "bookName");
            int subClassNameIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "subClassName");
            int downloadStateIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "downloadState");
            int downloadedChapterNumIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "downloadedChapterNum");
            int chapterIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "chapterId");
            int updateTimeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "updateTime");
            int downloadingChapterNumIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "downloadingChapterNum");
            int vertIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "vert");
            // The list is sized by the row count, so no matching rows gives an empty list.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                int rowUserId = cursor.getInt(userIdIndex);
                int bookId = cursor.getInt(bookIdIndex);
                String bookName = cursor.isNull(bookNameIndex) ? null : cursor.getString(bookNameIndex);
                String subClassName = cursor.isNull(subClassNameIndex) ? null : cursor.getString(subClassNameIndex);
                int downloadState = cursor.getInt(downloadStateIndex);
                int downloadedChapterNum = cursor.getInt(downloadedChapterNumIndex);
                int chapterId = cursor.getInt(chapterIdIndex);
                long updateTime = cursor.getLong(updateTimeIndex);
                int downloadingChapterNum = cursor.getInt(downloadingChapterNumIndex);
                // vert becomes a BookVert only when the column is not NULL, and NULL text columns
                // map to null.
                arrayList.add(new DownloadRecord(rowUserId, bookId, bookName, subClassName, !cursor.isNull(vertIndex) ? new BookVert(cursor.isNull(vertIndex) ? null : cursor.getString(vertIndex)) : null, downloadState, downloadedChapterNum, chapterId, updateTime, downloadingChapterNum));
            }
            return arrayList;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override
    public final DownloadRecord findTask(int bookId, int userId) {
        DownloadRecord downloadRecord;
        BookVert bookVert;
        // Same lookup as getTaskFlow, but run once on the calling thread.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from download where bookId=? and userId=?", 2);
        query.bindLong(1, bookId);
        query.bindLong(2, userId);
        this.__db.assertNotSuspendingTransaction();
        Cursor cursor = androidx.room.util.DBUtil.query(this.__db, query, false, null);
        try {
            int userIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "userId");
            int bookIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "bookId");
            int bookNameIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "bookName");
            int subClassNameIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "subClassName");
            int downloadStateIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "downloadState");
            int downloadedChapterNumIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "downloadedChapterNum");
            int chapterIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "chapterId");
            int updateTimeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "updateTime");
            int downloadingChapterNumIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "downloadingChapterNum");
            int vertIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "vert");
            String vertUrl = null;
            // Only the first row is mapped and any others are ignored. With no rows, the method
            // returns null.
            if (cursor.moveToFirst()) {
                int rowUserId = cursor.getInt(userIdIndex);
                int rowBookId = cursor.getInt(bookIdIndex);
                String bookName = cursor.isNull(bookNameIndex) ? null : cursor.getString(bookNameIndex);
                String subClassName = cursor.isNull(subClassNameIndex) ? null : cursor.getString(subClassNameIndex);
                int downloadState = cursor.getInt(downloadStateIndex);
                int downloadedChapterNum = cursor.getInt(downloadedChapterNumIndex);
                int chapterId = cursor.getInt(chapterIdIndex);
                long updateTime = cursor.getLong(updateTimeIndex);
                int downloadingChapterNum = cursor.getInt(downloadingChapterNumIndex);
                // A NULL vert gives a null BookVert. Otherwise the string is read into vertUrl,
                // which starts as null, and wrapped.
                if (cursor.isNull(vertIndex)) {
                    bookVert = null;
                } else {
                    if (!cursor.isNull(vertIndex)) {
                        vertUrl = cursor.getString(vertIndex);
                    }
                    bookVert = new BookVert(vertUrl);
                }
                downloadRecord = new DownloadRecord(rowUserId, rowBookId, bookName, subClassName, bookVert, downloadState, downloadedChapterNum, chapterId, updateTime, downloadingChapterNum);
            } else {
                downloadRecord = null;
            }
            return downloadRecord;
        } finally {
            // The query goes back to Room's pool here because nothing else holds it after this
            // synchronous read.
            cursor.close();
            query.release();
        }
    }
}
