/*
 * Provides Room data access for CommentLike records. insert writes one record through the
 * insertion adapter inside a transaction, and findById reads a single row back by id from
 * comment_like. Both methods use the one database given at construction, and the adapter is built
 * once with that same database.
 */
package app.data.commentlike;

import android.database.Cursor;

import androidx.room.util.CursorUtil;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.RoomSQLiteQuery;

import com.elritix.data.comment.database.AppDatabase;

import commententity.CommentLike;

public final class CommentLikeDaoImpl implements CommentLikeDao {

    public final RoomDatabase database;
    public final CommentLikeInsertionAdapter insertionAdapter;

    /**
     * The same database instance backs both direct queries and the insertion adapter.
     */
    public CommentLikeDaoImpl(AppDatabase database) {
        this.database = database;
        this.insertionAdapter = new CommentLikeInsertionAdapter(database);
    }

    @Override
    public void insert(CommentLike commentLike) {
        // Room throws here if the call happens while a suspending transaction is open, which keeps
        // this blocking call out of that transaction.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            insertionAdapter.insert(commentLike);
            // Reached only when the insert returns normally; if it throws, endTransaction in the
            // finally block rolls the write back.
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public CommentLike findById(int id) {
        // The argument count of 1 matches the single placeholder; the acquired query is handed
        // back with release in the finally block.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from comment_like where id=?", 1);
        _statement.bindLong(1, (long)id);
        database.assertNotSuspendingTransaction();
        Cursor _cursor = androidx.room.util.DBUtil.query(database, _statement, false, null);
        try {
            // column indexes of the query result
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfLike = CursorUtil.getColumnIndexOrThrow(_cursor, "like");
            final CommentLike _result;
            // Only the first row is read; when no row has this id, the method returns null rather
            // than throwing.
            if (_cursor.moveToFirst()) {
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                final boolean _tmpLike;
                final int _tmp = _cursor.getInt(_cursorIndexOfLike);
                // The like column holds an integer, so any nonzero value such as 1 reads as true
                // and 0 reads as false, which matches the 1 or 0 the insertion adapter writes.
                _tmpLike = _tmp != 0;
                _result = new CommentLike(_tmpId,_tmpLike);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // The cursor is closed and the query released even when reading a column throws.
            _cursor.close();
            _statement.release();
        }
    }
}
