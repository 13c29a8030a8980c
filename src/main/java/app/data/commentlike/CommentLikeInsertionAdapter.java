/*
 * Supplies the SQL and the column binding that Room's EntityInsertionAdapter uses to write a
 * CommentLike into comment_like.
 */
package app.data.commentlike;

import androidx.room.EntityInsertionAdapter;

import com.elritix.data.comment.database.AppDatabase;

import commententity.CommentLike;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class CommentLikeInsertionAdapter extends EntityInsertionAdapter {

    public CommentLikeInsertionAdapter(AppDatabase __db) {
        super(__db);
    }

    // SQL of the insert statement
    @Override
    public final String createQuery() {
        // With OR REPLACE, a row that clashes on a unique key is replaced instead of the insert
        // failing. So if id is such a key, inserting the same id again overwrites the earlier like
        // value.
        return "INSERT OR REPLACE INTO `comment_like` (`id`,`like`) VALUES (?,?)";
    }

    // Binds the entity's columns to the statement
    @Override
    public final void bind(SupportSQLiteStatement statement, Object o) {
        // The cast assumes every object passed in is a CommentLike; any other type throws
        // ClassCastException.
        CommentLike entity = (CommentLike)o;
        statement.bindLong(1, (long) entity.id);
        // SQLite has no boolean column type, so true is bound as 1 and false as 0; findById reads
        // the value back with a nonzero test.
        int _tmp = entity.like ? 1 : 0;
        statement.bindLong(2, (long) _tmp);
    }
}
