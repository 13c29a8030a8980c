/*
 * Insertion adapter that records a ShelfItem as a subscribe row. With INSERT OR IGNORE, a row that
 * conflicts with an existing key is skipped silently and the existing row is kept.
 */
package app.data.dao;

import androidx.room.EntityInsertionAdapter;

import com.elritix.data.database.AppDatabase;

import entity.ShelfItem;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class InsertSubscribeStatement extends EntityInsertionAdapter {
    public InsertSubscribeStatement(AppDatabase appDatabase) {
        super(appDatabase);
    }

    @Override // androidx.room.EntityInsertionAdapter
    public final String createQuery() {
        return "INSERT OR IGNORE INTO `subscribe` (`bookId`,`chapterId`,`entire`,`userId`) VALUES (?,?,?,?)";
    }

    @Override // androidx.room.EntityInsertionAdapter
    public final void bind(SupportSQLiteStatement statement, Object item) {
        ShelfItem shelfItem = (ShelfItem) item;
        statement.bindLong(1, shelfItem.bookId);
        statement.bindLong(2, shelfItem.chapterId);
        // SQLite has no boolean type, so entire is stored as 1 or 0.
        statement.bindLong(3, shelfItem.entire ? 1 : 0);
        statement.bindLong(4, shelfItem.userId);
    }
}
