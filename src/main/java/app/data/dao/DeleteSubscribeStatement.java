/*
 * Shared Room statement that removes the subscribe rows for one book and user. Callers must bind
 * bookId at position 1 and userId at position 2, in that order.
 */
package app.data.dao;

import androidx.room.SharedSQLiteStatement;

import com.elritix.data.database.AppDatabase;

public final class DeleteSubscribeStatement extends SharedSQLiteStatement {
    public DeleteSubscribeStatement(AppDatabase appDatabase) {
        super(appDatabase);
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        return "delete from subscribe where bookId=? and userId=?";
    }
}
