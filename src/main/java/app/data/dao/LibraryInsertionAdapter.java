package app.data.dao;

import androidx.room.RoomDatabase;
import androidx.room.h_2;

import entity.BookShelfEntity;
import x0.f_2;

/**
 * Binds a BookShelfEntity into the library insert; placeholder N takes the Nth column named in the
 * column list.
 */
public final class LibraryInsertionAdapter extends h_2 {
    public LibraryInsertionAdapter(RoomDatabase database) {
        super(database, 1);
    }

    @Override
    public final String c() {
        // On a clash with an existing key the stored row is replaced by the new one.
        return "INSERT OR REPLACE INTO `library` (`bookId`,`chapterId`,`chapterPosition`,`indexPosition`,`chapterTitle`,`readTime`,`favorite`,`autoSubscribe`,`favTime`,`isGive`,`uid`,`badgeText`,`badgeColor`,`firstChapterId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void e(f_2 statement, Object item) {
        BookShelfEntity book = (BookShelfEntity) item;
        // Int fields are widened to long because the statement binds whole numbers only as long.
        statement.m(1, (long) book.bookId);
        statement.m(2, (long) book.chapterId);
        statement.m(3, (long) book.chapterPosition);
        statement.m(4, (long) book.indexPosition);
        if (book.chapterTitle == null) {
            statement.q(5);
        } else {
            statement.g(5, book.chapterTitle);
        }
        statement.m(6, book.readTime);
        // favorite and autoSubscribe are stored as 1 or 0.
        statement.m(7, (long) (book.favorite ? 1 : 0));
        statement.m(8, (long) (book.autoSubscribe ? 1 : 0));
        statement.m(9, book.favTime);
        statement.m(10, (long) book.isGive);
        statement.m(11, (long) book.uid);
        // A null badgeText or badgeColor is stored as SQL NULL.
        if (book.badgeText == null) {
            statement.q(12);
        } else {
            statement.g(12, book.badgeText);
        }
        if (book.badgeColor == null) {
            statement.q(13);
        } else {
            statement.g(13, book.badgeColor);
        }
        statement.m(14, (long) book.firstChapterId);
    }
}
