/*
 * Keeps a keyword history in the search_history table: insert adds a row, storeKey removes rows
 * with a given keyword, deleteAll empties the table, and queryById streams the newest keywords.
 * The two delete statements are compiled once per DAO and shared, each acquired and released
 * around one use. Every write runs in its own transaction, and queryById's Flowable re-runs its
 * query whenever a write touches the table, so writes here reach its subscribers.
 */
package app.data;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

import entity.ChapterRecord;
import io.reactivex.Flowable;

/**
 * Room DAO for the `search_history` table of the search database.
 */
public final class ChapterDaoImpl implements ChapterDao {
    public final RoomDatabase __db;
    public final EntityInsertionAdapter<ChapterRecord> __insertionAdapterOfChapterRecord;
    /**
     * Deletes every row whose keyword equals the bound value; storeKey is its only user.
     */
    public final SharedSQLiteStatement __preparedStmtOfStoreKey;
    public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public ChapterDaoImpl(RoomDatabase database) {
        this.__db = database;
        this.__insertionAdapterOfChapterRecord = new EntityInsertionAdapter<ChapterRecord>(database) {
            // OR REPLACE: the unique keyword index drops the old row, and the new one gets a newer id.
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `search_history` (`keyword`,`id`) VALUES (?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, ChapterRecord entity) {
                statement.bindString(1, entity.keyword);
                // entity.id is a boxed value here, so a null id binds SQL NULL instead of failing
                // on unboxing in bindLong.
                if (entity.id == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindLong(2, entity.id);
                }
            }
        };
        this.__preparedStmtOfStoreKey = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM search_history WHERE keyword = ?";
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM search_history";
            }
        };
    }

    @Override
    public void insert(ChapterRecord chapterRecord) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfChapterRecord.insert(chapterRecord);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void storeKey(String key) {
        __db.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = __preparedStmtOfStoreKey.acquire();
        // A null key binds NULL, and keyword = NULL is never true in SQL, so such a call deletes
        // nothing.
        if (key == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, key);
        }
        __db.beginTransaction();
        try {
            statement.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            // The statement is released after the transaction ends and even when the delete
            // throws, so the shared statement is never left held.
            __preparedStmtOfStoreKey.release(statement);
        }
    }

    @Override
    public void deleteAll() {
        __db.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
            statement.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteAll.release(statement);
        }
    }

    @Override
    public Flowable<List<String>> queryById(int limit) {
        // The query is acquired once and reused each time the Flowable re-runs. Example: with rows
        // of ids 1 to 15 and limit 10, it emits the keywords of ids 15 down to 6; limit 0 gives an
        // empty list, and a negative limit means no limit in SQLite.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT keyword FROM search_history ORDER BY id DESC LIMIT ?", 1);
        query.bindLong(1, limit);
        // Emits again after each write to search_history.
        return RxRoom.createFlowable(__db, new String[]{"search_history"}, () -> {
            Cursor cursor = DBUtil.query(__db, query, false, null);
            try {
                // getCount sizes the list up front; column 0 is keyword, the only selected column.
                List<String> keywords = new ArrayList<>(cursor.getCount());
                while (cursor.moveToNext()) {
                    keywords.add(cursor.getString(0));
                }
                return keywords;
            } finally {
                cursor.close();
            }
        });
    }
}
