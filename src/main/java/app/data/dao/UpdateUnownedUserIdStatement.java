/*
 * Assigns the given userId to rows with userId <= 0, bookId <= 0 and top below 2; OR IGNORE skips
 * rows that would break a constraint.
 */
package app.data.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class UpdateUnownedUserIdStatement extends SharedSQLiteStatement {
    public UpdateUnownedUserIdStatement(final RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "update or ignore book_shelf set userId=? where userId<=0 and top < 2 and bookId <=0";
    }
}
