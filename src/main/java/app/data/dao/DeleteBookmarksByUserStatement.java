/*
 * Prepared statement that removes one user's bookmarks for one book. Placeholder one is the bookId
 * and placeholder two is the userId.
 */
package app.data.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteBookmarksByUserStatement extends SharedSQLiteStatement {
    public DeleteBookmarksByUserStatement(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        return "delete from bookmark where bookId=? and userId=?";
    }
}
