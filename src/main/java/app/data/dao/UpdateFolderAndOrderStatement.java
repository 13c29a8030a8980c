/*
 * Sets folderName and `order` on bookId > 0 rows matching tId and userId; the four parameters bind
 * in that order.
 */
package app.data.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class UpdateFolderAndOrderStatement extends SharedSQLiteStatement {
    public UpdateFolderAndOrderStatement(final RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "update book_shelf set folderName=?,`order`=? where tId=? and bookId > 0 and userId=?";
    }
}
