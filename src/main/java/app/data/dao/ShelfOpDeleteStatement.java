/*
 * Supplies the shared delete that removes one uid's shelf_op rows whose id is at or below a bound,
 * binding id first and then uid.
 */
package app.data.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class ShelfOpDeleteStatement extends SharedSQLiteStatement {
    public ShelfOpDeleteStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "delete from `shelf_op` where id <= ? and uid=?";
    }
}
