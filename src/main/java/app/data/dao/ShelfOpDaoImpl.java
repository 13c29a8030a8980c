/*
 * Writes to the shelf_op table through three statements that share one Room database. One inserts
 * a HistoryOp, one assigns rows whose uid is 0 or less to a given uid, and one deletes a uid's
 * rows up to a given id. Each write runs in its own transaction and is committed only if the
 * statement returns without throwing.
 */
package app.data.dao;

import androidx.room.RoomDatabase;

import entity.HistoryOp;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class ShelfOpDaoImpl implements SearchStore {
    public final RoomDatabase __db;
    public final ShelfOpInsertAdapter __insertionAdapterOfHistoryOp;
    /**
     * Holds the delete statement; it is used by getSearchHistory.
     */
    public final ShelfOpDeleteStatement __preparedStmtOfGetSearchHistory;
    /**
     * Holds the uid update statement; it is used by removeSearch.
     */
    public final ShelfOpUpdateStatement __preparedStmtOfRemoveSearch;

    public ShelfOpDaoImpl(RoomDatabase database) {
        this.__db = database;
        this.__insertionAdapterOfHistoryOp = new ShelfOpInsertAdapter(database);
        this.__preparedStmtOfRemoveSearch = new ShelfOpUpdateStatement(database);
        this.__preparedStmtOfGetSearchHistory = new ShelfOpDeleteStatement(database);
    }

    @Override
    public final void saveSearch(HistoryOp historyOp) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // INSERT OR ABORT means a constraint conflict throws, so the success flag is never set
            // and endTransaction rolls the insert back.
            this.__insertionAdapterOfHistoryOp.insert(historyOp);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public final void removeSearch(int uid) {
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = this.__preparedStmtOfRemoveSearch.acquire();
        // For example, uid 42 moves every row whose uid is 0 or negative over to uid 42.
        statement.bindLong(1, uid);
        this.__db.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            // Released after the transaction ends so the shared statement can be reused by the
            // next caller.
            this.__preparedStmtOfRemoveSearch.release(statement);
        }
    }

    @Override
    public final void getSearchHistory(int id, int uid) {
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = this.__preparedStmtOfGetSearchHistory.acquire();
        // With id 100 and uid 7, this deletes uid 7's rows whose id is 100 or lower; rows of other
        // uids are kept.
        statement.bindLong(1, id);
        statement.bindLong(2, uid);
        this.__db.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfGetSearchHistory.release(statement);
        }
    }
}
