package app.data.dao;

import android.database.Cursor;

import androidx.room.v_2;

import java.util.concurrent.Callable;

/**
 * Collects the chapterId from column 0 of every subscribe row into an array sized from the row
 * count, so no rows give an empty array.
 */
public final class SubscribedChapterIdsCallable implements Callable<int[]> {
    public final DownloadDaoImpl dao;
    public final androidx.room.x_2 query;

    public SubscribedChapterIdsCallable(DownloadDaoImpl downloadDaoImpl, androidx.room.x_2 query) {
        this.dao = downloadDaoImpl;
        this.query = query;
    }

    @Override
    public final int[] call() throws Exception {
        Cursor cursor = v_2.a0(this.dao.database, this.query, false);
        try {
            int[] chapterIds = new int[cursor.getCount()];
            int index = 0;
            while (cursor.moveToNext()) {
                // The index cannot pass the array length, because moveToNext yields exactly
                // getCount rows.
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
        // Releases the bound query when this object is finalized.
        this.query.t();
    }
}
