/*
 * Prepared statement that removes every row of the bookmark table. It takes no arguments.
 */
package app.data.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteAllBookmarksStatement extends SharedSQLiteStatement {
    public DeleteAllBookmarksStatement(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        return "delete from bookmark";
    }
}
