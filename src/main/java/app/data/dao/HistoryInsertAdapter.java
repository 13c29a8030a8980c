package app.data.dao;

import androidx.room.RoomDatabase;
import androidx.room.h_2;

import entity.HistoryItem;

import x0.f_2;

/**
 * Inserts one history_op row, with conflict mode ABORT: a duplicate id fails the insert instead of
 * replacing the existing row.
 */
public final class HistoryInsertAdapter extends h_2 {
    public HistoryInsertAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase, 1);
    }

    @Override
    public String c() {
        return "INSERT OR ABORT INTO `history_op` (`id`,`uid`,`bookId`,`chapterId`,`readTime`) VALUES (?,?,?,?,?)";
    }

    @Override
    public void e(f_2 statement, Object obj) {
        HistoryItem historyItem = (HistoryItem) obj;
        Long id = historyItem.id;
        // A null id is bound as NULL so that SQLite assigns the next rowid.
        if (id == null) {
            statement.q(1);
        } else {
            statement.m(1, id);
        }
        statement.m(2, historyItem.uid);
        statement.m(3, historyItem.bookId);
        statement.m(4, historyItem.chapterId);
        statement.m(5, historyItem.readTime);
    }
}
