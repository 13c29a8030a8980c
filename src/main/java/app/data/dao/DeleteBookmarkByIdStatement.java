/*
 * Prepared statement that deletes the bookmark whose id matches its one placeholder.
 * BookmarkDaoImpl2.clearChapters binds that id and runs it.
 */
package app.data.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteBookmarkByIdStatement extends SharedSQLiteStatement {
    public DeleteBookmarkByIdStatement(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        return "delete from bookmark where id=?";
    }
}
