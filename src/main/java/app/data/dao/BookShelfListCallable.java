/*
 * Maps the rows of the full-shelf query into BookShelfItem objects, each holding a BookInfo taken
 * from the same row. BookmarkDaoImpl.loadNextPage supplies a bound query. call() walks the cursor
 * and reads each field by fixed position. The query is held until finalize() returns it to Room's
 * pool, so the Flowable can call call() again whenever extend_book_shelf changes.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import entity.BookInfo;
import entity.BookShelfItem;
import entity.BookVert;

public final class BookShelfListCallable implements Callable {
    public final BookmarkDaoImpl dao;
    public final androidx.room.RoomSQLiteQuery query;

    public BookShelfListCallable(BookmarkDaoImpl bookmarkDaoImpl, androidx.room.RoomSQLiteQuery query) {
        this.dao = bookmarkDaoImpl;
        this.query = query;
    }

    @Override
    public final Object call() throws Exception {
        Cursor cursor = androidx.room.util.DBUtil.query(this.dao.database, this.query, false, null);
        try {
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                // The positions match the column order of the DAO's SELECT: 21 to 28 are the
                // reading-state columns and 0 to 20 the book columns. Any change to that SELECT
                // list must be mirrored here, since nothing checks column names.
                int chapterId = cursor.getInt(21);
                int chapterPosition = cursor.getInt(22);
                int indexPosition = cursor.getInt(23);
                String chapterTitle = cursor.isNull(24) ? null : cursor.getString(24);
                long readTime = cursor.getLong(25);
                // Stored flags are ints, so favorite and autoSubscribe are true for any nonzero
                // value, for example 1.
                boolean favorite = cursor.getInt(26) != 0;
                boolean autoSubscribe = cursor.getInt(27) != 0;
                long favTime = cursor.getLong(28);
                int userId = cursor.getInt(0);
                int sectionId = cursor.getInt(1);
                int bookStatus = cursor.getInt(2);
                long bookUpdate = cursor.getLong(3);
                int bookChapters = cursor.getInt(4);
                int lastChapterId = cursor.getInt(5);
                String lastChapterTitle = cursor.isNull(6) ? null : cursor.getString(6);
                int isGive = cursor.getInt(7);
                int bookId = cursor.getInt(8);
                String bookName = cursor.isNull(9) ? null : cursor.getString(9);
                String subClassName = cursor.isNull(10) ? null : cursor.getString(10);
                String badgeText = cursor.isNull(11) ? null : cursor.getString(11);
                String badgeColor = cursor.isNull(12) ? null : cursor.getString(12);
                String tId = cursor.isNull(13) ? null : cursor.getString(13);
                String folderName = cursor.isNull(14) ? null : cursor.getString(14);
                // The trailing arguments read positions 15 to 19 directly as float, float, int,
                // long and a nonzero flag. vert at 20 becomes a BookVert only when it is not NULL.
                BookInfo bookInfo = new BookInfo(userId, sectionId, bookStatus, bookUpdate, bookChapters, lastChapterId, lastChapterTitle, isGive, bookId, bookName, subClassName, !cursor.isNull(20) ? new BookVert(cursor.isNull(20) ? null : cursor.getString(20)) : null, badgeText, badgeColor, tId, folderName, cursor.getFloat(15), cursor.getFloat(16), cursor.getInt(17), cursor.getLong(18), cursor.getInt(19) != 0);
                arrayList.add(new BookShelfItem(bookInfo, chapterId, chapterPosition, indexPosition, chapterTitle, readTime, favorite, autoSubscribe, favTime));
            }
            // The list is presized to the cursor count, so a user with nothing on the shelf gets
            // an empty list.
            return arrayList;
        } finally {
            cursor.close();
        }
    }

    @Override
    public final void finalize() {
        this.query.release();
    }
}
