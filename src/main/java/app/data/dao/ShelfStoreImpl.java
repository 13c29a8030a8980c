/*
 * Reads and writes subscription rows in the subscribe table, keyed by user and book. findShelfItem
 * and getShelfFlow return Flowables that re-run their query, through a callable given this store
 * and the query, whenever the table changes; isShelved runs the same kind of lookup once on the
 * calling thread. Writes go through two shared statements created in the constructor, and each
 * write runs in its own transaction.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RxRoom;
import androidx.room.util.DBUtil;

import com.elritix.data.database.AppDatabase;

import io.reactivex.Flowable;

import java.util.ArrayList;

import entity.ShelfItem;

import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Data access for the subscribe table. Every write runs inside its own transaction, and the shared
 * statements are created once per instance.
 */
public final class ShelfStoreImpl implements ShelfStore {
    /**
     * AppDatabase is kept as its RoomDatabase supertype; every method uses it for transactions and
     * queries.
     */
    public final RoomDatabase database;
    public final InsertSubscribeStatement insertSubscribe;
    public final DeleteSubscribeStatement deleteSubscribe;

    public ShelfStoreImpl(AppDatabase appDatabase) {
        this.database = appDatabase;
        this.insertSubscribe = new InsertSubscribeStatement(appDatabase);
        this.deleteSubscribe = new DeleteSubscribeStatement(appDatabase);
    }

    // 定义：查询单本书是否整本订阅（异步流）
    @Override
    public final Flowable findShelfItem(int userId, int bookId) {
        // Parameters bind by position: userId first, then bookId, matching the WHERE clause.
        androidx.room.RoomSQLiteQuery query =
                androidx.room.RoomSQLiteQuery.acquire("select entire from subscribe where userId=? and bookId=?", 2);
        query.bindLong(1, (long) userId);
        query.bindLong(2, (long) bookId);
        // Emits again whenever the subscribe table changes.
        return androidx.room.RxRoom.createFlowable(this.database, new String[]{"subscribe"}, new SubscribeExistsCallable(this, query));
    }

    // 定义：批量保存订阅记录
    @Override
    public final void saveAll(ArrayList list) {
        // assertNotSuspendingTransaction() is called before opening the transaction, and
        // endTransaction() in the finally block always ends it; setTransactionSuccessful() runs only
        // after the inserts succeed, so a failure part-way leaves none of the batch applied.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // Rows whose key already exists are skipped because of OR IGNORE.
            this.insertSubscribe.insert(list);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    // 定义：保存一条订阅记录
    @Override
    public final void save(ShelfItem shelfItem) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // The same insert statement serves a single row here and a whole list in saveAll.
            this.insertSubscribe.insert(shelfItem);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    // 定义：删除某本书的订阅记录
    @Override
    public final void move(int bookId, int userId) {
        // The argument order is (bookId, userId), the reverse of the query methods' (userId,
        // bookId).
        this.database.assertNotSuspendingTransaction();
        // Acquires the shared delete statement; the finally block must always hand it back with
        // release(), even when the delete throws, so it can be used again.
        SupportSQLiteStatement statement = this.deleteSubscribe.acquire();
        // The bind order follows the SQL: bookId is parameter 1, userId is parameter 2.
        statement.bindLong(1, (long) bookId);
        statement.bindLong(2, (long) userId);
        // The transaction opens only after binding, so it covers just the delete itself.
        this.database.beginTransaction();
        try {
            // The returned count of removed rows is dropped; deleting nothing is not an error.
            statement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.deleteSubscribe.release(statement);
        }
    }

    // 定义：查询某本书所有已订阅章节ID
    @Override
    public final Flowable getShelfFlow(int userId, int bookId) {
        // Same filter as findShelfItem, but it selects chapterId, so each matching row contributes
        // its own chapter id.
        androidx.room.RoomSQLiteQuery query =
                androidx.room.RoomSQLiteQuery.acquire("select chapterId from subscribe where userId=? and bookId=?", 2);
        query.bindLong(1, (long) userId);
        query.bindLong(2, (long) bookId);
        return androidx.room.RxRoom.createFlowable(this.database, new String[]{"subscribe"}, new SubscribedChapterIdsCallable(this, query));
    }

    // 定义：同步判断某本书是否整本订阅
    @Override
    public final boolean isShelved(int userId, int bookId) {
        // LIMIT 1 reads one matching row; with no ORDER BY, which row that is when several match
        // is up to SQLite. Example: a first row with entire 1 gives true, and 0 gives false.
        androidx.room.RoomSQLiteQuery query =
                androidx.room.RoomSQLiteQuery.acquire("select entire from subscribe where userId=? and bookId=? limit 1", 2);
        query.bindLong(1, (long) userId);
        query.bindLong(2, (long) bookId);
        // A blocking read done on the calling thread, so it should not run on the main thread.
        this.database.assertNotSuspendingTransaction();
        // false and null run the query without copying the cursor and without a cancellation
        // signal.
        Cursor cursor = androidx.room.util.DBUtil.query(this.database, query, false, null);
        try {
            boolean entire = false;
            if (cursor.moveToFirst()) {
                // A missing row and a NULL entire both give false; NULL reads as 0.
                if (cursor.getInt(0) != 0) {
                    entire = true;
                }
            }
            return entire;
        } finally {
            cursor.close();
            // The query is released right away, because nothing can run it again.
            query.release();
        }
    }
}
