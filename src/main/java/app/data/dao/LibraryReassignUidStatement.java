/*
 * Holds a reusable statement that sets uid to the bound value on every library row with uid zero
 * or below. Rows that would break a constraint are skipped.
 */
package app.data.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class LibraryReassignUidStatement extends SharedSQLiteStatement {
    public LibraryReassignUidStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "update or ignore library set uid=? where uid<=0";
    }
}
