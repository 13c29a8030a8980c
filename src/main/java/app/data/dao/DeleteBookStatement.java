/*
 * Deletes the rows matching bookId then userId, bound in that order, but keeps any row whose top
 * is 2 or higher.
 */
package app.data.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteBookStatement extends SharedSQLiteStatement {
    public DeleteBookStatement(final RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "delete from book_shelf where bookId=? and userId=? and top < 2";
    }
}
