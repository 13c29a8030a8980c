package app.data.dao;

import android.database.Cursor;

import androidx.room.v_2;

import java.util.concurrent.Callable;

/**
 * Returns null when no row exists or when entire is NULL; otherwise it returns whether entire is
 * non-zero. This lets callers tell "no subscription" apart from "not entire".
 */
public final class SubscribeExistsCallable implements Callable {
    public final DownloadDaoImpl dao;
    public final androidx.room.x_2 query;

    public SubscribeExistsCallable(DownloadDaoImpl downloadDaoImpl, androidx.room.x_2 query) {
        this.dao = downloadDaoImpl;
        this.query = query;
    }

    @Override
    public final Object call() throws Exception {
        Cursor cursor = v_2.a0(this.dao.database, this.query, false);
        try {
            Boolean entire = null;
            // Only the first row is read; any further rows are ignored.
            if (cursor.moveToFirst()) {
                Integer value = cursor.isNull(0) ? null : Integer.valueOf(cursor.getInt(0));
                if (value != null) {
                    entire = Boolean.valueOf(value.intValue() != 0);
                }
            }
            return entire;
        } finally {
            // The cursor is always closed in the finally block.
            cursor.close();
        }
    }

    @Override
    public final void finalize() {
        this.query.t();
    }
}
