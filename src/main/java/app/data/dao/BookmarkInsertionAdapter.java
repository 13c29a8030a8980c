package app.data.dao;

import androidx.room.RoomDatabase;

import hb.BookmarkEntity;

/**
 * Inserts a bookmark, or replaces the existing row when its key collides.
 */
public final class BookmarkInsertionAdapter extends androidx.room.h_2 {
    public BookmarkInsertionAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase, 1);
    }

    @Override
    public final String c() {
        // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns a new row id. For example,
        // id=0 gives a new id, while id=7 replaces row 7.
        return "INSERT OR REPLACE INTO `bookmark` (`bookId`,`chapterId`,`chapterPosition`,`indexPosition`,`chapterTitle`,`markDesc`,`createTime`,`userId`,`id`) VALUES (?,?,?,?,?,?,?,?,nullif(?, 0))";
    }

    @Override
    public final void e(x0.f_2 supportSQLiteStatement, Object obj) {
        BookmarkEntity bookmarkEntity = (BookmarkEntity) obj;
        supportSQLiteStatement.m(1, bookmarkEntity.bookId);
        supportSQLiteStatement.m(2, bookmarkEntity.chapterId);
        supportSQLiteStatement.m(3, bookmarkEntity.chapterPosition);
        supportSQLiteStatement.m(4, bookmarkEntity.indexPosition);
        // A null title or description is bound as SQL NULL.
        if (bookmarkEntity.chapterTitle == null) {
            supportSQLiteStatement.q(5);
        } else {
            supportSQLiteStatement.g(5, bookmarkEntity.chapterTitle);
        }
        if (bookmarkEntity.markDesc == null) {
            supportSQLiteStatement.q(6);
        } else {
            supportSQLiteStatement.g(6, bookmarkEntity.markDesc);
        }
        supportSQLiteStatement.m(7, bookmarkEntity.createTime);
        supportSQLiteStatement.m(8, bookmarkEntity.userId);
        // This binds the last placeholder, the one wrapped in nullif.
        supportSQLiteStatement.m(9, bookmarkEntity.id);
    }
}
