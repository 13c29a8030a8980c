package app.data.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import com.elritix.data.database.AppDatabase;

import entity.BookVert;
import entity.DownloadRecord;

import io.reactivex.internal.operators.flowable.FlowableFlatMapMaybe;

import java.util.ArrayList;

import x0.f_2;

/**
 * Room DAO for the `download` table; each write runs in its own transaction, so a failed statement
 * leaves no partial change behind.
 */
public final class DownloadDaoImpl implements TaskStore {
    public final RoomDatabase __db;
    public final DownloadInsertAdapter __insertionAdapterOfDownloadRecord;
    public final DownloadDeleteStatement __preparedStmtOfDeleteDownload;
    public final DownloadUpdateStatement __preparedStmtOfUpdateDownload;

    public DownloadDaoImpl(AppDatabase database) {
        this.__db = database;
        this.__insertionAdapterOfDownloadRecord = new DownloadInsertAdapter(database);
        this.__preparedStmtOfDeleteDownload = new DownloadDeleteStatement(database);
        this.__preparedStmtOfUpdateDownload = new DownloadUpdateStatement(database);
    }

    @Override
    public final void saveTask(DownloadRecord downloadRecord) {
        // Called before every database access here; keep it ahead of acquiring a statement or
        // opening a transaction.
        this.__db.b();
        this.__db.beginTransaction();
        try {
            // Insert runs inside a transaction so setTransactionSuccessful is reached only if the
            // insert did not throw; an exception skips it and endTransaction rolls back.
            this.__insertionAdapterOfDownloadRecord.g(downloadRecord);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public final void removeTask(int bookId, int userId) {
        this.__db.b();
        // The shared statement must go back through release in the finally block, or later calls
        // cannot reuse it.
        f_2 statement = this.__preparedStmtOfDeleteDownload.acquire();
        // Parameter order follows the SQL of the delete statement: 1 is bookId, 2 is userId;
        // swapping them deletes a different row.
        statement.m(1, bookId);
        statement.m(2, userId);
        this.__db.beginTransaction();
        try {
            statement.S();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            // Release comes after endTransaction so the statement is not handed out again while
            // this transaction is still open.
            this.__preparedStmtOfDeleteDownload.release(statement);
        }
    }

    @Override
    public final void updateTask(int bookId, int userId, int downloadState, int downloadedChapterNum, long updateTime, int downloadingChapterNum) {
        this.__db.b();
        f_2 statement = this.__preparedStmtOfUpdateDownload.acquire();
        // Positions 1 to 4 are the new column values and 5 and 6 are the where-clause keys; the
        // bind order must match the update SQL exactly.
        statement.m(1, downloadState);
        statement.m(2, downloadedChapterNum);
        statement.m(3, updateTime);
        statement.m(4, downloadingChapterNum);
        statement.m(5, bookId);
        statement.m(6, userId);
        this.__db.beginTransaction();
        try {
            statement.S();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfUpdateDownload.release(statement);
        }
    }

    @Override
    public final FlowableFlatMapMaybe getTaskFlow(int bookId, int userId) {
        // A fresh query is acquired here and handed to the callable, which owns it from then on;
        // it is not released in this method.
        RoomSQLiteQuery query = RoomSQLiteQuery.a(2, "select * from download where bookId=? and userId=?");
        query.bindLong(1, bookId);
        query.bindLong(2, userId);
        // The flow re-runs the query whenever the `download` table is invalidated, so every write
        // above emits again to subscribers.
        return androidx.room.c0_2.a(this.__db, new String[]{"download"}, new DownloadQueryCallable(this, query));
    }

    @Override
    public final FlowableFlatMapMaybe getTaskStatusFlow(int userId) {
        // Higher downloadState rows come first, then older updateTime within each state.
        RoomSQLiteQuery query = RoomSQLiteQuery.a(1, "select * from download where userId=? order by downloadState desc, updateTime");
        query.bindLong(1, userId);
        return androidx.room.c0_2.a(this.__db, new String[]{"download"}, new DownloadListQueryCallable(this, query));
    }

    @Override
    public final ArrayList getTasks(int userId) {
        // Sorted by downloadState ascending, which is the reverse of the order used by
        // getTaskStatusFlow.
        RoomSQLiteQuery query = RoomSQLiteQuery.a(1, "select * from download where userId=? order by downloadState");
        query.bindLong(1, userId);
        this.__db.b();
        // Blocking read on the calling thread, unlike the flow methods.
        Cursor cursor = androidx.room.v_2.a0(this.__db, query, false);
        try {
            // Columns are looked up by name, so a schema change that renames a column breaks this
            // mapping.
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
            // Sized from the row count so the list does not grow while filling; an empty result
            // yields an empty list, never null.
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
                // A null vert column gives a null BookVert rather than a BookVert holding null.
                arrayList.add(new DownloadRecord(rowUserId, bookId, bookName, subClassName, !cursor.isNull(vertIndex) ? new BookVert(cursor.isNull(vertIndex) ? null : cursor.getString(vertIndex)) : null, downloadState, downloadedChapterNum, chapterId, updateTime, downloadingChapterNum));
            }
            return arrayList;
        } finally {
            // Both cursor and query are released even if mapping throws; the query must not be
            // used after this.
            cursor.close();
            query.release();
        }
    }

    @Override
    public final DownloadRecord findTask(int bookId, int userId) {
        DownloadRecord downloadRecord;
        BookVert bookVert;
        RoomSQLiteQuery query = RoomSQLiteQuery.a(2, "select * from download where bookId=? and userId=?");
        query.bindLong(1, bookId);
        query.bindLong(2, userId);
        this.__db.b();
        Cursor cursor = androidx.room.v_2.a0(this.__db, query, false);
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
            // Only the first matching row is read; with no match the method returns null.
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
            cursor.close();
            query.release();
        }
    }
}
