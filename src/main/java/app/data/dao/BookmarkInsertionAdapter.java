/*
 * Writes one BookmarkEntity into the bookmark table for Room's EntityInsertionAdapter, which calls
 * createQuery for the SQL and bind to fill its nine placeholders in column order.
 */
package app.data.dao;

import androidx.room.RoomDatabase;

import entity.BookmarkEntity;

public final class BookmarkInsertionAdapter extends androidx.room.EntityInsertionAdapter {
    public BookmarkInsertionAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        // OR REPLACE means a row that clashes on a key is replaced instead of failing. nullif(?,
        // 0) turns an id of 0 into NULL, so an entity with id 0 does not store the literal 0.
        return "INSERT OR REPLACE INTO `bookmark` (`bookId`,`chapterId`,`chapterPosition`,`indexPosition`,`chapterTitle`,`markDesc`,`createTime`,`userId`,`id`) VALUES (?,?,?,?,?,?,?,?,nullif(?, 0))";
    }

    @Override
    public final void bind(androidx.sqlite.db.SupportSQLiteStatement supportSQLiteStatement, Object obj) {
        BookmarkEntity bookmarkEntity = (BookmarkEntity) obj;
        supportSQLiteStatement.bindLong(1, bookmarkEntity.bookId);
        supportSQLiteStatement.bindLong(2, bookmarkEntity.chapterId);
        supportSQLiteStatement.bindLong(3, bookmarkEntity.chapterPosition);
        supportSQLiteStatement.bindLong(4, bookmarkEntity.indexPosition);
        // chapterTitle and markDesc may be null and are then bound as SQL NULL; the int and long
        // fields are bound directly.
        if (bookmarkEntity.chapterTitle == null) {
            supportSQLiteStatement.bindNull(5);
        } else {
            supportSQLiteStatement.bindString(5, bookmarkEntity.chapterTitle);
        }
        if (bookmarkEntity.markDesc == null) {
            supportSQLiteStatement.bindNull(6);
        } else {
            supportSQLiteStatement.bindString(6, bookmarkEntity.markDesc);
        }
        supportSQLiteStatement.bindLong(7, bookmarkEntity.createTime);
        supportSQLiteStatement.bindLong(8, bookmarkEntity.userId);
        // Bound last to fill the ninth placeholder, the one wrapped in nullif.
        supportSQLiteStatement.bindLong(9, bookmarkEntity.id);
    }
}
