/*
 * Deletes every row with userId <= 0 unless its top is 2 or more; the statement takes no
 * parameters.
 */
package app.data.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteUnownedStatement extends SharedSQLiteStatement {
    public DeleteUnownedStatement(final RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "delete from book_shelf where userId<=0 and top < 2";
    }
}
