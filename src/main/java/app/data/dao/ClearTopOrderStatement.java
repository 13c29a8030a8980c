/*
 * Sets top to 0 and `order` to the first parameter on bookId <= 0 rows matching tId, folderName
 * and userId, bound in that order.
 */
package app.data.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class ClearTopOrderStatement extends SharedSQLiteStatement {
    public ClearTopOrderStatement(final RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "update book_shelf set top =0, `order` = ?  where tId = ? and folderName = ? and bookId <=0 and userId=?";
    }
}
