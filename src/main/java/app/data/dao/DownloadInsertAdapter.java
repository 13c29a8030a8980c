/*
 * Writes one DownloadRecord into the download table by binding its fields, in the column order of
 * the insert SQL, to a prepared statement that Room reuses.
 */
package app.data.dao;

import com.elritix.data.database.AppDatabase;

import entity.DownloadRecord;

public final class DownloadInsertAdapter extends androidx.room.EntityInsertionAdapter {
    public DownloadInsertAdapter(AppDatabase __db) {
        super(__db);
    }

    @Override
    public final String createQuery() {
        // OR REPLACE makes a row that clashes with an existing key overwrite it instead of
        // failing; the column list fixes the slot index each bind call uses.
        return "INSERT OR REPLACE INTO `download` (`userId`,`bookId`,`bookName`,`subClassName`,`downloadState`,`downloadedChapterNum`,`chapterId`,`updateTime`,`downloadingChapterNum`,`vert`) VALUES (?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(final androidx.sqlite.db.SupportSQLiteStatement stmt, final Object value) {
        // The adapter is untyped, so any value that is not a DownloadRecord fails here with
        // ClassCastException.
        final DownloadRecord entity = (DownloadRecord)value;
        stmt.bindLong(1, entity.userId);
        stmt.bindLong(2, entity.bookId);
        // Null text fields are bound as SQL NULL explicitly instead of being passed to bindString.
        if (entity.bookName == null) {
            stmt.bindNull(3);
        } else {
            stmt.bindString(3, entity.bookName);
        }
        if (entity.subClassName == null) {
            stmt.bindNull(4);
        } else {
            stmt.bindString(4, entity.subClassName);
        }
        stmt.bindLong(5, entity.downloadState);
        stmt.bindLong(6, entity.downloadedChapterNum);
        stmt.bindLong(7, entity.chapterId);
        stmt.bindLong(8, entity.updateTime);
        stmt.bindLong(9, entity.downloadingChapterNum);
        // vert is stored as its wrapped string, so a missing BookVert and a BookVert holding null
        // both become NULL in column 10 and read back the same way.
        if (entity.vert != null) {
            if (entity.vert.value == null) {
                stmt.bindNull(10);
            } else {
                stmt.bindString(10, entity.vert.value);
            }
        } else {
            stmt.bindNull(10);
        }
    }
}
