package app.data.dao;

import android.database.Cursor;

import model.BookVert;
import model.DownloadRecord;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * List version of the download lookup. It returns every matching row, or an empty list.
 */
public final class DownloadListQuery implements Callable<List<DownloadRecord>> {

    public final androidx.room.x_2 _statement;

    public final DownloadDaoImpl downloadDao;

    public DownloadListQuery(DownloadDaoImpl downloadDao, androidx.room.x_2 statement) {
        this.downloadDao = downloadDao;

        this._statement = statement;
    }

    @Override
    public List<DownloadRecord> call() throws Exception {
        final Cursor cursor =androidx.room.v_2.a0( downloadDao.database, _statement, false);
        try {
            final int userIdIndex =androidx.appcompat.widget.h_2.E( cursor, "userId");
            final int bookIdIndex =androidx.appcompat.widget.h_2.E( cursor, "bookId");
            final int bookNameIndex =androidx.appcompat.widget.h_2.E( cursor, "bookName");
            final int subClassNameIndex =androidx.appcompat.widget.h_2.E( cursor, "subClassName");
            final int downloadStateIndex =androidx.appcompat.widget.h_2.E( cursor, "downloadState");
            final int downloadedChapterNumIndex =androidx.appcompat.widget.h_2.E( cursor, "downloadedChapterNum");
            final int chapterIdIndex =androidx.appcompat.widget.h_2.E( cursor, "chapterId");
            final int updateTimeIndex =androidx.appcompat.widget.h_2.E( cursor, "updateTime");
            final int downloadingChapterNumIndex =androidx.appcompat.widget.h_2.E( cursor, "downloadingChapterNum");
            final int vertIndex =androidx.appcompat.widget.h_2.E( cursor, "vert");
            // Presized from the cursor's row count to avoid reallocating as rows are added.
            final List<DownloadRecord> result = new ArrayList<DownloadRecord>(cursor.getCount());
            while (cursor.moveToNext()) {
                final DownloadRecord item;
                final int userId;
                userId = cursor.getInt(userIdIndex);
                final int bookId;
                bookId = cursor.getInt(bookIdIndex);
                final String bookName;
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
                updateTime = cursor.getLong(updateTimeIndex);
                final int downloadingChapterNum;
                downloadingChapterNum = cursor.getInt(downloadingChapterNumIndex);
                final BookVert vert;
                // A NULL vert column gives a null BookVert for that item, as in the single-row
                // query.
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
                // vert goes in the fifth argument position, not the column position. A mismatch
                // here would silently misassign fields.
                item = new DownloadRecord(userId,bookId,bookName,subClassName,vert,downloadState,downloadedChapterNum,chapterId,updateTime,downloadingChapterNum);
                result.add(item);
            }
            return result;
        } finally {
            cursor.close();
        }
    }
    @Override
    public final void finalize() {
        _statement.t();
    }
}
