/*
 * Rewrites one reading_statistic row from an OfflineItem, finding that row by the item's own date
 * and userId.
 */
package app.data.dao;

import com.elritix.data.database.AppDatabase;

import entity.OfflineItem;

public final class ReadingStatisticUpdateAdapter extends androidx.room.EntityDeletionOrUpdateAdapter {
    public ReadingStatisticUpdateAdapter(AppDatabase __db) {
        super(__db);
    }

    @Override
    public final String createQuery() {
        return "UPDATE OR ABORT `reading_statistic` SET `date` = ?,`userId` = ?,`totalTimeSeconds` = ?,`pendingTimeSeconds` = ? WHERE `date` = ? AND `userId` = ?";
    }

    @Override
    public final void bind(final androidx.sqlite.db.SupportSQLiteStatement stmt, final Object value) {
        final OfflineItem entity = (OfflineItem) value;
        stmt.bindLong(1, entity.date);
        stmt.bindLong(2, entity.userId);
        stmt.bindLong(3, entity.totalTimeSeconds);
        stmt.bindLong(4, entity.pendingTimeSeconds);
        // Slots 5 and 6 repeat date and userId for the WHERE clause, so SET writes those two keys
        // back unchanged and this update can never move a row to another date or user.
        stmt.bindLong(5, entity.date);
        stmt.bindLong(6, entity.userId);
    }
}
