package app.data.dao;

import com.elritix.data.database.AppDatabase;

import model.OfflineItem;

/**
 * ABORT makes inserting a duplicate date and userId pair fail with a constraint error, not
 * overwrite the existing row.
 */
public final class ReadingStatisticInsertAdapter extends androidx.room.h_2 {
    public ReadingStatisticInsertAdapter(AppDatabase __db) {
        super(__db, 1);
    }

    @Override
    public final String c() {
        return "INSERT OR ABORT INTO `reading_statistic` (`date`,`userId`,`totalTimeSeconds`,`pendingTimeSeconds`) VALUES (?,?,?,?)";
    }

    @Override
    public final void e(final x0.f_2 stmt, final Object entity) {
        final OfflineItem value = (OfflineItem) entity;
        stmt.m(1, value.date);
        stmt.m(2, value.userId);
        stmt.m(3, value.totalTimeSeconds);
        stmt.m(4, value.pendingTimeSeconds);
    }
}
