package app.data.commentlike;

import androidx.room.h_2;

import com.elritix.data.comment.database.AppDatabase;

import commententity.CommentLike;
import sqlite.SqlStatement;

public final class CommentLikeInsertionAdapter extends h_2 {

    public CommentLikeInsertionAdapter(AppDatabase __db) {
        super(__db, 1);
    }

    // SQL of the insert statement
    @Override
    public final String c() {
        // OR REPLACE means inserting an existing id overwrites its stored like flag instead of
        // failing.
        return "INSERT OR REPLACE INTO `comment_like` (`id`,`like`) VALUES (?,?)";
    }

    // Binds the entity's columns to the statement
    @Override
    public final void e(SqlStatement statement, Object o) {
        CommentLike entity = (CommentLike)o;
        statement.bindLong(1, (long) entity.id);
        // The boolean is stored as 1 or 0. findById reads any nonzero value back as true.
        int _tmp = entity.like ? 1 : 0;
        statement.bindLong(2, (long) _tmp);
    }
}
