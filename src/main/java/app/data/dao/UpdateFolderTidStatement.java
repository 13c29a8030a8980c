/*
 * Replaces folderName and tId on every row of one userId whose tId equals the third parameter,
 * whatever its bookId.
 */
package app.data.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class UpdateFolderTidStatement extends SharedSQLiteStatement {
    public UpdateFolderTidStatement(final RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "update book_shelf set folderName=?,`tId`=? where tId=? and userId=?";
    }
}
