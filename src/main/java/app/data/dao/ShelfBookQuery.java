/*
 * Reads shelf entries from Room. Each call runs the held query against the DAO's database, maps
 * every cursor row to a Book wrapped in an ExtendBook, and returns them as a list in cursor order.
 * Column positions are looked up by name once per call and then reused for each row. The query
 * arrives already built and stays with this callable for its whole life, so call may run more than
 * once. It is handed back to Room only from finalize.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import entity.Book;
import entity.BookVert;
import entity.ExtendBook;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Declared with the raw Callable type, so callers receive an Object that is in fact an ArrayList
 * of ExtendBook and must cast it.
 */
public final class ShelfBookQuery implements Callable {
    /**
     * Only its database field is read here; nothing else on the DAO is touched.
     */
    public final ExtendBookDaoImpl dao;
    /**
     * Must already carry its SQL and any bound arguments, since nothing here binds parameters; it
     * is executed unchanged on every call.
     */
    public final RoomSQLiteQuery query;

    /**
     * Stores both references without checks, so a null dao or query fails only when call runs.
     */
    public ShelfBookQuery(ExtendBookDaoImpl dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    /**
     * Each invocation opens a fresh cursor and builds a new list, so results reflect the database
     * at the moment of the call.
     */
    @Override
    public final Object call() throws Exception {
        // The false flag tells DBUtil not to copy the cursor first, and null means no cancellation
        // signal. Rows are read straight from this cursor, which is why it must be closed in the
        // finally block.
        Cursor cursor = androidx.room.util.DBUtil.query(this.dao.database, this.query, false, null);
        try {
            // Each lookup throws IllegalArgumentException if the result lacks that column, so the
            // SELECT must expose every name below. All positions are resolved before the first
            // row, leaving the loop with indexed reads only.
            int bookIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "bookId");
            int chapterIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "chapterId");
            int chapterPositionIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "chapterPosition");
            int indexPositionIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "indexPosition");
            int chapterTitleIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "chapterTitle");
            int readTimeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "readTime");
            int favoriteIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "favorite");
            int autoSubscribeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "autoSubscribe");
            int favTimeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "favTime");
            int isGiveIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "isGive");
            int uidIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "uid");
            int badgeTextIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "badgeText");
            int badgeColorIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "badgeColor");
            int firstChapterIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "firstChapterId");
            // The result holds two columns named bookId, and SQLite labels the second one
            // bookId:1. The plain one goes into Book and this one into ExtendBook, so the SELECT's
            // column order decides which value lands where.
            int joinedBookIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "bookId:1");
            int nameIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int chapterCountIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "chapterCount");
            int authorNameIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "authorName");
            int authorIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "authorId");
            int captionIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "caption");
            int shortCaptionIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "shortCaption");
            int categoryIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "category");
            int subcategoryIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "subcategory");
            int lastChapterIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "lastChapterId");
            int lastChapterTitleIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "lastChapterTitle");
            int chapterUpdateTimeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "chapterUpdateTime");
            int voteNumberIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "voteNumber");
            int readNumberIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "readNumber");
            int statusIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "status");
            int labelIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "label");
            int tagsIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "tags");
            int wordCountIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "wordCount");
            int sectionIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "sectionId");
            int entireSubscribeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "entireSubscribe");
            int bookUpdateTimeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "bookUpdateTime");
            int chapterLatestUpdateIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "chapterLatestUpdate");
            int evaluationIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "evaluation");
            int bookUpdateStateIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "bookUpdateState");
            int scoreIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "score");
            int bookTagIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "bookTag");
            int createTimeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "createTime");
            int copyrightIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "copyright");
            int isOriginalIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "isOriginal");
            int ageClassIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "ageClass");
            int authorHomeLinkIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "authorHomeLink");
            int totalPvIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "totalPv");
            int vipBookLabelIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "vipBookLabel");
            int bookVipIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "bookVip");
            int isVipPreemptIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "isVipPreempt");
            int vertIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "vert");
            // Presized to the row count; an empty result yields an empty list rather than null.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            // The cursor starts before the first row, so moveToNext visits each row exactly once
            // in query order.
            while (cursor.moveToNext()) {
                int chapterId = cursor.getInt(chapterIdIndex);
                int chapterPosition = cursor.getInt(chapterPositionIndex);
                int indexPosition = cursor.getInt(indexPositionIndex);
                // Text columns are null-checked so a NULL cell becomes a Java null; numeric
                // columns are read directly with no such check.
                String chapterTitle = cursor.isNull(chapterTitleIndex) ? null : cursor.getString(chapterTitleIndex);
                long readTime = cursor.getLong(readTimeIndex);
                // Booleans are stored as integers: 0 reads as false, and any other value, such as
                // 1 or 2, reads as true.
                boolean favorite = cursor.getInt(favoriteIndex) != 0;
                boolean autoSubscribe = cursor.getInt(autoSubscribeIndex) != 0;
                long favTime = cursor.getLong(favTimeIndex);
                int isGive = cursor.getInt(isGiveIndex);
                int uid = cursor.getInt(uidIndex);
                String badgeText = cursor.isNull(badgeTextIndex) ? null : cursor.getString(badgeTextIndex);
                String badgeColor = cursor.isNull(badgeColorIndex) ? null : cursor.getString(badgeColorIndex);
                int firstChapterId = cursor.getInt(firstChapterIdIndex);
                int joinedBookId = cursor.getInt(joinedBookIdIndex);
                // Read after the bookId:1 value, but this plain column is the one mapped into Book
                // below, not into ExtendBook.
                int bookId = cursor.getInt(bookIdIndex);
                String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                int chapterCount = cursor.getInt(chapterCountIndex);
                String authorName = cursor.isNull(authorNameIndex) ? null : cursor.getString(authorNameIndex);
                int authorId = cursor.getInt(authorIdIndex);
                String caption = cursor.isNull(captionIndex) ? null : cursor.getString(captionIndex);
                String shortCaption = cursor.isNull(shortCaptionIndex) ? null : cursor.getString(shortCaptionIndex);
                String category = cursor.isNull(categoryIndex) ? null : cursor.getString(categoryIndex);
                String subcategory = cursor.isNull(subcategoryIndex) ? null : cursor.getString(subcategoryIndex);
                int lastChapterId = cursor.getInt(lastChapterIdIndex);
                String lastChapterTitle = cursor.isNull(lastChapterTitleIndex) ? null : cursor.getString(lastChapterTitleIndex);
                long chapterUpdateTime = cursor.getLong(chapterUpdateTimeIndex);
                int voteNumber = cursor.getInt(voteNumberIndex);
                int readNumber = cursor.getInt(readNumberIndex);
                int status = cursor.getInt(statusIndex);
                String label = cursor.isNull(labelIndex) ? null : cursor.getString(labelIndex);
                String tags = cursor.isNull(tagsIndex) ? null : cursor.getString(tagsIndex);
                int wordCount = cursor.getInt(wordCountIndex);
                int sectionId = cursor.getInt(sectionIdIndex);
                boolean entireSubscribe = cursor.getInt(entireSubscribeIndex) != 0;
                long bookUpdateTime = cursor.getLong(bookUpdateTimeIndex);
                long chapterLatestUpdate = cursor.getLong(chapterLatestUpdateIndex);
                String evaluation = cursor.isNull(evaluationIndex) ? null : cursor.getString(evaluationIndex);
                boolean bookUpdateState = cursor.getInt(bookUpdateStateIndex) != 0;
                float score = cursor.getFloat(scoreIndex);
                String bookTag = cursor.isNull(bookTagIndex) ? null : cursor.getString(bookTagIndex);
                long createTime = cursor.getLong(createTimeIndex);
                String copyright = cursor.isNull(copyrightIndex) ? null : cursor.getString(copyrightIndex);
                int isOriginal = cursor.getInt(isOriginalIndex);
                String ageClass = cursor.isNull(ageClassIndex) ? null : cursor.getString(ageClassIndex);
                String authorHomeLink = cursor.isNull(authorHomeLinkIndex) ? null : cursor.getString(authorHomeLinkIndex);
                String totalPv = cursor.isNull(totalPvIndex) ? null : cursor.getString(totalPvIndex);
                int vipBookLabel = cursor.getInt(vipBookLabelIndex);
                int bookVip = cursor.getInt(bookVipIndex);
                int isVipPreempt = cursor.getInt(isVipPreemptIndex);
                // A NULL vert column leaves the Book with no BookVert at all, while any stored
                // string produces a BookVert holding that string.
                BookVert vert;
                if (!cursor.isNull(vertIndex)) {
                    String vertUrl = null;
                    if (!cursor.isNull(vertIndex)) {
                        vertUrl = cursor.getString(vertIndex);
                    }
                    vert = new BookVert(vertUrl);
                } else {
                    vert = null;
                }
                // Argument order must match the Book constructor's parameter order exactly. With
                // this many int and String parameters, swapping two would still compile and
                // silently store values in the wrong fields.
                Book book = new Book(bookId, name, chapterCount, authorName, authorId, vert, caption, shortCaption, category, subcategory, lastChapterId, lastChapterTitle, chapterUpdateTime, voteNumber, readNumber, status, label, tags, wordCount, sectionId, entireSubscribe, bookUpdateTime, chapterLatestUpdate, evaluation, bookUpdateState, score, bookTag, createTime, copyright, isOriginal, ageClass, authorHomeLink, totalPv, vipBookLabel, bookVip, isVipPreempt);
                // The Book is nested inside ExtendBook together with the per-entry values read
                // above, including the bookId:1 column and the chapter, read-time and favorite
                // fields.
                arrayList.add(new ExtendBook(book, joinedBookId, chapterId, chapterPosition, indexPosition, chapterTitle, readTime, favorite, autoSubscribe, favTime, isGive, uid, badgeText, badgeColor, firstChapterId));
            }
            // Returned only after every row is mapped; the cursor is closed on the way out.
            return arrayList;
        } finally {
            // Runs on success and on any exception from the lookups or the mapping, so the cursor
            // is closed on every path.
            cursor.close();
        }
    }

    // The query stays acquired for repeated calls and is released only when this callable is collected.
    @Override
    public final void finalize() {
        // RoomSQLiteQuery.release hands the instance back to Room's pool for reuse by other
        // queries, so it must happen only once this callable can no longer run.
        this.query.release();
    }
}
