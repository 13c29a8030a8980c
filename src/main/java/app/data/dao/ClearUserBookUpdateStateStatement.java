/*
 * Resets bookUpdateState to 0 on all bookId > 0 rows of one userId, leaving rows with bookId <= 0
 * unchanged.
 */
package app.data.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class ClearUserBookUpdateStateStatement extends SharedSQLiteStatement {
    public ClearUserBookUpdateStateStatement(final RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "update `book_shelf` set bookUpdateState=0 where userId=? and bookId >0";
    }
}
