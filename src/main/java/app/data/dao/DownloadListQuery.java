/*
 * Runs a bound query over the download table and maps each result row to a DownloadRecord,
 * returning them in cursor order. The owning DAO supplies the database and the already-bound
 * statement. Each call opens and closes its own cursor, but the statement stays bound after a call
 * and is released only in finalize, so the same query can run again. Columns are found by name, so
 * the query must return all ten download columns.
 */
package app.data.dao;

import android.database.Cursor;

import entity.BookVert;
import entity.DownloadRecord;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class DownloadListQuery implements Callable<List<DownloadRecord>> {

    /**
     * Bound query used by every call; this object releases it in finalize.
     */
    public final androidx.room.RoomSQLiteQuery _statement;

    /**
     * Supplies the database (__db) that the query runs on.
     */
    public final DownloadDaoImpl downloadDao;

    public DownloadListQuery(DownloadDaoImpl downloadDao, androidx.room.RoomSQLiteQuery statement) {
        this.downloadDao = downloadDao;

        this._statement = statement;
    }

    @Override
    public List<DownloadRecord> call() throws Exception {
        // false means the cursor is not copied into memory first; null means no cancellation
        // signal is passed.
        final Cursor cursor =androidx.room.util.DBUtil.query( downloadDao.__db, _statement, false, null);
        try {
            // Each lookup throws IllegalArgumentException when the result lacks that column, so a
            // query missing any column fails before a single row is read.
            final int userIdIndex =androidx.room.util.CursorUtil.getColumnIndexOrThrow( cursor, "userId");
            final int bookIdIndex =androidx.room.util.CursorUtil.getColumnIndexOrThrow( cursor, "bookId");
            final int bookNameIndex =androidx.room.util.CursorUtil.getColumnIndexOrThrow( cursor, "bookName");
            final int subClassNameIndex =androidx.room.util.CursorUtil.getColumnIndexOrThrow( cursor, "subClassName");
            final int downloadStateIndex =androidx.room.util.CursorUtil.getColumnIndexOrThrow( cursor, "downloadState");
            final int downloadedChapterNumIndex =androidx.room.util.CursorUtil.getColumnIndexOrThrow( cursor, "downloadedChapterNum");
            final int chapterIdIndex =androidx.room.util.CursorUtil.getColumnIndexOrThrow( cursor, "chapterId");
            final int updateTimeIndex =androidx.room.util.CursorUtil.getColumnIndexOrThrow( cursor, "updateTime");
            final int downloadingChapterNumIndex =androidx.room.util.CursorUtil.getColumnIndexOrThrow( cursor, "downloadingChapterNum");
            final int vertIndex =androidx.room.util.CursorUtil.getColumnIndexOrThrow( cursor, "vert");
            // Sized to the row count so the list never has to grow; an empty result gives an empty
            // list, not null.
            final List<DownloadRecord> result = new ArrayList<DownloadRecord>(cursor.getCount());
            while (cursor.moveToNext()) {
                final DownloadRecord item;
                final int userId;
                userId = cursor.getInt(userIdIndex);
                final int bookId;
                bookId = cursor.getInt(bookIdIndex);
                final String bookName;
                // Nullable text columns turn SQL NULL into Java null.
                if (cursor.isNull(bookNameIndex)) {
                    bookName = null;
                } else {
                    bookName = cursor.getString(bookNameIndex);
                }
                final String subClassName;
                if (cursor.isNull(subClassNameIndex)) {
                    subClassName = null;
                } else {
                    subClassName = cursor.getString(subClassNameIndex);
                }
                final int downloadState;
                downloadState = cursor.getInt(downloadStateIndex);
                final int downloadedChapterNum;
                downloadedChapterNum = cursor.getInt(downloadedChapterNumIndex);
                final int chapterId;
                chapterId = cursor.getInt(chapterIdIndex);
                final long updateTime;
                // updateTime is the only column read as a long; the other numeric columns are read
                // with getInt.
                updateTime = cursor.getLong(updateTimeIndex);
                final int downloadingChapterNum;
                downloadingChapterNum = cursor.getInt(downloadingChapterNumIndex);
                final BookVert vert;
                // A non-NULL vert column is wrapped in a new BookVert and NULL gives null, so a
                // record saved with a BookVert holding null reads back with no BookVert at all.
                if (!cursor.isNull(vertIndex)) {
                    final String tmp;
                    if (cursor.isNull(vertIndex)) {
                        tmp = null;
                    } else {
                        tmp = cursor.getString(vertIndex);
                    }
                    vert = new BookVert(tmp);
                } else {
                    vert = null;
                }
                // The constructor takes vert fifth, ahead of downloadState, which differs from the
                // column order.
                item = new DownloadRecord(userId,bookId,bookName,subClassName,vert,downloadState,downloadedChapterNum,chapterId,updateTime,downloadingChapterNum);
                result.add(item);
            }
            return result;
        } finally {
            // The cursor is closed even when mapping throws; the statement stays bound for later
            // calls.
            cursor.close();
        }
    }
    @Override
    public final void finalize() {
        _statement.release();
    }
}
