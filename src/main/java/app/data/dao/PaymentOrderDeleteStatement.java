/*
 * Holds a reusable statement that deletes the payment_order rows matching skuId (?1) and channel
 * (?2). A NULL bound to either matches nothing.
 */
package app.data.dao;

import androidx.room.SharedSQLiteStatement;

import com.elritix.data.database.AppDatabase;

public final class PaymentOrderDeleteStatement extends SharedSQLiteStatement {
    public PaymentOrderDeleteStatement(AppDatabase __db) {
        super(__db);
    }

    @Override
    public final String createQuery() {
        return "delete from payment_order where skuId=? and channel=?";
    }
}
