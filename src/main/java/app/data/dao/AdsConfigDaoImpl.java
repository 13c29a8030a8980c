/*
 * Reads and writes ads_config rows for one user through a Room database, using statement holders
 * and an insert adapter built once in the constructor. Every write first asserts that no
 * suspending transaction is open and runs inside its own transaction. That transaction is ended in
 * a finally block, so a thrown error rolls the change back, and any statement taken with acquire
 * is handed back with release there too. getRecords maps each matching row into an AdsConfig by
 * column name. getRecordFlow wraps the same query in a Flowable that Room re-runs when ads_config
 * changes.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.room.util.CursorUtil;
import androidx.room.RoomDatabase;
import androidx.room.RxRoom;
import androidx.room.util.DBUtil;
import androidx.room.RoomSQLiteQuery;

import com.elritix.data.database.AppDatabase;

import entity.AdsConfig;

import io.reactivex.Flowable;

import java.util.ArrayList;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class AdsConfigDaoImpl extends ReadRecordStore {
    public final RoomDatabase database;
    public final InsertAdsConfigStatement insertAdapter;
    public final DeleteAdsConfigStatement deleteStatement;
    public final UpdateAdsShowNumStatement updateStatement;

    /**
     * All three holders are built against the same database passed in, so every write here goes
     * through one RoomDatabase.
     */
    public AdsConfigDaoImpl(AppDatabase appDatabase) {
        this.database = appDatabase;
        this.insertAdapter = new InsertAdsConfigStatement(appDatabase);
        this.deleteStatement = new DeleteAdsConfigStatement(appDatabase);
        this.updateStatement = new UpdateAdsShowNumStatement(appDatabase);
    }

    @Override
    public void updateRecord(int userId, long time, String id) {
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = this.updateStatement.acquire();
        // Parameter positions 1 to 3 must follow the placeholder order in the update statement's
        // SQL: time first, then id, then userId.
        statement.bindLong(1, time);
        // bindString rejects null, so a missing id is bound as SQL NULL instead.
        if (id == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, id);
        }
        statement.bindLong(3, userId);
        // The transaction starts only after binding, and setTransactionSuccessful is reached only
        // if executeUpdateDelete returns, so a failed update is rolled back when endTransaction
        // runs.
        this.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            // Releasing in finally hands the statement back to its holder even when the update
            // throws, so the next call can reuse it.
            this.updateStatement.release(statement);
        }
    }

    @Override
    public void deleteRecord(int userId) {
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = this.deleteStatement.acquire();
        // The single placeholder in the delete statement's SQL takes the user id.
        statement.bindLong(1, userId);
        this.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.deleteStatement.release(statement);
        }
    }

    @Override
    public ArrayList getRecords(int userId) {
        // The second argument is the number of bind arguments, one here for userId.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from ads_config where userId=?", 1);
        query.bindLong(1, userId);
        this.database.assertNotSuspendingTransaction();
        // false keeps the cursor from being copied into memory first, and null passes no
        // cancellation signal.
        Cursor cursor = androidx.room.util.DBUtil.query(this.database, query, false, null);
        try {
            // getColumnIndexOrThrow fails when a column is absent, so any rename or removal in
            // ads_config must be mirrored in these lookups.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int userIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
            int platformIndex = CursorUtil.getColumnIndexOrThrow(cursor, "platform");
            int pageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "page");
            int pageTitleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "pageTitle");
            int descIndex = CursorUtil.getColumnIndexOrThrow(cursor, "desc");
            int rewardIndex = CursorUtil.getColumnIndexOrThrow(cursor, "reward");
            int showNumIndex = CursorUtil.getColumnIndexOrThrow(cursor, "showNum");
            int intervalIndex = CursorUtil.getColumnIndexOrThrow(cursor, "interval");
            int lastShowTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lastShowTime");
            int totalNumIndex = CursorUtil.getColumnIndexOrThrow(cursor, "totalNum");
            int versionIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "versionId");
            int pageIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "pageId");
            int advertisTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "advertisType");
            int nextAdIntervalTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "nextAdIntervalTime");
            int loopUnitIndex = CursorUtil.getColumnIndexOrThrow(cursor, "loopUnit");
            int loopNumIndex = CursorUtil.getColumnIndexOrThrow(cursor, "loopNum");
            // The list is sized to the row count; a user with no rows gets an empty list, not
            // null.
            ArrayList list = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                String loopUnit = null;
                // Text columns are checked with isNull so that SQL NULL becomes Java null, while
                // numeric columns are read directly.
                String id = cursor.isNull(idIndex) ? null : cursor.getString(idIndex);
                int rowUserId = cursor.getInt(userIdIndex);
                String platform = cursor.isNull(platformIndex) ? null : cursor.getString(platformIndex);
                String page = cursor.isNull(pageIndex) ? null : cursor.getString(pageIndex);
                String pageTitle = cursor.isNull(pageTitleIndex) ? null : cursor.getString(pageTitleIndex);
                String desc = cursor.isNull(descIndex) ? null : cursor.getString(descIndex);
                int reward = cursor.getInt(rewardIndex);
                int showNum = cursor.getInt(showNumIndex);
                int interval = cursor.getInt(intervalIndex);
                long lastShowTime = cursor.getLong(lastShowTimeIndex);
                int totalNum = cursor.getInt(totalNumIndex);
                int versionId = cursor.getInt(versionIdIndex);
                int pageId = cursor.getInt(pageIdIndex);
                int advertisType = cursor.getInt(advertisTypeIndex);
                int nextAdIntervalTime = cursor.getInt(nextAdIntervalTimeIndex);
                if (!cursor.isNull(loopUnitIndex)) {
                    loopUnit = cursor.getString(loopUnitIndex);
                }
                // Arguments must stay in the AdsConfig constructor's parameter order; loopNum is
                // read inline as the last one.
                list.add(new AdsConfig(id, rowUserId, platform, page, pageTitle, desc, reward, showNum, interval, lastShowTime, totalNum, versionId, pageId, advertisType, nextAdIntervalTime, loopUnit, cursor.getInt(loopNumIndex)));
            }
            return list;
        } finally {
            // The cursor is closed and the query is returned to Room's pool even if mapping
            // throws.
            cursor.close();
            query.release();
        }
    }

    @Override
    public Flowable getRecordFlow(int userId) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from ads_config where userId=?", 1);
        query.bindLong(1, userId);
        // The table name array tells Room which table's changes re-run the callable; the query
        // object is handed to AdsConfigListCallable rather than released here.
        return androidx.room.RxRoom.createFlowable(this.database, new String[]{"ads_config"}, new AdsConfigListCallable(this, query));
    }

    @Override
    public void insertRecord(AdsConfig adsConfig) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // The insert runs in its own transaction and is committed only if it returns without
            // throwing.
            this.insertAdapter.insert(adsConfig);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void replaceRecords(ArrayList configs) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // The whole list is inserted in one transaction, so a throw partway through leaves
            // none of it committed.
            this.insertAdapter.insert(configs);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }
}
