package app.data.dao;

import com.elritix.data.database.AppDatabase;

import hb.DownloadItem;

/**
 * Overwrites an existing PopupActEntity row, matched by id. If no row has that id, nothing
 * changes.
 */
public final class PopupActUpdateAdapter extends androidx.room.h_2 {
    public PopupActUpdateAdapter(AppDatabase appDatabase) {
        super(appDatabase, 0);
    }

    @Override
    public final String c() {
        return "UPDATE OR ABORT `PopupActEntity` SET `id` = ?,`popPosition` = ?,`title` = ?,`desc` = ?,`image` = ?,`url` = ?,`startTime` = ?,`endTime` = ?,`icon` = ?,`cancelRectF` = ?,`confirmRectF` = ?,`displayTime` = ? WHERE `id` = ?";
    }

    @Override
    public final void e(x0.f_2 statement, Object o) {
        DownloadItem downloadItem = (DownloadItem)o;
        // Parameters 1 to 12 set the columns in SQL order. Parameter 13 is the WHERE id.
        statement.m(1, downloadItem.id);
        statement.m(2, downloadItem.popPosition);
        o = downloadItem.title;
        // A null string is bound as SQL NULL.
        if (o == null) {
            statement.q(3);
        } else {
            statement.g(3, (String)o);
        }
        o = downloadItem.desc;
        if (o == null) {
            statement.q(4);
        } else {
            statement.g(4, (String)o);
        }
        o = downloadItem.image;
        if (o == null) {
            statement.q(5);
        } else {
            statement.g(5, (String)o);
        }
        o = downloadItem.url;
        if (o == null) {
            statement.q(6);
        } else {
            statement.g(6, (String)o);
        }
        statement.m(7, downloadItem.startTime);
        statement.m(8, downloadItem.endTime);
        o = downloadItem.icon;
        if (o == null) {
            statement.q(9);
        } else {
            statement.g(9, (String)o);
        }
        o = downloadItem.cancelRectF;
        if (o == null) {
            statement.q(10);
        } else {
            statement.g(10, (String)o);
        }
        o = downloadItem.confirmRectF;
        if (o == null) {
            statement.q(11);
        } else {
            statement.g(11, (String)o);
        }
        statement.m(12, downloadItem.displayTime);
        // The same id is bound both as the new value and as the key, so this update never changes
        // a row's id.
        statement.m(13, downloadItem.id);
    }
}
