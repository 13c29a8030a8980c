/*
 * Shared statement that rewrites the download progress fields of one row, matched by book and
 * user.
 */
package app.data.dao;

import androidx.room.SharedSQLiteStatement;

import com.elritix.data.database.AppDatabase;

public final class UpdateDownloadStatement extends SharedSQLiteStatement {
    public UpdateDownloadStatement(AppDatabase __db) {
        super(__db);
    }

    @Override
    public final String createQuery() {
        // Bind order: state, downloaded count, update time, downloading count, then bookId and
        // userId.
        return "update download set downloadState=?, downloadedChapterNum=?, updateTime=?, downloadingChapterNum=? where bookId=? and userId=?";
    }
}
