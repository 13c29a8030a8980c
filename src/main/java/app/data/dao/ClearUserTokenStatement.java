/*
 * Holds a reusable Room statement that sets token to NULL on every row of the user table, because
 * no WHERE clause limits it.
 */
package app.data.dao;

import androidx.room.SharedSQLiteStatement;

import com.elritix.data.database.AppDatabase;

public final class ClearUserTokenStatement extends SharedSQLiteStatement {
    public ClearUserTokenStatement(AppDatabase __db) {
        super(__db);
    }

    @Override
    public final String createQuery() {
        return "update user set token=NULL";
    }
}
