/*
 * Holds a reusable statement that sets favorite to 1 and favTime to ?1 on the library row matching
 * bookId (?2) and uid (?3).
 */
package app.data.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class LibrarySetFavoriteStatement extends SharedSQLiteStatement {
    public LibrarySetFavoriteStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "update library set favorite = 1, favTime=? where bookId = ? and uid=?";
    }
}
