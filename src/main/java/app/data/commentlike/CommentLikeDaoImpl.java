package app.data.commentlike;

import android.database.Cursor;

import androidx.room.util.CursorUtil;
import androidx.room.RoomDatabase;
import androidx.room.v_2;
import androidx.room.x_2;

import com.elritix.data.comment.database.AppDatabase;

import commententity.CommentLike;

public final class CommentLikeDaoImpl implements CommentLikeDao {

    public final RoomDatabase database;
    public final CommentLikeInsertionAdapter insertionAdapter;

    public CommentLikeDaoImpl(AppDatabase database) {
        this.database = database;
        this.insertionAdapter = new CommentLikeInsertionAdapter(database);
    }

    @Override
    public void insert(CommentLike commentLike) {
        database.b();
        database.c();
        try {
            insertionAdapter.g(commentLike);
            database.q();
        } finally {
            database.l();
        }
    }

    @Override
    public CommentLike findById(int id) {
        // The statement has exactly one argument, bound at position 1 below.
        final x_2 _statement = x_2.a(1, "select * from comment_like where id=?");
        _statement.m(1, (long)id);
        database.b();
        Cursor _cursor = v_2.a0(database, _statement, false);
        try {
            // column indexes of the query result
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfLike = CursorUtil.getColumnIndexOrThrow(_cursor, "like");
            final CommentLike _result;
            // Only the first row is read, and no match returns null. Since id is the key column
            // for OR REPLACE, at most one row is expected.
            if (_cursor.moveToFirst()) {
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                final boolean _tmpLike;
                final int _tmp = _cursor.getInt(_cursorIndexOfLike);
                // Any nonzero stored value counts as liked, matching the 1 written on insert.
                _tmpLike = _tmp != 0;
                _result = new CommentLike(_tmpId,_tmpLike);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // The cursor is closed and t is called even when reading a column throws.
            _cursor.close();
            _statement.t();
        }
    }
}
