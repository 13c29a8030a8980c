package app.data.dao;

import app.data.dao.entity.PaymentOrderEntity;

import com.elritix.data.database.AppDatabase;

import x0.f_2;

/**
 * Writes one payment_order row. INSERT OR REPLACE overwrites a row that conflicts on a unique key.
 */
public final class PaymentOrderInsertAdapter extends androidx.room.h_2 {
    public PaymentOrderInsertAdapter(final AppDatabase database) {
        super(database, 1);
    }

    @Override
    public final String c() {
        // There are 12 columns and 12 placeholders. The binding positions in e must follow this
        // column order.
        return "INSERT OR REPLACE INTO `payment_order` (`skuId`,`id`,`coin`,`premium`,`price`,`createTime`,`status`,`statusDesc`,`expiryTime`,`channel`,`orderType`,`purchaseToken`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void e(final f_2 stmt, final Object value) {
        PaymentOrderEntity entity = (PaymentOrderEntity) value;
        // Null strings go in as SQL NULL. Numeric fields are always bound.
        String skuId = entity.skuId;
        if (skuId == null) {
            stmt.q(1);
        } else {
            stmt.g(1, skuId);
        }

        String id = entity.id;
        if (id == null) {
            stmt.q(2);
        } else {
            stmt.g(2, id);
        }

        stmt.m(3, (long) entity.coin);
        stmt.m(4, (long) entity.premium);
        // price is bound with the floating-point binder. The other numbers use the integer binder.
        stmt.i(5, entity.price);
        stmt.m(6, entity.createTime);
        stmt.m(7, entity.status);
        String desc = entity.statusDesc;
        if (desc == null) {
            stmt.q(8);
        } else {
            stmt.g(8, desc);
        }

        stmt.m(9, entity.expiryTime);
        String channel = entity.channel;
        if (channel == null) {
            stmt.q(10);
        } else {
            stmt.g(10, channel);
        }

        stmt.m(11, (long) entity.orderType);
        String purchaseToken = entity.purchaseToken;
        if (purchaseToken == null) {
            stmt.q(12);
        } else {
            stmt.g(12, purchaseToken);
        }
    }
}
