/*
 * Turns a BookShelfEntity into one INSERT OR REPLACE on the library table. createQuery supplies 14
 * placeholders, and bind fills them from the entity in column-list order.
 */
package app.data.dao;

import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;

import entity.BookShelfEntity;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class LibraryInsertionAdapter extends EntityInsertionAdapter {
    public LibraryInsertionAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // OR REPLACE makes SQLite delete any existing row that clashes on a unique key and insert
        // this one, so saving the same key twice leaves a single row.
        return "INSERT OR REPLACE INTO `library` (`bookId`,`chapterId`,`chapterPosition`,`indexPosition`,`chapterTitle`,`readTime`,`favorite`,`autoSubscribe`,`favTime`,`isGive`,`uid`,`badgeText`,`badgeColor`,`firstChapterId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object item) {
        BookShelfEntity book = (BookShelfEntity) item;
        // Indices are 1-based and must match the column list. Swapping two binds would write
        // values into the wrong columns without any error.
        statement.bindLong(1, (long) book.bookId);
        statement.bindLong(2, (long) book.chapterId);
        statement.bindLong(3, (long) book.chapterPosition);
        statement.bindLong(4, (long) book.indexPosition);
        // Nullable text fields bind SQL NULL. Booleans bind as 1 or 0, so favorite=true stores 1.
        if (book.chapterTitle == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, book.chapterTitle);
        }
        statement.bindLong(6, book.readTime);
        statement.bindLong(7, (long) (book.favorite ? 1 : 0));
        statement.bindLong(8, (long) (book.autoSubscribe ? 1 : 0));
        statement.bindLong(9, book.favTime);
        statement.bindLong(10, (long) book.isGive);
        statement.bindLong(11, (long) book.uid);
        if (book.badgeText == null) {
            statement.bindNull(12);
        } else {
            statement.bindString(12, book.badgeText);
        }
        if (book.badgeColor == null) {
            statement.bindNull(13);
        } else {
            statement.bindString(13, book.badgeColor);
        }
        statement.bindLong(14, (long) book.firstChapterId);
    }
}
