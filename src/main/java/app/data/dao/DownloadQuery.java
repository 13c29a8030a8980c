/*
 * Runs a bound query over the download table and maps only its first row to a DownloadRecord, or
 * returns null when no row matches. The owning DAO supplies the database and the bound statement.
 * The cursor is closed after every call, while the statement is released only in finalize, so the
 * query can be run again.
 */
package app.data.dao;

import android.database.Cursor;

import entity.BookVert;
import entity.DownloadRecord;

import java.util.concurrent.Callable;

public final  class DownloadQuery implements Callable<DownloadRecord> {

    /**
     * Bound query reused across calls; released in finalize.
     */
    public final androidx.room.RoomSQLiteQuery _statement;

    /**
     * Supplies the database (__db) that the query runs on.
     */
    public final DownloadDaoImpl downloadDao;

    public DownloadQuery(DownloadDaoImpl downloadDao, androidx.room.RoomSQLiteQuery statement) {
        this.downloadDao = downloadDao;

        this._statement = statement;
    }

    @Override
    public DownloadRecord call() throws Exception {
        // No in-memory copy of the cursor and no cancellation signal.
        final Cursor _cursor =androidx.room.util.DBUtil.query( downloadDao.__db, _statement, false, null);
        try {
            // Any column missing from the result makes this throw before the row is read.
            final int userIdIndex =androidx.room.util.CursorUtil.getColumnIndexOrThrow( _cursor, "userId");
            final int bookIdIndex =androidx.room.util.CursorUtil.getColumnIndexOrThrow( _cursor, "bookId");
            final int bookNameIndex =androidx.room.util.CursorUtil.getColumnIndexOrThrow( _cursor, "bookName");
            final int subClassNameIndex =androidx.room.util.CursorUtil.getColumnIndexOrThrow( _cursor, "subClassName");
            final int downloadStateIndex =androidx.room.util.CursorUtil.getColumnIndexOrThrow( _cursor, "downloadState");
            final int downloadedChapterNumIndex =androidx.room.util.CursorUtil.getColumnIndexOrThrow( _cursor, "downloadedChapterNum");
            final int chapterIdIndex =androidx.room.util.CursorUtil.getColumnIndexOrThrow( _cursor, "chapterId");
            final int updateTimeIndex =androidx.room.util.CursorUtil.getColumnIndexOrThrow( _cursor, "updateTime");
            final int downloadingChapterNumIndex =androidx.room.util.CursorUtil.getColumnIndexOrThrow( _cursor, "downloadingChapterNum");
            final int vertIndex =androidx.room.util.CursorUtil.getColumnIndexOrThrow( _cursor, "vert");
            final DownloadRecord item;
            // Only the first row is mapped; further rows are ignored, so a query that can match
            // several rows yields whichever one SQLite returns first.
            if (_cursor.moveToFirst()) {
                final int userId;
                userId = _cursor.getInt(userIdIndex);
                final int bookId;
                bookId = _cursor.getInt(bookIdIndex);
                final String bookName;
                // SQL NULL text becomes Java null.
                if (_cursor.isNull(bookNameIndex)) {
                    bookName = null;
                } else {
                    bookName = _cursor.getString(bookNameIndex);
                }
                final String subClassName;
                if (_cursor.isNull(subClassNameIndex)) {
                    subClassName = null;
                } else {
                    subClassName = _cursor.getString(subClassNameIndex);
                }
                final int downloadState;
                downloadState = _cursor.getInt(downloadStateIndex);
                final int downloadedChapterNum;
                downloadedChapterNum = _cursor.getInt(downloadedChapterNumIndex);
                final int chapterId;
                chapterId = _cursor.getInt(chapterIdIndex);
                final long updateTime;
                // updateTime is read as a long; the other numeric columns are read as int.
                updateTime = _cursor.getLong(updateTimeIndex);
                final int downloadingChapterNum;
                downloadingChapterNum = _cursor.getInt(downloadingChapterNumIndex);
                final BookVert vert;
                // A non-NULL vert is wrapped in a BookVert, while NULL leaves vert null.
                if (!_cursor.isNull(vertIndex)) {
                    final String tmp;
                    if (_cursor.isNull(vertIndex)) {
                        tmp = null;
                    } else {
                        tmp = _cursor.getString(vertIndex);
                    }
                    vert = new BookVert(tmp);
                } else {
                    vert = null;
                }
                // vert is passed fifth, ahead of downloadState, to match the constructor rather
                // than the columns.
                item = new DownloadRecord(userId,bookId,bookName,subClassName,vert,downloadState,downloadedChapterNum,chapterId,updateTime,downloadingChapterNum);
            } else {
                // No matching row: the result is null rather than an exception.
                item = null;
            }
            return item;
        } finally {
            // Runs even if mapping throws; the statement is kept for later calls.
            _cursor.close();
        }
    }


    @Override
    public final void finalize() {
        _statement.release();
    }
}
