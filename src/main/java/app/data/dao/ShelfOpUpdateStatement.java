/*
 * Supplies the shared update that sets uid to the bound value on every shelf_op row whose uid is 0
 * or negative.
 */
package app.data.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class ShelfOpUpdateStatement extends SharedSQLiteStatement {
    public ShelfOpUpdateStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "update shelf_op set uid=? where uid<=0";
    }
}
