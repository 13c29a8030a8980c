package app.data.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import com.elritix.data.database.AppDatabase;

import model.OfflineItem;

/**
 * DAO for reading_statistic rows, keyed by date and userId and exposed as SettingsStore.
 */
public final class ReadingStatisticDao implements SettingsStore {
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
        final androidx.room.x_2 _statement =androidx.room.x_2.a( 2, sql);
        int _argIndex = 1;
        _statement.m( _argIndex, date);
        _argIndex = 2;
        _statement.m( _argIndex, userId);
        __db.b();
        final Cursor _cursor =androidx.room.v_2.a0( __db, _statement, false);
        try {
            final int _cursorIndexOfDate =androidx.room.util.CursorUtil.getColumnIndexOrThrow( _cursor, "date");
            final int _cursorIndexOfUserId =androidx.room.util.CursorUtil.getColumnIndexOrThrow( _cursor, "userId");
            final int _cursorIndexOfTotalTimeSeconds =androidx.room.util.CursorUtil.getColumnIndexOrThrow( _cursor, "totalTimeSeconds");
            final int _cursorIndexOfPendingTimeSeconds =androidx.room.util.CursorUtil.getColumnIndexOrThrow( _cursor, "pendingTimeSeconds");
            final OfflineItem _result;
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
            _cursor.close();
            _statement.t();
        }
    }

    @Override
    public void saveOffline(final OfflineItem data) {
        __db.b();
        __db.c();
        try {
            __insertionAdapterOfOfflineItem.g(data);
            __db.q();
        } finally {
            __db.l();
        }
    }

    @Override
    public void deleteOffline(final OfflineItem data) {
        __db.b();
        __db.c();
        try {
            __updateAdapterOfOfflineItem.f(data);
            __db.q();
        } finally {
            __db.l();
        }
    }

    @Override
    public void removeOffline(final int uid, final int date) {
        __db.b();
        final x0.f_2 _stmt = __preparedStmtOfClearPendingTime.a();
        int _argIndex = 1;
        _stmt.m( _argIndex, date);
        _argIndex = 2;
        _stmt.m( _argIndex, uid);
        __db.c();
        try {
            _stmt.S();
            __db.q();
        } finally {
            __db.l();
            __preparedStmtOfClearPendingTime.d(_stmt);
        }
    }
}
