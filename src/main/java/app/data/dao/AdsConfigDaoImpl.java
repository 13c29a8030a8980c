package app.data.dao;

import android.database.Cursor;

import androidx.room.util.CursorUtil;
import androidx.room.RoomDatabase;
import androidx.room.c0_2;
import androidx.room.v_2;
import androidx.room.x_2;

import com.elritix.data.database.AppDatabase;

import entity.AdsConfig;

import io.reactivex.internal.operators.flowable.FlowableFlatMapMaybe;

import java.util.ArrayList;

import x0.f_2;

/**
 * Room-backed store for the ads_config table; every query and update is keyed by userId, so rows
 * of different users never mix.
 */
public final class AdsConfigDaoImpl extends ReadRecordStore {
    public final RoomDatabase database;
    public final InsertAdsConfigStatement insertAdapter;
    public final DeleteAdsConfigStatement deleteStatement;
    public final UpdateAdsShowNumStatement updateStatement;

    public AdsConfigDaoImpl(AppDatabase appDatabase) {
        this.database = appDatabase;
        this.insertAdapter = new InsertAdsConfigStatement(appDatabase);
        this.deleteStatement = new DeleteAdsConfigStatement(appDatabase);
        this.updateStatement = new UpdateAdsShowNumStatement(appDatabase);
    }

    @Override
    public void updateRecord(int userId, long time, String id) {
        // Checked before any statement is taken from the shared pool, so a misuse fails without
        // leaving a statement acquired.
        this.database.b();
        f_2 statement = this.updateStatement.a();
        statement.m(1, time);
        // A null id is bound as SQL NULL; the slot cannot be skipped, since a shared statement
        // could still hold the previous call's value.
        if (id == null) {
            statement.q(2);
        } else {
            statement.g(2, id);
        }
        // The bind order 1, 2, 3 must match the placeholders in UpdateAdsShowNumStatement's SQL;
        // reordering these binds writes the wrong columns.
        statement.m(3, userId);
        this.database.c();
        try {
            statement.S();
            // Marks the transaction successful; if execution throws first, the end call in finally
            // rolls it back.
            this.database.q();
        } finally {
            this.database.l();
            // Returns the shared statement only after the transaction ends, so the next caller
            // never reuses one still in flight.
            this.updateStatement.d(statement);
        }
    }

    @Override
    public void deleteRecord(int userId) {
        this.database.b();
        f_2 statement = this.deleteStatement.a();
        statement.m(1, userId);
        this.database.c();
        try {
            statement.S();
            this.database.q();
        } finally {
            this.database.l();
            this.deleteStatement.d(statement);
        }
    }

    @Override
    public ArrayList getRecords(int userId) {
        x_2 query = x_2.a(1, "select * from ads_config where userId=?");
        query.m(1, userId);
        this.database.b();
        Cursor cursor = v_2.a0(this.database, query, false);
        try {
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
            // Sized from the row count, so the list is built without growing; no rows yields an
            // empty list, never null.
            ArrayList list = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                // Reset on every row so a null loopUnit never carries over the previous row's
                // value.
                String loopUnit = null;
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
                list.add(new AdsConfig(id, rowUserId, platform, page, pageTitle, desc, reward, showNum, interval, lastShowTime, totalNum, versionId, pageId, advertisType, nextAdIntervalTime, loopUnit, cursor.getInt(loopNumIndex)));
            }
            return list;
        } finally {
            cursor.close();
            // Releases the query's bound arguments once the cursor is closed.
            query.t();
        }
    }

    @Override
    public FlowableFlatMapMaybe getRecordFlow(int userId) {
        x_2 query = x_2.a(1, "select * from ads_config where userId=?");
        query.m(1, userId);
        return c0_2.a(this.database, new String[]{"ads_config"}, new AdsConfigListCallable(this, query));
    }

    @Override
    public void insertRecord(AdsConfig adsConfig) {
        this.database.b();
        this.database.c();
        try {
            this.insertAdapter.g(adsConfig);
            this.database.q();
        } finally {
            this.database.l();
        }
    }

    @Override
    public void replaceRecords(ArrayList configs) {
        this.database.b();
        this.database.c();
        try {
            this.insertAdapter.h(configs);
            this.database.q();
        } finally {
            this.database.l();
        }
    }
}
