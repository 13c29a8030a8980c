/*
 * Reads and writes reading-time rows in reading_statistic, one per date and user, behind the
 * SettingsStore interface. findOffline runs a one-off query that is released after use.
 * saveOffline inserts with OR ABORT, so a constraint clash throws instead of replacing.
 * deleteOffline rewrites the matching row through the update adapter, and removeOffline zeroes
 * only pendingTimeSeconds. Each write runs in its own transaction.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import com.elritix.data.database.AppDatabase;

import entity.OfflineItem;

public final class ReadingStatisticDao implements SettingsStore {
    /**
     * Database used for every query and transaction in this class.
     */
    public final RoomDatabase __db;
    public final ReadingStatisticInsertAdapter __insertionAdapterOfOfflineItem;
    public final ReadingStatisticUpdateAdapter __updateAdapterOfOfflineItem;
    public final ClearPendingTimeStatement __preparedStmtOfClearPendingTime;
    public ReadingStatisticDao(AppDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfOfflineItem = new ReadingStatisticInsertAdapter(__db);
        this.__updateAdapterOfOfflineItem = new ReadingStatisticUpdateAdapter(__db);
        this.__preparedStmtOfClearPendingTime = new ClearPendingTimeStatement(__db);
    }

    @Override
    public OfflineItem findOffline(final int userId, final int date) {
        final String sql = "select * from `reading_statistic` where date=? and userId=?";
        // Acquired for this call with two argument slots and released in the finally block below,
        // unlike the Flowable queries, which keep theirs.
        final androidx.room.RoomSQLiteQuery _statement =androidx.room.RoomSQLiteQuery.acquire(sql, 2);
        int _argIndex = 1;
        _statement.bindLong( _argIndex, date);
        _argIndex = 2;
        _statement.bindLong( _argIndex, userId);
        __db.assertNotSuspendingTransaction();
        // Runs on the calling thread with no in-memory copy and no cancellation signal.
        final Cursor _cursor =androidx.room.util.DBUtil.query( __db, _statement, false, null);
        try {
            final int _cursorIndexOfDate =androidx.room.util.CursorUtil.getColumnIndexOrThrow( _cursor, "date");
            final int _cursorIndexOfUserId =androidx.room.util.CursorUtil.getColumnIndexOrThrow( _cursor, "userId");
            final int _cursorIndexOfTotalTimeSeconds =androidx.room.util.CursorUtil.getColumnIndexOrThrow( _cursor, "totalTimeSeconds");
            final int _cursorIndexOfPendingTimeSeconds =androidx.room.util.CursorUtil.getColumnIndexOrThrow( _cursor, "pendingTimeSeconds");
            final OfflineItem _result;
            // Only the first row is read, and no match returns null. Example: findOffline(7, 3)
            // binds 3 as the date and 7 as the userId, and returns null if no such row exists.
            if(_cursor.moveToFirst()) {
                final int _tmpDate;
                _tmpDate=_cursor.getInt(_cursorIndexOfDate);
                final int _tmpUserId;
                _tmpUserId=_cursor.getInt(_cursorIndexOfUserId);
                final int _tmpTotalTimeSeconds;
                _tmpTotalTimeSeconds=_cursor.getInt(_cursorIndexOfTotalTimeSeconds);
                final int _tmpPendingTimeSeconds;
                _tmpPendingTimeSeconds=_cursor.getInt(_cursorIndexOfPendingTimeSeconds);
                _result=new OfflineItem(_tmpDate,_tmpUserId,_tmpTotalTimeSeconds,_tmpPendingTimeSeconds);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // The cursor and the pooled statement are both released, even when reading throws.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void saveOffline(final OfflineItem data) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // OR ABORT means a clash throws here, so setTransactionSuccessful is skipped and the
            // transaction rolls back.
            __insertionAdapterOfOfflineItem.insert(data);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteOffline(final OfflineItem data) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Rewrites all four columns of the row whose date and userId match the item; if no row
            // matches, nothing changes and no error is raised.
            __updateAdapterOfOfflineItem.handle(data);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void removeOffline(final int uid, final int date) {
        __db.assertNotSuspendingTransaction();
        // The shared statement is taken from the pool; date goes into slot 1 and uid into slot 2
        // to match its WHERE clause. Example: removeOffline(7, 3) sets pendingTimeSeconds to 0 on
        // the row with date 3 and userId 7 and leaves totalTimeSeconds unchanged.
        final androidx.sqlite.db.SupportSQLiteStatement _stmt = __preparedStmtOfClearPendingTime.acquire();
        int _argIndex = 1;
        _stmt.bindLong( _argIndex, date);
        _argIndex = 2;
        _stmt.bindLong( _argIndex, uid);
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            // The transaction ends before the statement goes back to the pool, and both happen
            // whether or not the update succeeded.
            __db.endTransaction();
            __preparedStmtOfClearPendingTime.release(_stmt);
        }
    }
}
