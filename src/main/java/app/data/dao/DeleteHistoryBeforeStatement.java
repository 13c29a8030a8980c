/*
 * Shared delete on history_op that removes one user's rows whose id is at or below a bound; for
 * example, binding 50 and 7 removes user 7's rows with ids up to and including 50.
 */
package app.data.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteHistoryBeforeStatement extends SharedSQLiteStatement {
    public DeleteHistoryBeforeStatement(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public String createQuery() {
        // The first placeholder is the inclusive id bound and the second is the uid.
        return "delete from `history_op` where id <= ? and uid=?";
    }
}
