package app.data.dao;

import android.database.Cursor;

import androidx.room.util.CursorUtil;
import androidx.room.RoomDatabase;
import androidx.room.v_2;
import androidx.room.x_2;

import entity.HistoryItem;

import java.util.ArrayList;

import x0.f_2;

/**
 * Room-backed store for history_op rows, keyed by uid.
 */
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
        this.database.b();
        f_2 statement = this.resetUidStatement.a();
        statement.m(1, uid);
        this.database.c();
        try {
            statement.S();
            this.database.q();
        } finally {
            this.database.l();
            this.resetUidStatement.d(statement);
        }
    }

    @Override
    public void addHistory(HistoryItem historyItem) {
        this.database.b();
        this.database.c();
        try {
            this.insertAdapter.g(historyItem);
            this.database.q();
        } finally {
            this.database.l();
        }
    }

    @Override
    public ArrayList getHistory(int uid) {
        // Newest first, because ids are assigned in increasing order and the result is sorted by
        // id descending.
        x_2 query = x_2.a(1, "select * from `history_op` where uid=? order by id desc");
        query.m(1, uid);
        this.database.b();
        Cursor cursor = v_2.a0(this.database, query, false);
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int uidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "uid");
            int bookIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bookId");
            int chapterIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "chapterId");
            int readTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "readTime");
            ArrayList list = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                // A null id stays null rather than turning into 0, which keeps "no id" apart from
                // id 0.
                list.add(new HistoryItem(cursor.isNull(idIndex) ? null : Long.valueOf(cursor.getLong(idIndex)), cursor.getInt(uidIndex), cursor.getInt(bookIdIndex), cursor.getInt(chapterIdIndex), cursor.getInt(readTimeIndex)));
            }
            return list;
        } finally {
            cursor.close();
            query.t();
        }
    }

    @Override
    public void clearHistory(int uid) {
        this.database.b();
        f_2 statement = this.deleteByUidStatement.a();
        statement.m(1, uid);
        this.database.c();
        try {
            statement.S();
            this.database.q();
        } finally {
            this.database.l();
            this.deleteByUidStatement.d(statement);
        }
    }
}
