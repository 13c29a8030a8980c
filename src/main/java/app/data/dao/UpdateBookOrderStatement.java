/*
 * Sets `order` on bookId > 0 rows matching tId and userId, bound as order, tId, userId; a NULL tId
 * matches no row.
 */
package app.data.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class UpdateBookOrderStatement extends SharedSQLiteStatement {
    public UpdateBookOrderStatement(final RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "update book_shelf set `order`=?  where tId =? and bookId > 0 and userId=?";
    }
}
