/*
 * Renames folderName across all rows of one userId; parameters bind as new name, old name, userId,
 * matching the ? order.
 */
package app.data.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class RenameFolderStatement extends SharedSQLiteStatement {
    public RenameFolderStatement(final RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "update book_shelf set folderName=? where folderName=? and userId=?";
    }
}
