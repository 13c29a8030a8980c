/*
 * Prepared statement that deletes all rows of popupactentity. It takes no arguments, so nothing
 * needs binding before it runs.
 */
package app.data.dao;

import androidx.room.SharedSQLiteStatement;

import com.elritix.data.database.AppDatabase;

public final class DeleteAllPopupActsStatement extends SharedSQLiteStatement {
    public DeleteAllPopupActsStatement(AppDatabase appDatabase) {
        super(appDatabase);
    }

    @Override
    public final String createQuery() {
        return "delete from popupactentity";
    }
}
