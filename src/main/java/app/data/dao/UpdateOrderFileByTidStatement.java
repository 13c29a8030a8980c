/*
 * Sets orderFile on bookId > 0 rows matching tId and userId, bound as orderFile, tId, userId; a
 * NULL tId matches nothing.
 */
package app.data.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class UpdateOrderFileByTidStatement extends SharedSQLiteStatement {
    public UpdateOrderFileByTidStatement(final RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "update book_shelf set orderFile=? where tId =? and bookId > 0 and userId=?";
    }
}
