/*
 * Prepared statement that assigns its one bound userId to every bookmark whose userId is zero or
 * negative. Rows with a positive userId are left unchanged.
 */
package app.data.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class UpdateBookmarkUserIdStatement extends SharedSQLiteStatement {
    public UpdateBookmarkUserIdStatement(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        return "update bookmark set userId=? where userId<=0";
    }
}
