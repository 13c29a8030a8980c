/*
 * Shared delete statement that removes every history_op row belonging to the uid bound to its only
 * placeholder.
 */
package app.data.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteHistoryByUidStatement extends SharedSQLiteStatement {
    public DeleteHistoryByUidStatement(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public String createQuery() {
        return "delete from `history_op` where uid=?";
    }
}
