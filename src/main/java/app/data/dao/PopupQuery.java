/*
 * Reads popup activity rows from a bound Room query, for the Flowable built in
 * PopupDao.getDownloadFlow, which can invoke call() again after each change to popupactentity.
 * Each run opens and closes its own cursor, while the query object is shared across runs and
 * released only in finalize.
 */
package app.data.dao;

import android.database.Cursor;

import entity.PopupActEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Callable for the popup flow. It maps every row of the bound statement to a PopupActEntity.
 */
public final class PopupQuery implements Callable<List<PopupActEntity>> {

    /**
     * Bound query from PopupDao.getDownloadFlow; this object owns it until finalize.
     */
    public final androidx.room.RoomSQLiteQuery roomSql;

    /**
     * Source of the database (__db) that the query runs on.
     */
    public final PopupDao popupDao;

    public PopupQuery(PopupDao popupDao, androidx.room.RoomSQLiteQuery roomSql) {
        this.popupDao = popupDao;

        this.roomSql = roomSql;
    }

    @Override
    public List<PopupActEntity> call() throws Exception {
        // No in-memory cursor copy and no cancellation signal.
        final Cursor cursor =androidx.room.util.DBUtil.query( popupDao.__db, roomSql, false, null);
        try {
            // Columns are found by name, so the order in the table does not matter, but a missing
            // column makes call() throw before any row is read.
            final int indexId1 =androidx.room.util.CursorUtil.getColumnIndexOrThrow( cursor, "id");
            final int indexPopPosition1 =androidx.room.util.CursorUtil.getColumnIndexOrThrow( cursor, "popPosition");
            final int indexTitle =androidx.room.util.CursorUtil.getColumnIndexOrThrow( cursor, "title");
            final int indexDesc =androidx.room.util.CursorUtil.getColumnIndexOrThrow( cursor, "desc");
            final int indexImage =androidx.room.util.CursorUtil.getColumnIndexOrThrow( cursor, "image");
            final int indexUrl =androidx.room.util.CursorUtil.getColumnIndexOrThrow( cursor, "url");
            final int indexStartTime =androidx.room.util.CursorUtil.getColumnIndexOrThrow( cursor, "startTime");
            final int indexEndTime =androidx.room.util.CursorUtil.getColumnIndexOrThrow( cursor, "endTime");
            final int indexIcon =androidx.room.util.CursorUtil.getColumnIndexOrThrow( cursor, "icon");
            final int indexCancelRectF =androidx.room.util.CursorUtil.getColumnIndexOrThrow( cursor, "cancelRectF");
            final int indexConfirmRectF =androidx.room.util.CursorUtil.getColumnIndexOrThrow( cursor, "confirmRectF");
            final int indexDisplayTime =androidx.room.util.CursorUtil.getColumnIndexOrThrow( cursor, "displayTime");
            // Sized to the row count; no matching rows gives an empty list, not null.
            final List<PopupActEntity> result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                final PopupActEntity item;
                // Arguments follow the PopupActEntity constructor order; the text columns map SQL
                // NULL to null, while the id, position and the three time columns are read with no
                // null check.
                item = new PopupActEntity(
                    cursor.getLong(indexId1),
                    cursor.getInt(indexPopPosition1),
                    cursor.isNull(indexTitle) ? null : cursor.getString(indexTitle),
                    cursor.isNull(indexDesc) ? null : cursor.getString(indexDesc),
                    cursor.isNull(indexImage) ? null : cursor.getString(indexImage),
                    cursor.isNull(indexUrl) ? null : cursor.getString(indexUrl),
                    cursor.getLong(indexStartTime),
                    cursor.getLong(indexEndTime),
                    cursor.isNull(indexIcon) ? null : cursor.getString(indexIcon),
                    cursor.isNull(indexCancelRectF) ? null : cursor.getString(indexCancelRectF),
                    cursor.isNull(indexConfirmRectF) ? null : cursor.getString(indexConfirmRectF),
                    cursor.getLong(indexDisplayTime));
                result.add(item);
            }
            return result;
        } finally {
            // Closed even when mapping throws; the query itself is kept for the next run.
            cursor.close();
        }
    }

    @Override
    public final void finalize() {
        roomSql.release();
    }
}
