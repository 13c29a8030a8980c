/*
 * Stores and queries payment_order rows through one AppDatabase. saveValue inserts a whole
 * PaymentOrderEntity, putValue changes only purchaseToken, and removeValue deletes by skuId and
 * channel. Each of these writes runs inside its own transaction. The reads bind a pooled
 * RoomSQLiteQuery, then either map cursor rows to PaymentOrderEntity by column name or read a
 * single id. They close the cursor and release the query in finally. putValue, removeValue,
 * findValue and getValueAt all match on skuId and channel, and in SQL a NULL in either comparison
 * never matches a row.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.room.util.CursorUtil;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.RoomSQLiteQuery;

import com.elritix.data.database.AppDatabase;

import java.util.ArrayList;

import entity.PaymentOrderEntity;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class PaymentOrderDaoImpl implements LocalKeyValueStore {
    public final RoomDatabase database;
    /**
     * Both statements are compiled once and shared. acquire() hands one out, and release() must
     * return it or later calls compile a fresh copy.
     */
    public final PaymentOrderDeleteStatement deleteStatement;
    public final PaymentOrderInsertAdapter insertionAdapter;
    public final PaymentOrderTokenUpdateStatement updateTokenStatement;

    public PaymentOrderDaoImpl(AppDatabase __db) {
        this.database = __db;
        this.insertionAdapter = new PaymentOrderInsertAdapter(__db);
        this.deleteStatement = new PaymentOrderDeleteStatement(__db);
        this.updateTokenStatement = new PaymentOrderTokenUpdateStatement(__db);
    }

    @Override
    public final void saveValue(PaymentOrderEntity order) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // If insert throws, setTransactionSuccessful is skipped and endTransaction rolls the
            // insert back.
            this.insertionAdapter.insert(order);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Sets purchaseToken on the rows with this skuId and channel. The token binds ?1 although it
     * is the second argument. Example: putValue("s1", "t9", "c") runs set purchaseToken='t9' where
     * skuId='s1' and channel='c'. A null token stores NULL, and getAll then leaves that row out.
     */
    @Override
    public final void putValue(String skuId, String purchaseToken, String channel) {
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = this.updateTokenStatement.acquire();
        if (purchaseToken == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, purchaseToken);
        }
        // A null skuId or channel binds NULL. Because skuId=NULL is never true in SQL, such a call
        // updates no rows.
        if (skuId == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, skuId);
        }
        if (channel == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, channel);
        }
        this.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.updateTokenStatement.release(statement);
        }
    }

    /**
     * Deletes the rows matching skuId and channel. Finding zero matches is not an error.
     */
    @Override
    public final void removeValue(String skuId, String channel) {
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = this.deleteStatement.acquire();
        if (skuId == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, skuId);
        }
        statement.bindString(2, channel);
        this.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.deleteStatement.release(statement);
        }
    }

    /**
     * Returns the first row matching skuId and channel, or null when none does. That includes the
     * case where either argument is null.
     */
    @Override
    public final PaymentOrderEntity findValue(String skuId, String channel) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from payment_order where skuId=? and channel=?", 2);
        if (skuId == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, skuId);
        }
        if (channel == null) {
            query.bindNull(2);
        } else {
            query.bindString(2, channel);
        }
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = androidx.room.util.DBUtil.query(this.database, query, false, null);
        try {
            // Indices come from column names, so the mapping survives column reordering. A missing
            // column throws.
            int _cursorIndexOfSkuId = CursorUtil.getColumnIndexOrThrow(cursor, "skuId");
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int _cursorIndexOfCoin = CursorUtil.getColumnIndexOrThrow(cursor, "coin");
            int _cursorIndexOfPremium = CursorUtil.getColumnIndexOrThrow(cursor, "premium");
            int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(cursor, "price");
            int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(cursor, "createTime");
            int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(cursor, "status");
            int _cursorIndexOfStatusDesc = CursorUtil.getColumnIndexOrThrow(cursor, "statusDesc");
            int _cursorIndexOfExpiryTime = CursorUtil.getColumnIndexOrThrow(cursor, "expiryTime");
            int _cursorIndexOfChannel = CursorUtil.getColumnIndexOrThrow(cursor, "channel");
            int _cursorIndexOfOrderType = CursorUtil.getColumnIndexOrThrow(cursor, "orderType");
            int _cursorIndexOfPurchaseToken = CursorUtil.getColumnIndexOrThrow(cursor, "purchaseToken");
            if (cursor.moveToFirst()) {
                String _tmpSkuId;
                if (cursor.isNull(_cursorIndexOfSkuId)) {
                    _tmpSkuId = null;
                } else {
                    _tmpSkuId = cursor.getString(_cursorIndexOfSkuId);
                }
                String _tmpId;
                if (cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = cursor.getString(_cursorIndexOfId);
                }
                String _tmpChannel;
                if (cursor.isNull(_cursorIndexOfChannel)) {
                    _tmpChannel = null;
                } else {
                    _tmpChannel = cursor.getString(_cursorIndexOfChannel);
                }
                // Values are passed in constructor order, not cursor order. price is read as a
                // double, and createTime and expiryTime as longs. statusDesc and purchaseToken map
                // SQL NULL to Java null.
                PaymentOrderEntity order = new PaymentOrderEntity(_tmpSkuId, _tmpId, cursor.getInt(_cursorIndexOfCoin), cursor.getInt(_cursorIndexOfPremium), cursor.getDouble(_cursorIndexOfPrice), cursor.getLong(_cursorIndexOfCreateTime), cursor.getInt(_cursorIndexOfStatus), cursor.isNull(_cursorIndexOfStatusDesc) ? null : cursor.getString(_cursorIndexOfStatusDesc), cursor.getLong(_cursorIndexOfExpiryTime), _tmpChannel, cursor.getInt(_cursorIndexOfOrderType), cursor.isNull(_cursorIndexOfPurchaseToken) ? null : cursor.getString(_cursorIndexOfPurchaseToken));
                return order;
            }
            return null;
        } finally {
            cursor.close();
            query.release();
        }
    }

    /**
     * Returns the id of a row with this skuId and channel whose createTime is strictly greater
     * than maxCreateTime. It returns null if there is none or its id is NULL. Example: with
     * maxCreateTime 1000, a row at 1001 qualifies and one at exactly 1000 does not. With no ORDER
     * BY, which id comes back when several rows qualify is left to SQLite.
     */
    @Override
    public final String getValueAt(long maxCreateTime, String skuId, String channel) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select id from payment_order where skuId=? and channel=? and createTime > ?", 3);
        if (skuId == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, skuId);
        }
        if (channel == null) {
            query.bindNull(2);
        } else {
            query.bindString(2, channel);
        }
        query.bindLong(3, maxCreateTime);
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = androidx.room.util.DBUtil.query(this.database, query, false, null);
        try {
            String orderId = null;
            if (cursor.moveToFirst()) {
                // Only id is selected, so it sits at column 0.
                if (!cursor.isNull(0)) {
                    orderId = cursor.getString(0);
                }
            }
            return orderId;
        } finally {
            cursor.close();
            query.release();
        }
    }

    /**
     * Lists every order with a non-empty purchaseToken, newest createTime first. For a NULL token,
     * purchaseToken <> '' evaluates to NULL, so those rows are excluded along with empty ones. A
     * result with no rows gives an empty list, not null.
     */
    @Override
    public final ArrayList getAll() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from payment_order where purchaseToken <> '' order by createTime desc", 0);
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = androidx.room.util.DBUtil.query(this.database, query, false, null);
        try {
            int _cursorIndexOfSkuId = CursorUtil.getColumnIndexOrThrow(cursor, "skuId");
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int _cursorIndexOfCoin = CursorUtil.getColumnIndexOrThrow(cursor, "coin");
            int _cursorIndexOfPremium = CursorUtil.getColumnIndexOrThrow(cursor, "premium");
            int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(cursor, "price");
            int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(cursor, "createTime");
            int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(cursor, "status");
            int _cursorIndexOfStatusDesc = CursorUtil.getColumnIndexOrThrow(cursor, "statusDesc");
            int _cursorIndexOfExpiryTime = CursorUtil.getColumnIndexOrThrow(cursor, "expiryTime");
            int _cursorIndexOfChannel = CursorUtil.getColumnIndexOrThrow(cursor, "channel");
            int _cursorIndexOfOrderType = CursorUtil.getColumnIndexOrThrow(cursor, "orderType");
            int _cursorIndexOfPurchaseToken = CursorUtil.getColumnIndexOrThrow(cursor, "purchaseToken");
            // The list is sized from getCount() up front. The cursor starts before the first row,
            // so moveToNext visits each row exactly once.
            ArrayList orders = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                String _tmpSkuId;
                if (cursor.isNull(_cursorIndexOfSkuId)) {
                    _tmpSkuId = null;
                } else {
                    _tmpSkuId = cursor.getString(_cursorIndexOfSkuId);
                }
                String _tmpId;
                if (cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = cursor.getString(_cursorIndexOfId);
                }
                String _tmpChannel;
                if (cursor.isNull(_cursorIndexOfChannel)) {
                    _tmpChannel = null;
                } else {
                    _tmpChannel = cursor.getString(_cursorIndexOfChannel);
                }
                orders.add(new PaymentOrderEntity(_tmpSkuId, _tmpId, cursor.getInt(_cursorIndexOfCoin), cursor.getInt(_cursorIndexOfPremium), cursor.getDouble(_cursorIndexOfPrice), cursor.getLong(_cursorIndexOfCreateTime), cursor.getInt(_cursorIndexOfStatus), cursor.isNull(_cursorIndexOfStatusDesc) ? null : cursor.getString(_cursorIndexOfStatusDesc), cursor.getLong(_cursorIndexOfExpiryTime), _tmpChannel, cursor.getInt(_cursorIndexOfOrderType), cursor.isNull(_cursorIndexOfPurchaseToken) ? null : cursor.getString(_cursorIndexOfPurchaseToken)));
            }
            return orders;
        } finally {
            cursor.close();
            query.release();
        }
    }
}
