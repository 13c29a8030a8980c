package app.data.dao;

import android.database.Cursor;

import hb.BookmarkEntity;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Builds the bookmark list for the flow in BookmarkDaoImpl2. It runs again each time the table
 * changes.
 */
public final class BookmarkListCallable implements Callable {
    public final BookmarkDaoImpl2 bookmarkDao;
    public final androidx.room.x_2 statement;

    public BookmarkListCallable(BookmarkDaoImpl2 bookmarkDao, androidx.room.x_2 query) {
        this.bookmarkDao = bookmarkDao;
        this.statement = query;
    }

    /**
     * The query is released only when this callable is collected, because every re-emission reuses
     * it.
     */
    @Override
    public final void finalize() {
        this.statement.t();
    }

    @Override
    public final Object call() throws Exception {
        ArrayList arrayList;
        Cursor cursor = androidx.room.v_2.a0(this.bookmarkDao.database, this.statement, false);
        try {
            int bookIdIndex = androidx.appcompat.widget.h_2.E(cursor, "bookId");
            int chapterIdIndex = androidx.appcompat.widget.h_2.E(cursor, "chapterId");
            int chapterPositionIndex = androidx.appcompat.widget.h_2.E(cursor, "chapterPosition");
            int indexPositionIndex = androidx.appcompat.widget.h_2.E(cursor, "indexPosition");
            int chapterTitleIndex = androidx.appcompat.widget.h_2.E(cursor, "chapterTitle");
            int markDescIndex = androidx.appcompat.widget.h_2.E(cursor, "markDesc");
            int createTimeIndex = androidx.appcompat.widget.h_2.E(cursor, "createTime");
            int userIdIndex = androidx.appcompat.widget.h_2.E(cursor, "userId");
            int idIndex = androidx.appcompat.widget.h_2.E(cursor, "id");
            // With no matching rows, this emits an empty list rather than null.
            arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                BookmarkEntity bookmarkEntity = new BookmarkEntity(cursor.getInt(bookIdIndex), cursor.getInt(chapterIdIndex), cursor.getInt(chapterPositionIndex), cursor.getInt(indexPositionIndex), cursor.isNull(chapterTitleIndex) ? null : cursor.getString(chapterTitleIndex), cursor.isNull(markDescIndex) ? null : cursor.getString(markDescIndex), cursor.getLong(createTimeIndex), cursor.getInt(userIdIndex));
                // The id is not a constructor argument, so it is assigned after construction.
                bookmarkEntity.id = cursor.getInt(idIndex);
                arrayList.add(bookmarkEntity);
            }
            return arrayList;
        } finally {
            // Only the cursor is closed here. The query must stay open for the next emission.
            cursor.close();
        }
    }
}
