/*
 * Holds a reusable statement that deletes every library row whose uid is zero or negative. It
 * binds no parameters.
 */
package app.data.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class LibraryDeleteGuestStatement extends SharedSQLiteStatement {
    public LibraryDeleteGuestStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "delete from library where uid<=0";
    }
}
