package app.data.dao;

import androidx.room.h_2;

import com.elritix.data.database.AppDatabase;

import entity.ShelfItem;

import x0.f_2;

/**
 * Binds one ShelfItem to a subscribe row; OR IGNORE keeps an existing row with the same key
 * instead of failing or replacing it.
 */
public final class InsertSubscribeStatement extends h_2 {
    public InsertSubscribeStatement(AppDatabase appDatabase) {
        super(appDatabase, 1);
    }

    @Override // androidx.room.h_2
    public final String c() {
        return "INSERT OR IGNORE INTO `subscribe` (`bookId`,`chapterId`,`entire`,`userId`) VALUES (?,?,?,?)";
    }

    @Override // androidx.room.h_2
    public final void e(f_2 statement, Object item) {
        ShelfItem shelfItem = (ShelfItem) item;
        statement.m(1, shelfItem.bookId);
        statement.m(2, shelfItem.chapterId);
        // The boolean is stored as 1 or 0, and the read paths treat any non-zero value as true.
        statement.m(3, shelfItem.entire ? 1 : 0);
        statement.m(4, shelfItem.userId);
    }
}
