/*
 * Resets bookUpdateState to 0 on rows matching the given bookId and userId, bound in that order.
 */
package app.data.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class ClearBookUpdateStateStatement extends SharedSQLiteStatement {
    public ClearBookUpdateStateStatement(final RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "update `book_shelf` set bookUpdateState=0 where bookId=? and userId=?";
    }
}
