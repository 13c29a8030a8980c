/*
 * Sets folderName on every row with userId <= 0 and bookId > 0 to that of the userId 0 row whose
 * top is 2, or NULL if none.
 */
package app.data.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class AdoptUnownedFolderStatement extends SharedSQLiteStatement {
    public AdoptUnownedFolderStatement(final RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "update or ignore book_shelf set folderName = (select folderName from book_shelf where userId=0 and top == 2) where userId<=0 and bookId > 0";
    }
}
