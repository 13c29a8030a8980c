/*
 * Deletes bookId <= 0 rows with the given folderName and userId, keeping rows whose top is 2 or
 * more; bookId > 0 rows are untouched.
 */
package app.data.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteFolderStatement extends SharedSQLiteStatement {
    public DeleteFolderStatement(final RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "delete from book_shelf where folderName = ? and userId=? and bookId <=0 and top < 2";
    }
}
