/*
 * Shared update that assigns the bound uid to every history_op row whose uid is zero or negative;
 * binding 7 moves rows with uid 0 or -1 to user 7.
 */
package app.data.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class ResetUidStatement extends SharedSQLiteStatement {
    public ResetUidStatement(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public String createQuery() {
        return "update history_op set uid=? where uid<=0";
    }
}
