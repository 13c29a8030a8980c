/*
 * Prepared statement that removes every bookmark owned by one user, across all books. Its single
 * placeholder takes the userId.
 */
package app.data.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteBookmarksByUserOnlyStatement extends SharedSQLiteStatement {
    public DeleteBookmarksByUserOnlyStatement(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        return "delete from bookmark where userId=?";
    }
}
