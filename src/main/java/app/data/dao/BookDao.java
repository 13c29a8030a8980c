/*
 * Reads and writes rows of the `book` table through Room. A lookup by one id or by a set of ids
 * rebuilds Book objects column by column. Whole rows are written with INSERT OR REPLACE, and small
 * UPDATE statements change the chapter fields or the bookUpdateState flag of one book. Every write
 * runs in its own transaction, which is marked successful only after the statement has run. Every
 * pooled statement or query is given back in a finally block. The nested classes only supply SQL
 * text, and the DAO acquires compiled statements from them on each call.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import entity.Book;
import entity.BookVert;

import java.util.ArrayList;

import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Inherits mergeBooks from BookRecordMerger and overrides it only to run the parent's merge inside
 * a transaction. All state is the database and the statement holders built from it in the
 * constructor, so one instance belongs to exactly one database.
 */
public final class BookDao extends BookRecordMerger {
    /**
     * Used by insertBook. It builds the 36-column INSERT OR REPLACE and binds every field of a
     * Book into it.
     */
    public final BookInsertAdapter insertAdapter;

    /**
     * Used by resetUpdateState to write bookUpdateState=0 for the one bookId bound to its
     * placeholder.
     */
    public final BookResetUpdateStateStatement resetUpdateStatement;

    /**
     * Used by setUpdateState to write bookUpdateState=1 for one bookId.
     */
    public final BookSetUpdateStateStatement setUpdateStatement;

    /**
     * Used by updateBook. Its SQL has five placeholders, which must be bound in the order the
     * query lists them.
     */
    public final BookUpdateChapterStatement updateChapterStatement;

    /**
     * Every query, statement and transaction in this class goes through this database.
     */
    public final RoomDatabase database;

    /**
     * Each holder is built against the same database. A SharedSQLiteStatement only compiles its
     * SQL when a call first acquires it, so constructing one here does no database work.
     */
    public BookDao(final RoomDatabase database) {
        super();
        this.database = database;
        insertAdapter = new BookInsertAdapter(database);
        // created for the database but not kept
        new BookDeleteStatement(database);
        new BookUpdateLatestStatement(database);
        updateChapterStatement = new BookUpdateChapterStatement(database);
        resetUpdateStatement = new BookResetUpdateStateStatement(database);
        setUpdateStatement = new BookSetUpdateStateStatement(database);
        new BookResetAllUpdateStateStatement(database);
    }

