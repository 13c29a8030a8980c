/*
 * Reads a user's extend_book rows through a Room database, either once as a list or as a live
 * stream. getSourceList runs a blocking query and maps each cursor row into a Book nested inside
 * an ExtendBook. It then closes the cursor and releases the query. getFlowSource only binds its
 * query and passes it, with a ShelfBookQuery built from this DAO, to RxRoom, which runs it on
 * subscription and again whenever extend_book changes. Both methods use the one database field set
 * in the constructor.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.room.util.CursorUtil;
import androidx.room.RoomDatabase;
import androidx.room.RxRoom;
import androidx.room.util.DBUtil;

import com.elritix.data.database.AppDatabase;

import io.reactivex.Flowable;

import java.util.ArrayList;

/**
 * Implements FlowSourceStore; both queries run against the database passed to the constructor.
 */
public final class ExtendBookDaoImpl implements FlowSourceStore {
    /**
     * Typed as RoomDatabase so Room's query, transaction-check and invalidation helpers can all
     * take it directly.
     */
    public final RoomDatabase database;

    public ExtendBookDaoImpl(AppDatabase database) {
        this.database = database;
    }

    /**
     * Returns the user's favourited books as ExtendBook objects in a raw list, which is empty
     * rather than null when no row matches.
     */
    @Override
    public final ArrayList getSourceList(int uid) {
        Cursor query;
        entity.BookVert vert;
        String id;
        entity.Book book;
        // Rows with equal readTime are ordered by favTime, so two rows with readTime 0 and favTime
        // 9 and 5 come back as 5 then 9.
        final String simpleSQL = "select * from extend_book where favorite = 1 and uid=? order by readTime asc, favTime asc";
        // Acquires a pooled query with one bind slot; the finally block must release it.
        final androidx.room.RoomSQLiteQuery room = androidx.room.RoomSQLiteQuery.acquire(simpleSQL, 1);
        // Binds uid to the single placeholder; SQLite parameter indices start at 1.
        room.bindLong(1, uid);
        // Room's check that the caller is not inside a suspending transaction before this blocking
        // read runs.
        this.database.assertNotSuspendingTransaction();
        // false requests no cursor copy and null passes no cancellation signal; the returned
        // cursor is closed in finally.
        query = androidx.room.util.DBUtil.query(this.database, room, false, null);
        try {
            // Column indices of the extend_book row joined with its book row
            int index = CursorUtil.getColumnIndexOrThrow(query, "bookId");
            // getColumnIndexOrThrow throws when a name is absent, so a schema mismatch fails
            // before any row is read, and the finally block still cleans up.
            int index2 = CursorUtil.getColumnIndexOrThrow(query, "chapterId");
            int index3 = CursorUtil.getColumnIndexOrThrow(query, "chapterPosition");
            int index4 = CursorUtil.getColumnIndexOrThrow(query, "indexPosition");
            int index5 = CursorUtil.getColumnIndexOrThrow(query, "chapterTitle");
            int index6 = CursorUtil.getColumnIndexOrThrow(query, "readTime");
            int index7 = CursorUtil.getColumnIndexOrThrow(query, "favorite");
            int index8 = CursorUtil.getColumnIndexOrThrow(query, "autoSubscribe");
            int index9 = CursorUtil.getColumnIndexOrThrow(query, "favTime");
            int index10 = CursorUtil.getColumnIndexOrThrow(query, "isGive");
            int uidI = CursorUtil.getColumnIndexOrThrow(query, "uid");
            int index12 = CursorUtil.getColumnIndexOrThrow(query, "badgeText");
            int index13 = CursorUtil.getColumnIndexOrThrow(query, "badgeColor");
            int index14 = CursorUtil.getColumnIndexOrThrow(query, "firstChapterId");
            // bookId:1 is a second bookId column; its value fills the ExtendBook's own id slot,
            // while the first bookId goes into Book.
            int bookIdF = CursorUtil.getColumnIndexOrThrow(query, "bookId:1");
            int index16 = CursorUtil.getColumnIndexOrThrow(query, "name");
            int index17 = CursorUtil.getColumnIndexOrThrow(query, "chapterCount");
            int index18 = CursorUtil.getColumnIndexOrThrow(query, "authorName");
            int index19 = CursorUtil.getColumnIndexOrThrow(query, "authorId");
            int index20 = CursorUtil.getColumnIndexOrThrow(query, "caption");
            int index21 = CursorUtil.getColumnIndexOrThrow(query, "shortCaption");
            int index22 = CursorUtil.getColumnIndexOrThrow(query, "category");
            int index23 = CursorUtil.getColumnIndexOrThrow(query, "subcategory");
            int index24 = CursorUtil.getColumnIndexOrThrow(query, "lastChapterId");
            int index25 = CursorUtil.getColumnIndexOrThrow(query, "lastChapterTitle");
            int index26 = CursorUtil.getColumnIndexOrThrow(query, "chapterUpdateTime");
            int index27 = CursorUtil.getColumnIndexOrThrow(query, "voteNumber");
            int index28 = CursorUtil.getColumnIndexOrThrow(query, "readNumber");
            int index29 = CursorUtil.getColumnIndexOrThrow(query, "status");
            int index30 = CursorUtil.getColumnIndexOrThrow(query, "label");
            int index31 = CursorUtil.getColumnIndexOrThrow(query, "tags");
            int index32 = CursorUtil.getColumnIndexOrThrow(query, "wordCount");
            int index33 = CursorUtil.getColumnIndexOrThrow(query, "sectionId");
            int index34 = CursorUtil.getColumnIndexOrThrow(query, "entireSubscribe");
            int index35 = CursorUtil.getColumnIndexOrThrow(query, "bookUpdateTime");
            int index36 = CursorUtil.getColumnIndexOrThrow(query, "chapterLatestUpdate");
            int index37 = CursorUtil.getColumnIndexOrThrow(query, "evaluation");
            int index38 = CursorUtil.getColumnIndexOrThrow(query, "bookUpdateState");
            int index39 = CursorUtil.getColumnIndexOrThrow(query, "score");
            int index40 = CursorUtil.getColumnIndexOrThrow(query, "bookTag");
            int index41 = CursorUtil.getColumnIndexOrThrow(query, "createTime");
            int index42 = CursorUtil.getColumnIndexOrThrow(query, "copyright");
            int index43 = CursorUtil.getColumnIndexOrThrow(query, "isOriginal");
            int index44 = CursorUtil.getColumnIndexOrThrow(query, "ageClass");
            int index45 = CursorUtil.getColumnIndexOrThrow(query, "authorHomeLink");
            int index46 = CursorUtil.getColumnIndexOrThrow(query, "totalPv");
            int index47 = CursorUtil.getColumnIndexOrThrow(query, "vipBookLabel");
            int index48 = CursorUtil.getColumnIndexOrThrow(query, "bookVip");
            int index49 = CursorUtil.getColumnIndexOrThrow(query, "isVipPreempt");
            int index50 = CursorUtil.getColumnIndexOrThrow(query, "vert");
            // The list is presized to the row count; the cursor starts before the first row, so
            // moveToNext visits each row once.
            ArrayList books = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                int bookId = query.getInt(index);
                int chapterId = query.getInt(index2);
                int chapterPosition = query.getInt(index3);
                int indexPosition = query.getInt(index4);
                // Text columns are checked with isNull so NULL stays null; the numeric columns are
                // read directly without that check.
                String chapterTitle = query.isNull(index5) ? null : query.getString(index5);
                long readTime = query.getLong(index6);
                // Booleans are stored as integers, and any non-zero value counts as true.
                boolean favorite = query.getInt(index7) != 0;
                boolean autoSubscribe = query.getInt(index8) != 0;
                long favTime = query.getLong(index9);
                int isGive = query.getInt(index10);
                // orig carries the row's uid into the ExtendBook constructor.
                int orig = query.getInt(uidI);
                String badgeText = query.isNull(index12) ? null : query.getString(index12);
                String badgeColor = query.isNull(index13) ? null : query.getString(index13);
                int firstChapterId = query.getInt(index14);
                int bookIdFInt = query.getInt(bookIdF);
                String name = query.isNull(index16) ? null : query.getString(index16);
                int chapterCount = query.getInt(index17);
                String authorName = query.isNull(index18) ? null : query.getString(index18);
                int authorId = query.getInt(index19);
                String caption = query.isNull(index20) ? null : query.getString(index20);
                String shortCaption = query.isNull(index21) ? null : query.getString(index21);
                String category = query.isNull(index22) ? null : query.getString(index22);
                String subcategory = query.isNull(index23) ? null : query.getString(index23);
                int lastChapterId = query.getInt(index24);
                String lastChapterTitle = query.isNull(index25) ? null : query.getString(index25);
                long chapterUpdateTime = query.getLong(index26);
                int voteNumber = query.getInt(index27);
                int readNumber = query.getInt(index28);
                int status = query.getInt(index29);
                String label = query.isNull(index30) ? null : query.getString(index30);
                String tags = query.isNull(index31) ? null : query.getString(index31);
                int wordCount = query.getInt(index32);
                int sectionId = query.getInt(index33);
                boolean entireSubscribe = query.getInt(index34) != 0;
                long bookUpdateTime = query.getLong(index35);
                long chapterLatestUpdate = query.getLong(index36);
                String evaluation = query.isNull(index37) ? null : query.getString(index37);
                boolean bookUpdateState = query.getInt(index38) != 0;
                float score = query.getFloat(index39);
                String bookTag = query.isNull(index40) ? null : query.getString(index40);
                long createTime = query.getLong(index41);
                String copyright = query.isNull(index42) ? null : query.getString(index42);
                int isOriginal = query.getInt(index43);
                String ageClass = query.isNull(index44) ? null : query.getString(index44);
                String authorHomeLink = query.isNull(index45) ? null : query.getString(index45);
                String totalPv = query.isNull(index46) ? null : query.getString(index46);
                int vipBookLabel = query.getInt(index47);
                int bookVip = query.getInt(index48);
                int isVipPreempt = query.getInt(index49);
                // A BookVert is built only when the vert column has a value, so a NULL column
                // gives Book a null vert rather than a BookVert wrapping null.
                if (query.isNull(index50)) {
                    vert = null;
                } else {
                    if (query.isNull(index50)) {
                        id = null;
                    } else {
                        id = query.getString(index50);
                    }
                    vert = new entity.BookVert(id);
                }
                // Arguments are positional and many share a type, so a reordered column would be
                // swapped silently rather than rejected by the compiler.
                book = new entity.Book(bookId, name, chapterCount, authorName, authorId, vert, caption, shortCaption, category, subcategory, lastChapterId, lastChapterTitle, chapterUpdateTime, voteNumber, readNumber, status, label, tags, wordCount, sectionId, entireSubscribe, bookUpdateTime, chapterLatestUpdate, evaluation, bookUpdateState, score, bookTag, createTime, copyright, isOriginal, ageClass, authorHomeLink, totalPv, vipBookLabel, bookVip, isVipPreempt);
                // Wraps the Book with the extend_book fields; bookIdFInt, not bookId, goes in the
                // second position.
                books.add(new entity.ExtendBook(book, bookIdFInt, chapterId, chapterPosition, indexPosition, chapterTitle, readTime, favorite, autoSubscribe, favTime, isGive, orig, badgeText, badgeColor, firstChapterId));
            }
            // The finally block still runs after this return.
            return books;
        } finally {
            // Closing the cursor and then releasing the query frees both even when mapping throws,
            // such as on a missing column.
            query.close();
            room.release();
        }
    }


    /**
     * Returns a stream instead of a list; no query runs until something subscribes.
     */
    @Override
    public final Flowable getFlowSource(int uid) {
        // chapterId > 0 keeps only books with a recorded chapter, newest readTime first, capped by
        // the limit bound below.
        final String simpleSQL = "select * from extend_book where chapterId > 0 and uid=? order by readTime desc limit ?";
        final androidx.room.RoomSQLiteQuery room = androidx.room.RoomSQLiteQuery.acquire(simpleSQL, 2);
        room.bindLong(1, uid);
        // Fixes the cap at 50 rows for every emission.
        room.bindLong(2, 50);
        // Only changes to extend_book cause the query to run again.
        final String[] tableNames = {"extend_book"};
        // ShelfBookQuery receives this DAO and the bound query and is the work RxRoom runs for
        // each emission.
        final ShelfBookQuery shopBookQuery = new ShelfBookQuery(this, room);
        return androidx.room.RxRoom.createFlowable(this.database, tableNames, shopBookQuery);
    }

}
