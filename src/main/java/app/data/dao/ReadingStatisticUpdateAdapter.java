package app.data.dao;

import com.elritix.data.database.AppDatabase;

import model.OfflineItem;

/**
 * Indexes 5 and 6 repeat date and userId as the WHERE key. Changing either in the entity therefore
 * updates no row, since the key is the new value.
 */
public final class ReadingStatisticUpdateAdapter extends androidx.room.h_2 {
    public ReadingStatisticUpdateAdapter(AppDatabase __db) {
        super(__db, 0);
    }

    @Override
    public final String c() {
        return "UPDATE OR ABORT `reading_statistic` SET `date` = ?,`userId` = ?,`totalTimeSeconds` = ?,`pendingTimeSeconds` = ? WHERE `date` = ? AND `userId` = ?";
    }

    @Override
    public final void e(final x0.f_2 stmt, final Object value) {
        final OfflineItem entity = (OfflineItem) value;
        stmt.m(1, entity.date);
        stmt.m(2, entity.userId);
        stmt.m(3, entity.totalTimeSeconds);
        stmt.m(4, entity.pendingTimeSeconds);
        stmt.m(5, entity.date);
        stmt.m(6, entity.userId);
    }
}