    @Override
    public final void setUpdateState(final int bookId) {
        RoomDatabase database = this.database;
        // Room throws here if the calling thread is inside a coroutine-based transaction, where
        // this blocking call is not allowed.
        database.assertNotSuspendingTransaction();
        SharedSQLiteStatement statement = this.setUpdateStatement;
        // Takes the compiled statement from the shared holder. It must be handed back with
        // release, which the finally block does, so that the holder can reuse the same compiled
        // statement on the next call.
        SupportSQLiteStatement acquire = statement.acquire();
        // Fills the single placeholder in "where bookId=?". An id with no matching row updates
        // nothing and raises no error.
        acquire.bindLong(1, (long) bookId);
        // Binding happens before the transaction starts. If executeUpdateDelete throws,
        // setTransactionSuccessful is skipped and endTransaction rolls the change back.
        database.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            // Released only after endTransaction, so the statement is not reused while its
            // transaction is still open.
            statement.release(acquire);
        }
    }

    @Override
    public final Book findBook(final int bookId) {
        boolean bool;
        // Takes a query from Room's pool, sized for one bound argument. It goes back to the pool
        // in the finally block below.
        androidx.room.RoomSQLiteQuery acquire = androidx.room.RoomSQLiteQuery.acquire("select * from book where bookId=?", 1);
        acquire.bindLong(1, (long) bookId);
        RoomDatabase database = this.database;
        database.assertNotSuspendingTransaction();
        // Passing false returns the live cursor rather than a copied one, and null means no
        // cancellation signal is used.
        Cursor cursor = androidx.room.util.DBUtil.query(database, acquire, false, null);
        try {
            // Every column index is looked up once, by name, before any row is read.
            // getColumnIndexOrThrow throws IllegalArgumentException if the table lacks a column,
            // so a schema missing any of these fails here.
            int bookId2 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "bookId");
            int name = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int chapterCount = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "chapterCount");
            int authorName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "authorName");
            int authorId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "authorId");
            int caption = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "caption");
            int shortCaption = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "shortCaption");
            int category = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "category");
            int subcategory = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "subcategory");
            int lastChapterId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "lastChapterId");
            int lastChapterTitle = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "lastChapterTitle");
            int chapterUpdateTime = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "chapterUpdateTime");
            int voteNumber = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "voteNumber");
            int readNumber = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "readNumber");
            int status = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "status");
            int label = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "label");
            int tags = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "tags");
            int wordCount = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "wordCount");
            int sectionId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "sectionId");
            int entireSubscribe = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "entireSubscribe");
            int bookUpdateTime = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "bookUpdateTime");
            int chapterLatestUpdate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "chapterLatestUpdate");
            int evaluation = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "evaluation");
            int bookUpdateState = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "bookUpdateState");
            int score = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "score");
            int bookTag = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "bookTag");
            int createTime = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "createTime");
            int copyright = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "copyright");
            int isOriginal = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "isOriginal");
            int ageClass = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "ageClass");
            int authorHomeLink = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "authorHomeLink");
            int totalPv = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "totalPv");
            int vipBookLabel = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "vipBookLabel");
            int bookVip = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "bookVip");
            int isVipPreempt = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "isVipPreempt");
            int vert = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "vert");
            // Stays null when the cursor is empty. That null is the "not found" result.
            Book book = null;
            // Only the first row is turned into a Book, and any further rows are ignored.
            if (cursor.moveToFirst()) {
                int bookIdValue = cursor.getInt(bookId2);
                String nameValue;
                // Text columns may hold SQL NULL. The isNull check keeps that as Java null instead
                // of reading it as a string. Number columns below are read directly with no such
                // check.
                if (cursor.isNull(name)) {
                    nameValue = null;
                } else {
                    nameValue = cursor.getString(name);
                }
                int chapterCountValue = cursor.getInt(chapterCount);
                String authorNameValue;
                if (cursor.isNull(authorName)) {
                    authorNameValue = null;
                } else {
                    authorNameValue = cursor.getString(authorName);
                }
                int authorIdValue = cursor.getInt(authorId);
                String captionValue;
                if (cursor.isNull(caption)) {
                    captionValue = null;
                } else {
                    captionValue = cursor.getString(caption);
                }
                String shortCaptionValue;
                if (cursor.isNull(shortCaption)) {
                    shortCaptionValue = null;
                } else {
                    shortCaptionValue = cursor.getString(shortCaption);
                }
                String categoryValue;
                if (cursor.isNull(category)) {
                    categoryValue = null;
                } else {
                    categoryValue = cursor.getString(category);
                }
                String subcategoryValue;
                if (cursor.isNull(subcategory)) {
                    subcategoryValue = null;
                } else {
                    subcategoryValue = cursor.getString(subcategory);
                }
                int lastChapterIdValue = cursor.getInt(lastChapterId);
                String lastChapterTitleValue;
                if (cursor.isNull(lastChapterTitle)) {
                    lastChapterTitleValue = null;
                } else {
                    lastChapterTitleValue = cursor.getString(lastChapterTitle);
                }
                // Time columns are read as 64-bit longs, matching the bindLong calls the insert
                // adapter uses for them.
                long chapterUpdateTimeValue = cursor.getLong(chapterUpdateTime);
                int voteNumberValue = cursor.getInt(voteNumber);
                int readNumberValue = cursor.getInt(readNumber);
                int statusValue = cursor.getInt(status);
                String labelValue;
                if (cursor.isNull(label)) {
                    labelValue = null;
                } else {
                    labelValue = cursor.getString(label);
                }
                String tagsValue;
                if (cursor.isNull(tags)) {
                    tagsValue = null;
                } else {
                    tagsValue = cursor.getString(tags);
                }
                int wordCountValue = cursor.getInt(wordCount);
                int sectionIdValue = cursor.getInt(sectionId);
                // Booleans are stored as integers. Any nonzero value reads as true: 1 or 2 gives
                // true and 0 gives false.
                if (cursor.getInt(entireSubscribe) != 0) {
                    bool = true;
                } else {
                    bool = false;
                }
                long bookUpdateTimeValue = cursor.getLong(bookUpdateTime);
                long chapterLatestUpdateValue = cursor.getLong(chapterLatestUpdate);
                String evaluationValue;
                if (cursor.isNull(evaluation)) {
                    evaluationValue = null;
                } else {
                    evaluationValue = cursor.getString(evaluation);
                }
                boolean bookUpdateStateValue;
                // Same integer-to-boolean rule. setUpdateState stores 1 here and resetUpdateState
                // stores 0.
                if (cursor.getInt(bookUpdateState) != 0) {
                    bookUpdateStateValue = true;
                } else {
                    bookUpdateStateValue = false;
                }
                // Read as a float. The insert adapter writes this column with bindDouble.
                float scoreValue = cursor.getFloat(score);
                String bookTagValue;
                if (cursor.isNull(bookTag)) {
                    bookTagValue = null;
                } else {
                    bookTagValue = cursor.getString(bookTag);
                }
                long createTimeValue = cursor.getLong(createTime);
                String copyrightValue;
                if (cursor.isNull(copyright)) {
                    copyrightValue = null;
                } else {
                    copyrightValue = cursor.getString(copyright);
                }
                int isOriginalValue = cursor.getInt(isOriginal);
                String ageClassValue;
                if (cursor.isNull(ageClass)) {
                    ageClassValue = null;
                } else {
                    ageClassValue = cursor.getString(ageClass);
                }
                String authorHomeLinkValue;
                if (cursor.isNull(authorHomeLink)) {
                    authorHomeLinkValue = null;
                } else {
                    authorHomeLinkValue = cursor.getString(authorHomeLink);
                }
                String totalPvValue;
                if (cursor.isNull(totalPv)) {
                    totalPvValue = null;
                } else {
                    totalPvValue = cursor.getString(totalPv);
                }
                int vipBookLabelValue = cursor.getInt(vipBookLabel);
                int bookVipValue = cursor.getInt(bookVip);
                int isVipPreemptValue = cursor.getInt(isVipPreempt);
                BookVert bookVert;
                // The vert column becomes a BookVert wrapper only when it holds a value. NULL
                // yields a null bookVert, not a BookVert holding null.
                if (!cursor.isNull(vert)) {
                    String vertValue;
                    if (cursor.isNull(vert)) {
                        vertValue = null;
                    } else {
                        vertValue = cursor.getString(vert);
                    }
                    bookVert = new BookVert(vertValue);
                } else {
                    bookVert = null;
                }

                // The argument order differs from the column order. bookVert goes sixth, right
                // after authorId, even though vert is the last column in the table.
                book = new Book(
                        bookIdValue,
                        nameValue,
                        chapterCountValue,
                        authorNameValue,
                        authorIdValue,
                        bookVert,
                        captionValue,
                        shortCaptionValue,
                        categoryValue,
                        subcategoryValue,
                        lastChapterIdValue,
                        lastChapterTitleValue,
                        chapterUpdateTimeValue,
                        voteNumberValue,
                        readNumberValue,
                        statusValue,
                        labelValue,
                        tagsValue,
                        wordCountValue,
                        sectionIdValue,
                        bool,
                        bookUpdateTimeValue,
                        chapterLatestUpdateValue,
                        evaluationValue,
                        bookUpdateStateValue,
                        scoreValue,
                        bookTagValue,
                        createTimeValue,
                        copyrightValue,
                        isOriginalValue,
                        ageClassValue,
                        authorHomeLinkValue,
                        totalPvValue,
                        vipBookLabelValue,
                        bookVipValue,
                        isVipPreemptValue
                );
            }
            // Returned from inside try, so the finally block still closes the cursor and releases
            // the query.
            return book;
        } finally {
            // Runs on every exit, including when a column lookup throws. It closes the cursor and
            // hands the query back to Room's pool.
            cursor.close();
            acquire.release();
        }
    }

    @Override
    public final ArrayList getBooks(final int[] bookIds) {
        boolean bool;
        // The IN list is built at run time. For three ids the SQL becomes "select * from book
        // where bookId in (?,?,?)".
        StringBuilder builder = androidx.room.util.StringUtil.newStringBuilder().append("select * from book where bookId in (");
        final int count = bookIds.length;
        // Appends one placeholder per id, separated by commas, so the argument count always equals
        // bookIds.length.
        androidx.room.util.StringUtil.appendPlaceholders(builder, count);
        builder.append(")");
        // The query is taken from Room's pool with room for every placeholder. It is released in
        // the finally block below.
        final androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire(builder.toString(), count + 0);
        // SQLite parameters are numbered from 1 while the array starts at 0. argIndex and index
        // advance together, so bookIds[0] goes to parameter 1, bookIds[1] to parameter 2, and so
        // on.
        int argIndex = 1;
        final int length = bookIds.length;

        int index = 0;
        while (index < length) {
            final int id = bookIds[index];
            query.bindLong(argIndex, (long) id);
            ++argIndex;
            ++index;
        }

        RoomDatabase database = this.database;
        database.assertNotSuspendingTransaction();
        // Runs the query with no copied cursor and no cancellation signal, as in findBook.
        Cursor cursor = androidx.room.util.DBUtil.query(database, query, false, null);
        try {
            // Looked up once before the loop, then reused for every row. A missing column throws
            // before any Book is built.
            int bookId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "bookId");
            int name = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int chapterCount = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "chapterCount");
            int authorName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "authorName");
            int authorId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "authorId");
            int caption = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "caption");
            int shortCaption = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "shortCaption");
            int category = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "category");
            int subcategory = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "subcategory");
            int lastChapterId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "lastChapterId");
            int lastChapterTitle = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "lastChapterTitle");
            int chapterUpdateTime = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "chapterUpdateTime");
            int voteNumber = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "voteNumber");
            int readNumber = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "readNumber");
            int status = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "status");
            int label = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "label");
            int tags = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "tags");
            int wordCount = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "wordCount");
            int sectionId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "sectionId");
            int entireSubscribe = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "entireSubscribe");
            int bookUpdateTime = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "bookUpdateTime");
            int chapterLatestUpdate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "chapterLatestUpdate");
            int evaluation = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "evaluation");
            int bookUpdateState = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "bookUpdateState");
            int score = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "score");
            int bookTag = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "bookTag");
            int createTime = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "createTime");
            int copyright = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "copyright");
            int isOriginal = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "isOriginal");
            int ageClass = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "ageClass");
            int authorHomeLink = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "authorHomeLink");
            int totalPv = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "totalPv");
            int vipBookLabel = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "vipBookLabel");
            int bookVip = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "bookVip");
            int isVipPreempt = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "isVipPreempt");
            int vert = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "vert");
            // getCount only sets the starting capacity. The list grows as rows are added.
            ArrayList<Book> books = new ArrayList<Book>(cursor.getCount());
            // The cursor starts before the first row, so moveToNext visits every row. An empty
            // result returns an empty list, never null.
            while (cursor.moveToNext()) {
                int bookIdValue = cursor.getInt(bookId);
                String nameValue;
                if (cursor.isNull(name)) {
                    nameValue = null;
                } else {
                    nameValue = cursor.getString(name);
                }

                int chapterCountValue = cursor.getInt(chapterCount);
                String authorNameValue;
                if (cursor.isNull(authorName)) {
                    authorNameValue = null;
                } else {
                    authorNameValue = cursor.getString(authorName);
                }

                int authorIdValue = cursor.getInt(authorId);
                String captionValue;
                if (cursor.isNull(caption)) {
                    captionValue = null;
                } else {
                    captionValue = cursor.getString(caption);
                }

                String shortCaptionValue;
                if (cursor.isNull(shortCaption)) {
                    shortCaptionValue = null;
                } else {
                    shortCaptionValue = cursor.getString(shortCaption);
                }

                String categoryValue;
                if (cursor.isNull(category)) {
                    categoryValue = null;
                } else {
                    categoryValue = cursor.getString(category);
                }

                String subcategoryValue;
                if (cursor.isNull(subcategory)) {
                    subcategoryValue = null;
                } else {
                    subcategoryValue = cursor.getString(subcategory);
                }

                int lastChapterIdValue = cursor.getInt(lastChapterId);
                String lastChapterTitleValue;
                if (cursor.isNull(lastChapterTitle)) {
                    lastChapterTitleValue = null;
                } else {
                    lastChapterTitleValue = cursor.getString(lastChapterTitle);
                }

                long chapterUpdateTimeValue = cursor.getLong(chapterUpdateTime);
                int voteNumberValue = cursor.getInt(voteNumber);
                int readNumberValue = cursor.getInt(readNumber);
                int statusValue = cursor.getInt(status);
                String labelValue;
                if (cursor.isNull(label)) {
                    labelValue = null;
                } else {
                    labelValue = cursor.getString(label);
                }

                String tagsValue;
                if (cursor.isNull(tags)) {
                    tagsValue = null;
                } else {
                    tagsValue = cursor.getString(tags);
                }

                int wordCountValue = cursor.getInt(wordCount);
                int sectionIdValue = cursor.getInt(sectionId);
                // bool is declared outside the loop but assigned on both branches, so no value
                // carries over from the previous row.
                if (cursor.getInt(entireSubscribe) != 0) {
                    bool = true;
                } else {
                    bool = false;
                }

                long bookUpdateTimeValue = cursor.getLong(bookUpdateTime);
                long chapterLatestUpdateValue = cursor.getLong(chapterLatestUpdate);
                String evaluationValue;
                if (cursor.isNull(evaluation)) {
                    evaluationValue = null;
                } else {
                    evaluationValue = cursor.getString(evaluation);
                }

                boolean bookUpdateStateValue;
                if (cursor.getInt(bookUpdateState) != 0) {
                    bookUpdateStateValue = true;
                } else {
                    bookUpdateStateValue = false;
                }

                float scoreValue = cursor.getFloat(score);
                String bookTagValue;
                if (cursor.isNull(bookTag)) {
                    bookTagValue = null;
                } else {
                    bookTagValue = cursor.getString(bookTag);
                }

                long createTimeValue = cursor.getLong(createTime);
                String copyrightValue;
                if (cursor.isNull(copyright)) {
                    copyrightValue = null;
                } else {
                    copyrightValue = cursor.getString(copyright);
                }

                int isOriginalValue = cursor.getInt(isOriginal);
                String ageClassValue;
                if (cursor.isNull(ageClass)) {
                    ageClassValue = null;
                } else {
                    ageClassValue = cursor.getString(ageClass);
                }

                String authorHomeLinkValue;
                if (cursor.isNull(authorHomeLink)) {
                    authorHomeLinkValue = null;
                } else {
                    authorHomeLinkValue = cursor.getString(authorHomeLink);
                }

                String totalPvValue;
                if (cursor.isNull(totalPv)) {
                    totalPvValue = null;
                } else {
                    totalPvValue = cursor.getString(totalPv);
                }

                int vipBookLabelValue = cursor.getInt(vipBookLabel);
                int bookVipValue = cursor.getInt(bookVip);
                int isVipPreemptValue = cursor.getInt(isVipPreempt);
                BookVert bookVert;
                // Same rule as findBook: a NULL vert gives a null BookVert.
                if (!cursor.isNull(vert)) {
                    String vertValue;
                    if (cursor.isNull(vert)) {
                        vertValue = null;
                    } else {
                        vertValue = cursor.getString(vert);
                    }

                    bookVert = new BookVert(vertValue);
                } else {
                    bookVert = null;
                }

                // Uses the same argument order as findBook, with bookVert sixth.
                books.add(
                        new Book(
                                bookIdValue,
                                nameValue,
                                chapterCountValue,
                                authorNameValue,
                                authorIdValue,
                                bookVert,
                                captionValue,
                                shortCaptionValue,
                                categoryValue,
                                subcategoryValue,
                                lastChapterIdValue,
                                lastChapterTitleValue,
                                chapterUpdateTimeValue,
                                voteNumberValue,
                                readNumberValue,
                                statusValue,
                                labelValue,
                                tagsValue,
                                wordCountValue,
                                sectionIdValue,
                                bool,
                                bookUpdateTimeValue,
                                chapterLatestUpdateValue,
                                evaluationValue,
                                bookUpdateStateValue,
                                scoreValue,
                                bookTagValue,
                                createTimeValue,
                                copyrightValue,
                                isOriginalValue,
                                ageClassValue,
                                authorHomeLinkValue,
                                totalPvValue,
                                vipBookLabelValue,
                                bookVipValue,
                                isVipPreemptValue
                        )
                );
            }

            // Returned from inside try, so the finally block still closes the cursor and releases
            // the query.
            return books;
        } finally {
            // The cursor is closed and the query released even if building a row throws.
            cursor.close();
            query.release();
        }
    }

    @Override
    public final void resetUpdateState(final int bookId) {
        RoomDatabase database = this.database;
        database.assertNotSuspendingTransaction();
        BookResetUpdateStateStatement statement = this.resetUpdateStatement;
        SupportSQLiteStatement acquire = statement.acquire();
        // The int bookId widens to long for bindLong.
        acquire.bindLong(1, bookId);
        // A failed update rolls back, because setTransactionSuccessful is then never reached.
        database.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            // Released after the transaction ends, as in setUpdateState.
            statement.release(acquire);
        }
    }

    @Override
    public final void insertBook(final Book book) {
        RoomDatabase database = this.database;
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // The adapter acquires, binds, executes and releases its own statement. The
            // surrounding transaction commits only if this returns normally.
            insertAdapter.insert(book);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public final void mergeBooks(final ArrayList books, final boolean removeNotExists) {
        RoomDatabase database = this.database;
        database.beginTransaction();
        try {
            // setTransactionSuccessful below is reached only if the merge returns normally.
            super.mergeBooks(books, removeNotExists);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public final void updateBook(final int bookId, final int newChapterCount, final int lastChapterId, final String lastChapterTitle, final long latestUpdate) {
        RoomDatabase database = this.database;
        database.assertNotSuspendingTransaction();
        BookUpdateChapterStatement statement = this.updateChapterStatement;
        SupportSQLiteStatement acquire = statement.acquire();
        // Parameters 1 to 4 follow the SET clause order: chapterCount, lastChapterId,
        // lastChapterTitle, bookUpdateTime.
        acquire.bindLong(1, newChapterCount);
        acquire.bindLong(2, lastChapterId);
        // lastChapterTitle must not be null. It goes straight to bindString with no bindNull
        // fallback, and Android's bindString throws IllegalArgumentException on null.
        acquire.bindString(3, lastChapterTitle);
        acquire.bindLong(4, latestUpdate);
        // Parameter 5 is the bookId in the WHERE clause. An id with no row changes nothing.
        acquire.bindLong(5, bookId);
        database.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            // Given back after the transaction ends, so the next call can reuse the compiled
            // statement.
            statement.release(acquire);
        }
    }

    /**
     * Writes a whole Book row.
     */
    public static final class BookInsertAdapter extends androidx.room.EntityInsertionAdapter {
        public BookInsertAdapter(final RoomDatabase database) {
            super(database);
        }

        @Override
        public final String createQuery() {
            // Lists 36 columns with 36 placeholders. bind fills positions 1 to 36 in this exact
            // column order, so adding or moving a column means changing both places.
            return "INSERT OR REPLACE INTO `book` (`bookId`,`name`,`chapterCount`,`authorName`,`authorId`,`caption`,`shortCaption`,`category`,`subcategory`,`lastChapterId`,`lastChapterTitle`,`chapterUpdateTime`,`voteNumber`,`readNumber`,`status`,`label`,`tags`,`wordCount`,`sectionId`,`entireSubscribe`,`bookUpdateTime`,`chapterLatestUpdate`,`evaluation`,`bookUpdateState`,`score`,`bookTag`,`createTime`,`copyright`,`isOriginal`,`ageClass`,`authorHomeLink`,`totalPv`,`vipBookLabel`,`bookVip`,`isVipPreempt`,`vert`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
        }

        @Override
        public final void bind(final SupportSQLiteStatement stmt, final Object value) {
            // The value must be a Book, or this cast throws ClassCastException.
            Book book = (Book) value;
            // Number fields are bound directly. Each String field is checked first and written as
            // SQL NULL when null, because bindString does not accept null.
            stmt.bindLong(1, (long) book.bookId);
            String name = book.name;
            if (name == null) {
                stmt.bindNull(2);
            } else {
                stmt.bindString(2, name);
            }

            stmt.bindLong(3, (long) book.chapterCount);
            String authorName = book.authorName;
            if (authorName == null) {
                stmt.bindNull(4);
            } else {
                stmt.bindString(4, authorName);
            }

            stmt.bindLong(5, (long) book.authorId);
            String caption = book.caption;
            if (caption == null) {
                stmt.bindNull(6);
            } else {
                stmt.bindString(6, caption);
            }

            String shortCaption = book.shortCaption;
            if (shortCaption == null) {
                stmt.bindNull(7);
            } else {
                stmt.bindString(7, shortCaption);
            }

            String category = book.category;
            if (category == null) {
                stmt.bindNull(8);
            } else {
                stmt.bindString(8, category);
            }

            String subcategory = book.subcategory;
            if (subcategory == null) {
                stmt.bindNull(9);
            } else {
                stmt.bindString(9, subcategory);
            }

            stmt.bindLong(10, (long) book.lastChapterId);
            String lastChapterTitle = book.lastChapterTitle;
            if (lastChapterTitle == null) {
                stmt.bindNull(11);
            } else {
                stmt.bindString(11, lastChapterTitle);
            }

            // Time fields are already longs and are bound without a cast.
            stmt.bindLong(12, book.chapterUpdateTime);
            stmt.bindLong(13, (long) book.voteNumber);
            stmt.bindLong(14, (long) book.readNumber);
            stmt.bindLong(15, (long) book.status);
            String label = book.label;
            if (label == null) {
                stmt.bindNull(16);
            } else {
                stmt.bindString(16, label);
            }

            String tags = book.tags;
            if (tags == null) {
                stmt.bindNull(17);
            } else {
                stmt.bindString(17, tags);
            }

            stmt.bindLong(18, (long) book.wordCount);
            stmt.bindLong(19, (long) book.sectionId);
            // Booleans are stored as 1 or 0. The read path turns any nonzero value back into true.
            stmt.bindLong(20, book.entireSubscribe ? 1L : 0L);
            stmt.bindLong(21, book.bookUpdateTime);
            stmt.bindLong(22, book.chapterLatestUpdate);
            String evaluation = book.evaluation;
            if (evaluation == null) {
                stmt.bindNull(23);
            } else {
                stmt.bindString(23, evaluation);
            }

            stmt.bindLong(24, book.bookUpdateState ? 1L : 0L);
            // The float score widens to double for bindDouble.
            stmt.bindDouble(25, book.score);
            String bookTag = book.bookTag;
            if (bookTag == null) {
                stmt.bindNull(26);
            } else {
                stmt.bindString(26, bookTag);
            }

            stmt.bindLong(27, book.createTime);
            String copyright = book.copyright;
            if (copyright == null) {
                stmt.bindNull(28);
            } else {
                stmt.bindString(28, copyright);
            }

            stmt.bindLong(29, (long) book.isOriginal);
            String ageClass = book.ageClass;
            if (ageClass == null) {
                stmt.bindNull(30);
            } else {
                stmt.bindString(30, ageClass);
            }

            String authorHomeLink = book.authorHomeLink;
            if (authorHomeLink == null) {
                stmt.bindNull(31);
            } else {
                stmt.bindString(31, authorHomeLink);
            }

            String totalPv = book.totalPv;
            if (totalPv == null) {
                stmt.bindNull(32);
            } else {
                stmt.bindString(32, totalPv);
            }

            stmt.bindLong(33, (long) book.vipBookLabel);
            stmt.bindLong(34, (long) book.bookVip);
            stmt.bindLong(35, (long) book.isVipPreempt);
            // A null BookVert and a BookVert whose value is null both store SQL NULL. Reading that
            // back gives a null BookVert, not an empty wrapper.
            BookVert vert = book.vert;
            if (vert != null) {
                String vertValue = vert.value;
                if (vertValue == null) {
                    stmt.bindNull(36);
                    // Returning here skips the final bindNull, which is meant only for the case
                    // where vert itself is null.
                    return;
                } else {
                    stmt.bindString(36, vertValue);
                    return;
                }
            }

            // Reached only when book.vert is null.
            stmt.bindNull(36);
        }
    }

    public static final class BookDeleteStatement extends SharedSQLiteStatement {
        public BookDeleteStatement(final RoomDatabase db) {
            super(db);
        }

        @Override
        public final String createQuery() {
            // The single placeholder is the bookId of the row to delete.
            return "delete from book where bookId=?";
        }
    }

    public static final class BookUpdateLatestStatement extends SharedSQLiteStatement {
        public BookUpdateLatestStatement(final RoomDatabase db) {
            super(db);
        }

        @Override
        public final String createQuery() {
            // Copies chapterUpdateTime into chapterLatestUpdate for one book and leaves every
            // other column as it was. BookUpdateChapterStatement starts with the same assignment.
            return "update `book` set chapterLatestUpdate=chapterUpdateTime where bookId=?";
        }
    }

    public static final class BookUpdateChapterStatement extends SharedSQLiteStatement {
        public BookUpdateChapterStatement(final RoomDatabase db) {
            super(db);
        }

        @Override
        public final String createQuery() {
            // The placeholder order is chapterCount, lastChapterId, lastChapterTitle,
            // bookUpdateTime, then bookId. updateBook binds indexes 1 to 5 in exactly that order.
            return "update `book` set chapterLatestUpdate=chapterUpdateTime, `chapterCount`=?, `lastChapterId`=?, `lastChapterTitle`=?, `bookUpdateTime`=? where bookId=?";
        }
    }

    public static final class BookResetUpdateStateStatement extends SharedSQLiteStatement {
        public BookResetUpdateStateStatement(final RoomDatabase db) {
            super(db);
        }

        @Override
        public final String createQuery() {
            // Clears the flag for one book. It is the counterpart of the statement that sets it to
            // 1.
            return "update `book` set bookUpdateState=0 where bookId=?";
        }
    }

    public static final class BookSetUpdateStateStatement extends SharedSQLiteStatement {
        public BookSetUpdateStateStatement(final RoomDatabase db) {
            super(db);
        }

        @Override
        public final String createQuery() {
            // Sets the flag for one book. findBook and getBooks read it back as true.
            return "update `book` set bookUpdateState=1 where bookId=?";
        }
    }

    public static final class BookResetAllUpdateStateStatement extends SharedSQLiteStatement {
        public BookResetAllUpdateStateStatement(final RoomDatabase db) {
            super(db);
        }

        @Override
        public final String createQuery() {
            // Has no WHERE clause, so it clears bookUpdateState on every row of the table and
            // takes no arguments.
            return "update `book` set bookUpdateState=0";
        }
    }
}
