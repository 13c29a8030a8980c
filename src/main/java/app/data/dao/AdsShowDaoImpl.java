/*
 * Stores and watches one timestamp per dialog id in user_action_show_time. Two insertion adapters
 * share the same column binding and differ only in the conflict clause: saveShowTime overwrites,
 * addShowTime keeps what is there. Both writes run in a transaction, and getShowTime's Flowable
 * re-queries after each, so subscribers see the stored time.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.elritix.data.database.entity.UserActionDialogTimeEntity;

import io.reactivex.Flowable;

/**
 * Room DAO for the `user_action_show_time` table of the main database.
 */
public final class AdsShowDaoImpl implements AdsShowDao {
    private final RoomDatabase __db;
    private final EntityInsertionAdapter<UserActionDialogTimeEntity> __insertionAdapter;
    private final EntityInsertionAdapter<UserActionDialogTimeEntity> __insertionAdapterIfAbsent;

    public AdsShowDaoImpl(RoomDatabase database) {
        this.__db = database;
        this.__insertionAdapter = new EntityInsertionAdapter<UserActionDialogTimeEntity>(database) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `user_action_show_time` (`id`,`showTime`) VALUES (?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, UserActionDialogTimeEntity entity) {
                // Parameter 1 is id and 2 is showTime, matching the column list; both are written
                // as longs.
                statement.bindLong(1, entity.getId());
                statement.bindLong(2, entity.getTime());
            }
        };
        // Example, if id is the conflicting key: saving (id 3, time 100) and then adding (id 3,
        // time 200) leaves 100, while saving (id 3, time 200) instead would leave 200.
        this.__insertionAdapterIfAbsent = new EntityInsertionAdapter<UserActionDialogTimeEntity>(database) {
            @Override
            public String createQuery() {
                return "INSERT OR IGNORE INTO `user_action_show_time` (`id`,`showTime`) VALUES (?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, UserActionDialogTimeEntity entity) {
                statement.bindLong(1, entity.getId());
                statement.bindLong(2, entity.getTime());
            }
        };
    }

    @Override
    public void saveShowTime(UserActionDialogTimeEntity entity) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapter.insert(entity);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void addShowTime(UserActionDialogTimeEntity entity) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // When the row conflicts nothing is written, yet the transaction still commits as
            // successful.
            __insertionAdapterIfAbsent.insert(entity);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public Flowable<UserActionDialogTimeEntity> getShowTime(int id) {
        // The query is acquired once and reused on every re-run of the Flowable, so the bound id
        // stays fixed for its lifetime.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT id, showTime FROM user_action_show_time WHERE id = ?", 1);
        query.bindLong(1, id);
        // A null result (no row) emits nothing; each write to the table queries again.
        return RxRoom.createFlowable(__db, new String[]{"user_action_show_time"}, () -> {
            Cursor cursor = DBUtil.query(__db, query, false, null);
            try {
                // Columns are read in SELECT order, id at 0 and showTime at 1; only the first row
                // is used, and with no row the callable returns null.
                return cursor.moveToFirst() ? new UserActionDialogTimeEntity(cursor.getInt(0), cursor.getInt(1)) : null;
            } finally {
                cursor.close();
            }
        });
    }
}
