/*
 * Reads one nullable boolean from the first column of the first result row, for use in a Room
 * reactive query. The query is released only when this callable is collected.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

public final class SubscribeExistsCallable implements Callable {
    public final ShelfStoreImpl dao;
    public final androidx.room.RoomSQLiteQuery query;

    public SubscribeExistsCallable(ShelfStoreImpl downloadDaoImpl, androidx.room.RoomSQLiteQuery query) {
        this.dao = downloadDaoImpl;
        this.query = query;
    }

    @Override
    public final Object call() throws Exception {
        Cursor cursor = androidx.room.util.DBUtil.query(this.dao.database, this.query, false, null);
        try {
            Boolean entire = null;
            if (cursor.moveToFirst()) {
                // The result is null when there are no rows or the value is NULL. Otherwise any
                // nonzero value maps to true, so 1 gives true and 0 gives false.
                Integer value = cursor.isNull(0) ? null : Integer.valueOf(cursor.getInt(0));
                if (value != null) {
                    entire = Boolean.valueOf(value.intValue() != 0);
                }
            }
            return entire;
        } finally {
            cursor.close();
        }
    }

    @Override
    public final void finalize() {
        this.query.release();
    }
}
