/*
 * Binds a PaymentOrderEntity into Room's INSERT OR REPLACE for the payment_order table.
 * createQuery supplies SQL with twelve placeholders, and bind fills positions 1 to 12 in the same
 * column order. Null string fields become SQL NULL, and number fields are bound directly.
 */
package app.data.dao;

import entity.PaymentOrderEntity;

import com.elritix.data.database.AppDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class PaymentOrderInsertAdapter extends androidx.room.EntityInsertionAdapter {
    public PaymentOrderInsertAdapter(final AppDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // On a clash with an existing row on a unique key, OR REPLACE deletes that row and inserts
        // this one whole.
        return "INSERT OR REPLACE INTO `payment_order` (`skuId`,`id`,`coin`,`premium`,`price`,`createTime`,`status`,`statusDesc`,`expiryTime`,`channel`,`orderType`,`purchaseToken`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(final SupportSQLiteStatement stmt, final Object value) {
        // The value must be a PaymentOrderEntity, or this cast throws ClassCastException.
        PaymentOrderEntity entity = (PaymentOrderEntity) value;
        // bindString does not accept null, so each String field is checked and written with
        // bindNull when it is missing.
        String skuId = entity.skuId;
        if (skuId == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindString(1, skuId);
        }

        String id = entity.id;
        if (id == null) {
            stmt.bindNull(2);
        } else {
            stmt.bindString(2, id);
        }

        stmt.bindLong(3, (long) entity.coin);
        stmt.bindLong(4, (long) entity.premium);
        // price is written with bindDouble. Each other numeric field is written with bindLong.
        stmt.bindDouble(5, entity.price);
        stmt.bindLong(6, entity.createTime);
        stmt.bindLong(7, entity.status);
        String desc = entity.statusDesc;
        if (desc == null) {
            stmt.bindNull(8);
        } else {
            stmt.bindString(8, desc);
        }

        stmt.bindLong(9, entity.expiryTime);
        String channel = entity.channel;
        if (channel == null) {
            stmt.bindNull(10);
        } else {
            stmt.bindString(10, channel);
        }

        stmt.bindLong(11, (long) entity.orderType);
        String purchaseToken = entity.purchaseToken;
        if (purchaseToken == null) {
            stmt.bindNull(12);
        } else {
            stmt.bindString(12, purchaseToken);
        }
    }
}
