/*
 * Holds a reusable statement that zeroes chapterId, chapterPosition and indexPosition and blanks
 * chapterTitle for the library row chosen by bookId (?1) and uid (?2).
 */
package app.data.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class LibraryResetChapterStatement extends SharedSQLiteStatement {
    public LibraryResetChapterStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "update library set chapterId=0, chapterTitle='',chapterPosition=0,indexPosition=0 where bookId = ? and uid=?";
    }
}
