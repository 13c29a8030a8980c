/*
 * Maps one BookInfo to a single INSERT OR REPLACE into book_shelf, binding 21 values in the order
 * of the SQL's column list. Room's EntityInsertionAdapter acquires the statement, calls bind,
 * executes it and releases it; BookShelfDao.saveBookmark drives it inside a transaction.
 */
package app.data.dao;

import androidx.room.RoomDatabase;

import entity.BookInfo;
import entity.BookVert;

public final class BookShelfInsertionAdapter extends androidx.room.EntityInsertionAdapter {
    public BookShelfInsertionAdapter(final RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // OR REPLACE means that a new row clashing with an existing one on a unique or primary key
        // deletes that row first, so saving again overwrites rather than fails.
        return "INSERT OR REPLACE INTO `book_shelf` (`userId`,`sectionId`,`bookStatus`,`bookUpdate`,`bookChapters`,`lastChapterId`,`lastChapterTitle`,`isGive`,`bookId`,`bookName`,`subClassName`,`badgeText`,`badgeColor`,`tId`,`folderName`,`orderFile`,`order`,`top`,`createTime`,`bookUpdateState`,`vert`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(final androidx.sqlite.db.SupportSQLiteStatement statement, final Object entity) {
        // The entity must be a BookInfo; any other type fails this cast before anything is bound.
        BookInfo bookInfo = (BookInfo) entity;
        statement.bindLong(1, (long) bookInfo.userId);
        statement.bindLong(2, (long) bookInfo.sectionId);
        statement.bindLong(3, (long) bookInfo.bookStatus);
        statement.bindLong(4, bookInfo.bookUpdate);
        statement.bindLong(5, (long) bookInfo.bookChapters);
        statement.bindLong(6, (long) bookInfo.lastChapterId);
        String str = bookInfo.lastChapterTitle;
        if (str == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, str);
        }
        statement.bindLong(8, (long) bookInfo.isGive);
        statement.bindLong(9, (long) bookInfo.bookId);
        String str2 = bookInfo.bookName;
        if (str2 == null) {
            statement.bindNull(10);
        } else {
            statement.bindString(10, str2);
        }
        String str3 = bookInfo.subClassName;
        if (str3 == null) {
            statement.bindNull(11);
        } else {
            statement.bindString(11, str3);
        }
        String str4 = bookInfo.badgeText;
        if (str4 == null) {
            statement.bindNull(12);
        } else {
            statement.bindString(12, str4);
        }
        String str5 = bookInfo.badgeColor;
        if (str5 == null) {
            statement.bindNull(13);
        } else {
            statement.bindString(13, str5);
        }
        String str6 = bookInfo.tId;
        if (str6 == null) {
            statement.bindNull(14);
        } else {
            statement.bindString(14, str6);
        }
        String str7 = bookInfo.folderName;
        if (str7 == null) {
            statement.bindNull(15);
        } else {
            statement.bindString(15, str7);
        }
        // Both floats widen exactly to double, so 1.5f is stored as 1.5.
        statement.bindDouble(16, (double) bookInfo.orderFile);
        statement.bindDouble(17, (double) bookInfo.order);
        statement.bindLong(18, (long) bookInfo.top);
        statement.bindLong(19, bookInfo.createTime);
        // Stored as 1 or 0; the DAO's readers treat any non-zero value as true.
        statement.bindLong(20, bookInfo.bookUpdateState ? 1 : 0);
        // A null vert and a vert whose value is null both bind NULL, and reading NULL back gives a
        // null vert, so a BookVert holding null comes back as null.
        BookVert bookVert = bookInfo.vert;
        if (bookVert != null) {
            String str8 = bookVert.value;
            if (str8 == null) {
                statement.bindNull(21);
            } else {
                statement.bindString(21, str8);
            }
        } else {
            statement.bindNull(21);
        }
    }
}
