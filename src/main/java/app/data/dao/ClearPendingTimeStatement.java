/*
 * Shared, reusable update that zeroes pendingTimeSeconds on one reading_statistic row and leaves
 * its other columns as they are.
 */
package app.data.dao;

import androidx.room.SharedSQLiteStatement;

import com.elritix.data.database.AppDatabase;

public final class ClearPendingTimeStatement extends SharedSQLiteStatement {
    public ClearPendingTimeStatement(AppDatabase __db) {
        super(__db);
    }

    @Override
    public final String createQuery() {
        // Slot 1 takes the date and slot 2 the user id; ReadingStatisticDao.removeOffline binds
        // them in that order.
        return "update `reading_statistic` set pendingTimeSeconds=0 where date=? and userId=?";
    }
}
