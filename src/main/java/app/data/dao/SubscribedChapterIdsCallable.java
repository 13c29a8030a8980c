/*
 * Collects the first column of every result row into an int array. The query is released in
 * finalize, once the callable can no longer run.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

public final class SubscribedChapterIdsCallable implements Callable<int[]> {
    public final ShelfStoreImpl dao;
    public final androidx.room.RoomSQLiteQuery query;

    public SubscribedChapterIdsCallable(ShelfStoreImpl downloadDaoImpl, androidx.room.RoomSQLiteQuery query) {
        this.dao = downloadDaoImpl;
        this.query = query;
    }

    @Override
    public final int[] call() throws Exception {
        Cursor cursor = androidx.room.util.DBUtil.query(this.dao.database, this.query, false, null);
        try {
            // The array is sized from the row count before the loop, so each row fills one slot in
            // order. No rows gives a zero-length array.
            int[] chapterIds = new int[cursor.getCount()];
            int index = 0;
            while (cursor.moveToNext()) {
                chapterIds[index] = cursor.getInt(0);
                index++;
            }
            return chapterIds;
        } finally {
            cursor.close();
        }
    }

    @Override
    public final void finalize() {
        this.query.release();
    }
}
