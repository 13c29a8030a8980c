package app.data.dao;

import androidx.room.RoomDatabase;
import androidx.room.h_2;

import entity.HistoryOp;

import x0.f_2;

/**
 * Inserts one shelf_op row; ABORT makes a conflicting id throw instead of replacing the row.
 */
public final class ShelfOpInsertAdapter extends h_2 {
    public ShelfOpInsertAdapter(RoomDatabase database) {
        super(database, 1);
    }

    @Override
    public final String c() {
        return "INSERT OR ABORT INTO `shelf_op` (`id`,`bookId`,`uid`,`op`) VALUES (?,?,?,?)";
    }

    @Override
    public final void e(f_2 statement, Object item) {
        HistoryOp value = (HistoryOp) item;
        Long id = value.id;
        // A null id binds SQL NULL, letting the database assign the id.
        if (id == null) {
            statement.q(1);
        } else {
            statement.m(1, id);
        }
        statement.m(2, value.bookId);
        statement.m(3, value.uid);
        statement.m(4, value.op);
    }
}
