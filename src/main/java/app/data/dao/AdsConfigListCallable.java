package app.data.dao;

import android.database.Cursor;

import androidx.appcompat.widget.h_2;
import androidx.room.v_2;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import entity.AdsConfig;

/**
 * Maps ads_config rows by looking up each column by name, so a change in column order does not
 * break it, unlike the shelf callables.
 */
public final class AdsConfigListCallable implements Callable {
    public final AdsConfigDaoImpl dao;
    public final androidx.room.x_2 query;

    public AdsConfigListCallable(AdsConfigDaoImpl adsConfigDaoImpl, androidx.room.x_2 query) {
        this.dao = adsConfigDaoImpl;
        this.query = query;
    }

    @Override
    public final Object call() throws Exception {
        Cursor cursor = v_2.a0(this.dao.database, this.query, false);
        try {
            // Each index is looked up once before the loop and then reused for every row.
            int idIndex = h_2.E(cursor, "id");
            int userIdIndex = h_2.E(cursor, "userId");
            int platformIndex = h_2.E(cursor, "platform");
            int pageIndex = h_2.E(cursor, "page");
            int pageTitleIndex = h_2.E(cursor, "pageTitle");
            int descIndex = h_2.E(cursor, "desc");
            int rewardIndex = h_2.E(cursor, "reward");
            int showNumIndex = h_2.E(cursor, "showNum");
            int intervalIndex = h_2.E(cursor, "interval");
            int lastShowTimeIndex = h_2.E(cursor, "lastShowTime");
            int totalNumIndex = h_2.E(cursor, "totalNum");
            int versionIdIndex = h_2.E(cursor, "versionId");
            int pageIdIndex = h_2.E(cursor, "pageId");
            int advertisTypeIndex = h_2.E(cursor, "advertisType");
            int nextAdIntervalTimeIndex = h_2.E(cursor, "nextAdIntervalTime");
            int loopUnitIndex = h_2.E(cursor, "loopUnit");
            int loopNumIndex = h_2.E(cursor, "loopNum");
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                // Each string column gives null when the database value is NULL; numeric NULLs are
                // read as 0 by the cursor.
                arrayList.add(new AdsConfig(!cursor.isNull(idIndex) ? cursor.getString(idIndex) : null, cursor.getInt(userIdIndex), !cursor.isNull(platformIndex) ? cursor.getString(platformIndex) : null, !cursor.isNull(pageIndex) ? cursor.getString(pageIndex) : null, !cursor.isNull(pageTitleIndex) ? cursor.getString(pageTitleIndex) : null, !cursor.isNull(descIndex) ? cursor.getString(descIndex) : null, cursor.getInt(rewardIndex), cursor.getInt(showNumIndex), cursor.getInt(intervalIndex), cursor.getLong(lastShowTimeIndex), cursor.getInt(totalNumIndex), cursor.getInt(versionIdIndex), cursor.getInt(pageIdIndex), cursor.getInt(advertisTypeIndex), cursor.getInt(nextAdIntervalTimeIndex), !cursor.isNull(loopUnitIndex) ? cursor.getString(loopUnitIndex) : null, cursor.getInt(loopNumIndex)));
            }
            return arrayList;
        } finally {
            // The cursor is always closed in the finally block, even when a row fails to build.
            cursor.close();
        }
    }

    @Override
    public final void finalize() {
        this.query.t();
    }
}
