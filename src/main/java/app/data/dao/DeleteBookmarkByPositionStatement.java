/*
 * Prepared statement that deletes bookmarks matching book, user, chapter position and chapter id.
 * BookmarkDaoImpl2.updateChapter binds these four values in that placeholder order.
 */
package app.data.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteBookmarkByPositionStatement extends SharedSQLiteStatement {
    public DeleteBookmarkByPositionStatement(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        return "delete from bookmark where bookId=? and userId=? and chapterPosition=? and chapterId=?";
    }
}
