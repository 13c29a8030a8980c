/*
 * Shared, reusable delete that removes the download rows matching one book and one user.
 */
package app.data.dao;

import androidx.room.SharedSQLiteStatement;

import com.elritix.data.database.AppDatabase;

public final class DeleteDownloadStatement extends SharedSQLiteStatement {
    public DeleteDownloadStatement(AppDatabase __db) {
        super(__db);
    }

    @Override
    public final String createQuery() {
        // Bind the book id at slot 1 and the user id at slot 2.
        return "delete from download where bookId=? and userId=?";
    }
}
