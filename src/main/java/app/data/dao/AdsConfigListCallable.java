/*
 * Maps every row of a Room query over the ads_config columns into a list of AdsConfig, as the body
 * of a reactive query. The owning DAO passes in the database and a query that is already bound.
 * call() runs that query, finds each column's position by name, builds one AdsConfig per row and
 * closes the cursor. finalize() returns the query to Room's pool only when this object is
 * collected, so call() can run again each time the data is re-read.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import entity.AdsConfig;

public final class AdsConfigListCallable implements Callable {
    public final AdsConfigDaoImpl dao;
    public final androidx.room.RoomSQLiteQuery query;

    public AdsConfigListCallable(AdsConfigDaoImpl adsConfigDaoImpl, androidx.room.RoomSQLiteQuery query) {
        this.dao = adsConfigDaoImpl;
        this.query = query;
    }

    @Override
    public final Object call() throws Exception {
        // No cancellation signal is passed, so once the read starts it runs to the end.
        Cursor cursor = androidx.room.util.DBUtil.query(this.dao.database, this.query, false, null);
        try {
            // Finding positions by name keeps the mapping correct whatever order the SELECT uses
            // for its columns. If a column is missing from the result, this throws before any row
            // is read.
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
            // The list is sized by the row count, so an empty result gives an empty list rather
            // than null.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                // Only the text columns are checked for NULL, which maps to null. Numeric columns
                // are read straight into primitives.
                arrayList.add(new AdsConfig(!cursor.isNull(idIndex) ? cursor.getString(idIndex) : null, cursor.getInt(userIdIndex), !cursor.isNull(platformIndex) ? cursor.getString(platformIndex) : null, !cursor.isNull(pageIndex) ? cursor.getString(pageIndex) : null, !cursor.isNull(pageTitleIndex) ? cursor.getString(pageTitleIndex) : null, !cursor.isNull(descIndex) ? cursor.getString(descIndex) : null, cursor.getInt(rewardIndex), cursor.getInt(showNumIndex), cursor.getInt(intervalIndex), cursor.getLong(lastShowTimeIndex), cursor.getInt(totalNumIndex), cursor.getInt(versionIdIndex), cursor.getInt(pageIdIndex), cursor.getInt(advertisTypeIndex), cursor.getInt(nextAdIntervalTimeIndex), !cursor.isNull(loopUnitIndex) ? cursor.getString(loopUnitIndex) : null, cursor.getInt(loopNumIndex)));
            }
            return arrayList;
        } finally {
            // The cursor is closed on every path, including an exception thrown while mapping a
            // row.
            cursor.close();
        }
    }

    @Override
    public final void finalize() {
        this.query.release();
    }
}
