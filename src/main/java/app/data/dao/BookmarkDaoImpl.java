package app.data.dao;

import androidx.room.RoomDatabase;
import androidx.room.c0_2;

import com.elritix.data.database.AppDatabase;

import io.reactivex.internal.operators.flowable.FlowableFlatMapMaybe;

/**
 * Shelf queries, each returned as a flowable that runs again whenever extend_book_shelf changes.
 */
public final class BookmarkDaoImpl implements ChapterFlowSource {
    public final RoomDatabase database;

    public BookmarkDaoImpl(AppDatabase appDatabase) {
        this.database = appDatabase;
    }

    // 定义：查询书架所有书（异步流）
    @Override
    public final FlowableFlatMapMaybe loadFirstPage(int userId) {
        // loadFirstPage leaves out rows with bookId of 0 or less and sorts by top, then orderFile.
        androidx.room.x_2 query =
                androidx.room.x_2.a(1,
                        "SELECT `userId`, `sectionId`, `bookStatus`, `bookUpdate`, `bookChapters`, `lastChapterId`, `lastChapterTitle`, `isGive`, `bookId`, `bookName`, `subClassName`, `badgeText`, `badgeColor`, `tId`, `folderName`, `orderFile`, `order`, `top`, `createTime`, `bookUpdateState`, `vert`, `chapterId`, `chapterPosition`, `indexPosition`, `chapterTitle`, `readTime`, `favorite`, `autoSubscribe`, `favTime` FROM (select * from extend_book_shelf where userId=? and bookId>0  order by top desc,`orderFile` desc)");
        query.m(1, (long) userId);
        return c0_2.a(this.database, new String[]{"extend_book_shelf"}, new BookShelfSortedCallable(this, query));
    }

    @Override
    public final FlowableFlatMapMaybe loadNextPage(int userId) {
        // Unlike loadFirstPage, this keeps every bookId and sorts by `order` instead of orderFile.
        androidx.room.x_2 query =
                androidx.room.x_2.a(1,
                        "SELECT `userId`, `sectionId`, `bookStatus`, `bookUpdate`, `bookChapters`, `lastChapterId`, `lastChapterTitle`, `isGive`, `bookId`, `bookName`, `subClassName`, `badgeText`, `badgeColor`, `tId`, `folderName`, `orderFile`, `order`, `top`, `createTime`, `bookUpdateState`, `vert`, `chapterId`, `chapterPosition`, `indexPosition`, `chapterTitle`, `readTime`, `favorite`, `autoSubscribe`, `favTime` FROM (select * from extend_book_shelf where userId=? order by top desc,`order` desc)");
        query.m(1, (long) userId);
        return c0_2.a(this.database, new String[]{"extend_book_shelf"}, new BookShelfListCallable(this, query));
    }

    @Override
    public final FlowableFlatMapMaybe loadPageRange(int userId, int bookId) {
        // Two parameters are bound in order: userId, then bookId.
        androidx.room.x_2 query =
                androidx.room.x_2.a(2,
                        "SELECT `userId`, `sectionId`, `bookStatus`, `bookUpdate`, `bookChapters`, `lastChapterId`, `lastChapterTitle`, `isGive`, `bookId`, `bookName`, `subClassName`, `badgeText`, `badgeColor`, `tId`, `folderName`, `orderFile`, `order`, `top`, `createTime`, `bookUpdateState`, `vert`, `chapterId`, `chapterPosition`, `indexPosition`, `chapterTitle`, `readTime`, `favorite`, `autoSubscribe`, `favTime` FROM (select * from extend_book_shelf where userId=? and bookId=?)");
        query.m(1, (long) userId);
        query.m(2, (long) bookId);
        return c0_2.a(this.database, new String[]{"extend_book_shelf"}, new BookShelfItemCallable(this, query));
    }
}
