/*
 * Stores and reads reading-history rows in the history_op table through Room. The constructor
 * builds an insert adapter and shared statements once. Each write asserts that no suspending
 * transaction is open and runs inside its own transaction, ending it in finally so a failed
 * statement rolls back. Shared statements are handed back to their holders in that same finally
 * block. getHistory returns one user's rows, highest id first, mapped into HistoryItem objects.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.room.util.CursorUtil;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.RoomSQLiteQuery;

import entity.HistoryItem;

import java.util.ArrayList;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class HistoryDaoImpl implements HistoryStore {
    public final RoomDatabase database;
    public final HistoryInsertAdapter insertAdapter;
    public final DeleteHistoryByUidStatement deleteByUidStatement;
    public final ResetUidStatement resetUidStatement;

    public HistoryDaoImpl(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.insertAdapter = new HistoryInsertAdapter(roomDatabase);
        // Built but not kept; no method here runs it.
        new DeleteHistoryBeforeStatement(roomDatabase);
        this.deleteByUidStatement = new DeleteHistoryByUidStatement(roomDatabase);
        this.resetUidStatement = new ResetUidStatement(roomDatabase);
    }

    // Hands rows that have no user yet (uid <= 0) over to the given uid.
    @Override
    public void removeHistory(int uid) {
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = this.resetUidStatement.acquire();
        // Only the new uid is bound, because the statement's WHERE clause is fixed at uid<=0.
        statement.bindLong(1, uid);
        this.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.resetUidStatement.release(statement);
        }
    }

    @Override
    public void addHistory(HistoryItem historyItem) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // The insert uses OR ABORT, so a conflicting row throws before
            // setTransactionSuccessful and the transaction rolls back.
            this.insertAdapter.insert(historyItem);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public ArrayList getHistory(int uid) {
        // Rows come back by descending id: ids 3, 9 and 5 return as 9, 5, 3.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from `history_op` where uid=? order by id desc", 1);
        query.bindLong(1, uid);
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = androidx.room.util.DBUtil.query(this.database, query, false, null);
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int uidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "uid");
            int bookIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bookId");
            int chapterIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "chapterId");
            int readTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "readTime");
            ArrayList list = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                // The id is boxed into a Long so that SQL NULL stays null; readTime is read with
                // getInt, like the other numeric columns.
                list.add(new HistoryItem(cursor.isNull(idIndex) ? null : Long.valueOf(cursor.getLong(idIndex)), cursor.getInt(uidIndex), cursor.getInt(bookIdIndex), cursor.getInt(chapterIdIndex), cursor.getInt(readTimeIndex)));
            }
            return list;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override
    public void clearHistory(int uid) {
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = this.deleteByUidStatement.acquire();
        statement.bindLong(1, uid);
        this.database.beginTransaction();
        try {
            // Every row with this uid is deleted, whatever its id; binding 7 empties user 7's
            // history.
            statement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.deleteByUidStatement.release(statement);
        }
    }
}
