/*
 * Sets userId, `order` and orderFile on every row with the given bookId, whatever its current
 * userId; bookId binds fourth.
 */
package app.data.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class UpdateBookPositionStatement extends SharedSQLiteStatement {
    public UpdateBookPositionStatement(final RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "update book_shelf set userId=?, `order`=?,orderFile=? where bookId =? ";
    }
}
