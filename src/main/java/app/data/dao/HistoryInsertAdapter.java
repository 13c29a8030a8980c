/*
 * Binds a HistoryItem's fields into an insert on history_op; HistoryDaoImpl.addHistory runs it
 * inside its transaction.
 */
package app.data.dao;

import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;

import entity.HistoryItem;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class HistoryInsertAdapter extends EntityInsertionAdapter {
    public HistoryInsertAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public String createQuery() {
        // OR ABORT makes a constraint conflict, such as a duplicate id, throw and cancel this
        // statement.
        return "INSERT OR ABORT INTO `history_op` (`id`,`uid`,`bookId`,`chapterId`,`readTime`) VALUES (?,?,?,?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, Object obj) {
        HistoryItem historyItem = (HistoryItem) obj;
        Long id = historyItem.id;
        // A null id is bound as NULL, which leaves the stored id to the table's definition.
        if (id == null) {
            statement.bindNull(1);
        } else {
            statement.bindLong(1, id);
        }
        // Positions 2 to 5 follow the column list order: uid, bookId, chapterId, readTime.
        statement.bindLong(2, historyItem.uid);
        statement.bindLong(3, historyItem.bookId);
        statement.bindLong(4, historyItem.chapterId);
        statement.bindLong(5, historyItem.readTime);
    }
}
