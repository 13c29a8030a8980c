package app.data.dao;

import androidx.room.RoomDatabase;

import model.BookInfo;
import model.BookVert;

/**
 * Insert adapter for book_shelf; the 21 bind indexes in e must follow the column list in c one for
 * one.
 */
public final class BookShelfInsertionAdapter extends androidx.room.h_2 {
    public BookShelfInsertionAdapter(final RoomDatabase database) {
        super(database, 1);
    }

    @Override
    public final String c() {
        // OR REPLACE turns a key conflict into overwriting the stored row instead of failing the
        // insert.
        return "INSERT OR REPLACE INTO `book_shelf` (`userId`,`sectionId`,`bookStatus`,`bookUpdate`,`bookChapters`,`lastChapterId`,`lastChapterTitle`,`isGive`,`bookId`,`bookName`,`subClassName`,`badgeText`,`badgeColor`,`tId`,`folderName`,`orderFile`,`order`,`top`,`createTime`,`bookUpdateState`,`vert`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void e(final x0.f_2 statement, final Object entity) {
        BookInfo bookInfo = (BookInfo) entity;
        statement.m(1, (long) bookInfo.userId);
        statement.m(2, (long) bookInfo.sectionId);
        statement.m(3, (long) bookInfo.bookStatus);
        statement.m(4, bookInfo.bookUpdate);
        statement.m(5, (long) bookInfo.bookChapters);
        statement.m(6, (long) bookInfo.lastChapterId);
        String str = bookInfo.lastChapterTitle;
        if (str == null) {
            statement.q(7);
        } else {
            statement.g(7, str);
        }
        statement.m(8, (long) bookInfo.isGive);
        statement.m(9, (long) bookInfo.bookId);
        String str2 = bookInfo.bookName;
        if (str2 == null) {
            statement.q(10);
        } else {
            statement.g(10, str2);
        }
        String str3 = bookInfo.subClassName;
        if (str3 == null) {
            statement.q(11);
        } else {
            statement.g(11, str3);
        }
        String str4 = bookInfo.badgeText;
        if (str4 == null) {
            statement.q(12);
        } else {
            statement.g(12, str4);
        }
        String str5 = bookInfo.badgeColor;
        if (str5 == null) {
            statement.q(13);
        } else {
            statement.g(13, str5);
        }
        String str6 = bookInfo.tId;
        if (str6 == null) {
            statement.q(14);
        } else {
            statement.g(14, str6);
        }
        String str7 = bookInfo.folderName;
        if (str7 == null) {
            statement.q(15);
        } else {
            statement.g(15, str7);
        }
        statement.i(16, (double) bookInfo.orderFile);
        statement.i(17, (double) bookInfo.order);
        statement.m(18, (long) bookInfo.top);
        statement.m(19, bookInfo.createTime);
        // The boolean is stored as 1 or 0, and readers treat any non-zero value as true.
        statement.m(20, bookInfo.bookUpdateState ? 1 : 0);
        BookVert bookVert = bookInfo.vert;
        // Both a null BookVert and a BookVert holding a null value store NULL, so both read back
        // as a null BookVert.
        if (bookVert != null) {
            String str8 = bookVert.value;
            if (str8 == null) {
                statement.q(21);
            } else {
                statement.g(21, str8);
            }
        } else {
            statement.q(21);
        }
    }
}
