/*
 * Holds a reusable Room statement that deletes every row of the user table. It binds no
 * parameters.
 */
package app.data.dao;

import androidx.room.SharedSQLiteStatement;

import com.elritix.data.database.AppDatabase;

public final class DeleteAllUsersStatement extends SharedSQLiteStatement {
    public DeleteAllUsersStatement(AppDatabase __db) {
        super(__db);
    }

    @Override
    public final String createQuery() {
        return "delete from user";
    }
}
