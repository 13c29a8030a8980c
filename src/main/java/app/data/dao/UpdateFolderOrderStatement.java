/*
 * Sets `order` on bookId <= 0 rows matching tId, folderName and userId; the value binds first,
 * then the three filters in that order.
 */
package app.data.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class UpdateFolderOrderStatement extends SharedSQLiteStatement {
    public UpdateFolderOrderStatement(final RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "update book_shelf set `order`=? where tId =? and folderName = ? and bookId <= 0 and userId=?";
    }
}
