package app.data.dao;

import com.elritix.data.database.AppDatabase;

import model.DownloadRecord;

/**
 * Insert adapter for the download table. REPLACE means a row with the same key overwrites the
 * existing one instead of failing.
 */
public final class DownloadInsertAdapter extends androidx.room.h_2 {
    public DownloadInsertAdapter(AppDatabase __db) {
        super(__db, 1);
    }

    @Override
    public final String c() {
        return "INSERT OR REPLACE INTO `download` (`userId`,`bookId`,`bookName`,`subClassName`,`downloadState`,`downloadedChapterNum`,`chapterId`,`updateTime`,`downloadingChapterNum`,`vert`) VALUES (?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void e(final x0.f_2 stmt, final Object value) {
        final DownloadRecord entity = (DownloadRecord)value;
        stmt.m(1, entity.userId);
        stmt.m(2, entity.bookId);
        if (entity.bookName == null) {
            stmt.q(3);
        } else {
            stmt.g(3, entity.bookName);
        }
        if (entity.subClassName == null) {
            stmt.q(4);
        } else {
            stmt.g(4, entity.subClassName);
        }
        stmt.m(5, entity.downloadState);
        stmt.m(6, entity.downloadedChapterNum);
        stmt.m(7, entity.chapterId);
        stmt.m(8, entity.updateTime);
        stmt.m(9, entity.downloadingChapterNum);
        // Both a null vert and a vert with a null value are stored as SQL NULL, so the two cases
        // cannot be told apart on read.
        if (entity.vert != null) {
            if (entity.vert.value == null) {
                stmt.q(10);
            } else {
                stmt.g(10, entity.vert.value);
            }
        } else {
            stmt.q(10);
        }
    }
}
