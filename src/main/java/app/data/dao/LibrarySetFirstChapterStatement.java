/*
 * Holds a reusable statement that writes firstChapterId (?1) on every library row with bookId ?2,
 * for all uids alike.
 */
package app.data.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class LibrarySetFirstChapterStatement extends SharedSQLiteStatement {
    public LibrarySetFirstChapterStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "update library set firstChapterId=? where bookId=?";
    }
}
