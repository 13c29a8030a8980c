/*
 * Runs a prepared bookmark query against the DAO's database and maps every row into a list of
 * BookmarkEntity. BookmarkDaoImpl2.getChapterFlow passes it to RxRoom, which calls call again each
 * time the bookmark table changes. Because of this, one query object with its bound arguments is
 * reused across runs and is only released when this object is finalized.
 */
package app.data.dao;

import android.database.Cursor;

import entity.BookmarkEntity;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class BookmarkListCallable implements Callable {
    public final BookmarkDaoImpl2 bookmarkDao;
    public final androidx.room.RoomSQLiteQuery statement;

    public BookmarkListCallable(BookmarkDaoImpl2 bookmarkDao, androidx.room.RoomSQLiteQuery query) {
        this.bookmarkDao = bookmarkDao;
        this.statement = query;
    }

    /**
     * Releasing the query here instead of after call keeps it bound with its arguments for every
     * re-run.
     */
    @Override
    public final void finalize() {
        this.statement.release();
    }

    @Override
    public final Object call() throws Exception {
        ArrayList arrayList;
        // Only the cursor is closed in the finally block; the query stays available for the next
        // call.
        Cursor cursor = androidx.room.util.DBUtil.query(this.bookmarkDao.database, this.statement, false, null);
        try {
            int bookIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "bookId");
            int chapterIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "chapterId");
            int chapterPositionIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "chapterPosition");
            int indexPositionIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "indexPosition");
            int chapterTitleIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "chapterTitle");
            int markDescIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "markDesc");
            int createTimeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "createTime");
            int userIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "userId");
            int idIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "id");
            // Sized to the row count; an empty result gives an empty list.
            arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                BookmarkEntity bookmarkEntity = new BookmarkEntity(cursor.getInt(bookIdIndex), cursor.getInt(chapterIdIndex), cursor.getInt(chapterPositionIndex), cursor.getInt(indexPositionIndex), cursor.isNull(chapterTitleIndex) ? null : cursor.getString(chapterTitleIndex), cursor.isNull(markDescIndex) ? null : cursor.getString(markDescIndex), cursor.getLong(createTimeIndex), cursor.getInt(userIdIndex));
                // id is set after construction because the constructor takes no id.
                bookmarkEntity.id = cursor.getInt(idIndex);
                arrayList.add(bookmarkEntity);
            }
            return arrayList;
        } finally {
            cursor.close();
        }
    }
}
