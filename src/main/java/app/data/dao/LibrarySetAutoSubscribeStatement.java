/*
 * Holds a reusable statement that writes autoSubscribe (?1) on the library row matching bookId
 * (?2) and uid (?3).
 */
package app.data.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class LibrarySetAutoSubscribeStatement extends SharedSQLiteStatement {
    public LibrarySetAutoSubscribeStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "update library set autoSubscribe=? where bookId=? and uid=?";
    }
}
