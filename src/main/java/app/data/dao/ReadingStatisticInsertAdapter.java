/*
 * Binds the four int fields of an OfflineItem to an insert into reading_statistic that aborts and
 * throws on a constraint clash.
 */
package app.data.dao;

import com.elritix.data.database.AppDatabase;

import entity.OfflineItem;

public final class ReadingStatisticInsertAdapter extends androidx.room.EntityInsertionAdapter {
    public ReadingStatisticInsertAdapter(AppDatabase __db) {
        super(__db);
    }

    @Override
    public final String createQuery() {
        return "INSERT OR ABORT INTO `reading_statistic` (`date`,`userId`,`totalTimeSeconds`,`pendingTimeSeconds`) VALUES (?,?,?,?)";
    }

    @Override
    public final void bind(final androidx.sqlite.db.SupportSQLiteStatement stmt, final Object entity) {
        // The adapter is untyped, so any other type fails the cast; the bind order follows the
        // column list in createQuery.
        final OfflineItem value = (OfflineItem) entity;
        stmt.bindLong(1, value.date);
        stmt.bindLong(2, value.userId);
        stmt.bindLong(3, value.totalTimeSeconds);
        stmt.bindLong(4, value.pendingTimeSeconds);
    }
}
