/*
 * Builds live shelf queries over extend_book_shelf for one user. Each method acquires a pooled
 * Room query and binds its parameters. It then hands the query to a callable that maps rows to a
 * list of BookShelfItem, and RxRoom wraps that callable in a Flowable that re-runs it whenever
 * extend_book_shelf changes. The callable owns the query from then on and releases it.
 */
package app.data.dao;

import androidx.room.RoomDatabase;
import androidx.room.RxRoom;

import com.elritix.data.database.AppDatabase;

import io.reactivex.Flowable;

public final class BookmarkDaoImpl implements ChapterFlowSource {
    public final RoomDatabase database;

    public BookmarkDaoImpl(AppDatabase appDatabase) {
        this.database = appDatabase;
    }

    // 定义：查询书架所有书（异步流）
    @Override
    public final Flowable loadFirstPage(int userId) {
        // The outer SELECT lists columns in a fixed order that the callable reads by position.
        // Only rows with a positive bookId are kept, with higher top values first and then
        // orderFile descending.
        androidx.room.RoomSQLiteQuery query =
                androidx.room.RoomSQLiteQuery.acquire("SELECT `userId`, `sectionId`, `bookStatus`, `bookUpdate`, `bookChapters`, `lastChapterId`, `lastChapterTitle`, `isGive`, `bookId`, `bookName`, `subClassName`, `badgeText`, `badgeColor`, `tId`, `folderName`, `orderFile`, `order`, `top`, `createTime`, `bookUpdateState`, `vert`, `chapterId`, `chapterPosition`, `indexPosition`, `chapterTitle`, `readTime`, `favorite`, `autoSubscribe`, `favTime` FROM (select * from extend_book_shelf where userId=? and bookId>0  order by top desc,`orderFile` desc)", 1);
        // Parameters are numbered from 1, and acquire was told to expect exactly one.
        query.bindLong(1, (long) userId);
        // The table names given here decide which writes trigger a new emission.
        return androidx.room.RxRoom.createFlowable(this.database, new String[]{"extend_book_shelf"}, new BookShelfSortedCallable(this, query));
    }

    @Override
    public final Flowable loadNextPage(int userId) {
        // Unlike loadFirstPage, there is no bookId filter, and rows that tie on top are ordered by
        // order instead of orderFile.
        androidx.room.RoomSQLiteQuery query =
                androidx.room.RoomSQLiteQuery.acquire("SELECT `userId`, `sectionId`, `bookStatus`, `bookUpdate`, `bookChapters`, `lastChapterId`, `lastChapterTitle`, `isGive`, `bookId`, `bookName`, `subClassName`, `badgeText`, `badgeColor`, `tId`, `folderName`, `orderFile`, `order`, `top`, `createTime`, `bookUpdateState`, `vert`, `chapterId`, `chapterPosition`, `indexPosition`, `chapterTitle`, `readTime`, `favorite`, `autoSubscribe`, `favTime` FROM (select * from extend_book_shelf where userId=? order by top desc,`order` desc)", 1);
        query.bindLong(1, (long) userId);
        return androidx.room.RxRoom.createFlowable(this.database, new String[]{"extend_book_shelf"}, new BookShelfListCallable(this, query));
    }

    @Override
    public final Flowable loadPageRange(int userId, int bookId) {
        // Matches only the rows for one user and one book. The callable still returns a list,
        // which is empty when the book is not on that user's shelf.
        androidx.room.RoomSQLiteQuery query =
                androidx.room.RoomSQLiteQuery.acquire("SELECT `userId`, `sectionId`, `bookStatus`, `bookUpdate`, `bookChapters`, `lastChapterId`, `lastChapterTitle`, `isGive`, `bookId`, `bookName`, `subClassName`, `badgeText`, `badgeColor`, `tId`, `folderName`, `orderFile`, `order`, `top`, `createTime`, `bookUpdateState`, `vert`, `chapterId`, `chapterPosition`, `indexPosition`, `chapterTitle`, `readTime`, `favorite`, `autoSubscribe`, `favTime` FROM (select * from extend_book_shelf where userId=? and bookId=?)", 2);
        query.bindLong(1, (long) userId);
        // userId binds to the first placeholder and bookId to the second, in the order they appear
        // in the SQL.
        query.bindLong(2, (long) bookId);
        return androidx.room.RxRoom.createFlowable(this.database, new String[]{"extend_book_shelf"}, new BookShelfItemCallable(this, query));
    }
}
