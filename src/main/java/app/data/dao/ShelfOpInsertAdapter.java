/*
 * Binds a HistoryOp into an INSERT OR ABORT on shelf_op, filling id, bookId, uid and op in that
 * column order.
 */
package app.data.dao;

import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;

import entity.HistoryOp;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class ShelfOpInsertAdapter extends EntityInsertionAdapter {
    public ShelfOpInsertAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "INSERT OR ABORT INTO `shelf_op` (`id`,`bookId`,`uid`,`op`) VALUES (?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object item) {
        HistoryOp value = (HistoryOp) item;
        Long id = value.id;
        // A null id is bound as SQL NULL rather than unboxed, which would throw
        // NullPointerException.
        if (id == null) {
            statement.bindNull(1);
        } else {
            statement.bindLong(1, id);
        }
        statement.bindLong(2, value.bookId);
        statement.bindLong(3, value.uid);
        statement.bindLong(4, value.op);
    }
}
