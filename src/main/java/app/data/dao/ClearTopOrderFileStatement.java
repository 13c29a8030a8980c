/*
 * Sets top to 0 and orderFile to the first parameter on bookId > 0 rows matching tId and userId,
 * bound in that order.
 */
package app.data.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class ClearTopOrderFileStatement extends SharedSQLiteStatement {
    public ClearTopOrderFileStatement(final RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "update book_shelf set top =0, orderFile = ?  where tId = ? and bookId > 0 and userId=?";
    }
}
