/*
 * Holds a reusable statement that clears favorite and resets favTime to 0 on the library row
 * matching bookId (?1) and uid (?2).
 */
package app.data.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class LibraryUnsetFavoriteStatement extends SharedSQLiteStatement {
    public LibraryUnsetFavoriteStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "update library set favorite=0, favTime=0 where bookId=? and uid=?";
    }
}
