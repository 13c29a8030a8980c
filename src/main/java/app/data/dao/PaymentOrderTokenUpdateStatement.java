/*
 * Holds a reusable statement that writes purchaseToken (?1) on the payment_order rows matching
 * skuId (?2) and channel (?3).
 */
package app.data.dao;

import androidx.room.SharedSQLiteStatement;

import com.elritix.data.database.AppDatabase;

public final class PaymentOrderTokenUpdateStatement extends SharedSQLiteStatement {
    public PaymentOrderTokenUpdateStatement(AppDatabase __db) {
        super(__db);
    }

    @Override
    public final String createQuery() {
        return "update payment_order set purchaseToken=? where skuId=? and channel=?";
    }
}
