package app.data.dao;

import com.elritix.data.database.AppDatabase;

import hb.DownloadItem;

/**
 * Maps a DownloadItem onto one row of PopupActEntity. The SQL uses INSERT OR ABORT, so inserting a
 * row whose id already exists fails and does not replace it.
 */
public final class PopupActInsertionAdapter extends androidx.room.h_2 {
    public PopupActInsertionAdapter(AppDatabase appDatabase) {
        super(appDatabase, 1);
    }

    @Override
    public final String c() {
        return "INSERT OR ABORT INTO `PopupActEntity` (`id`,`popPosition`,`title`,`desc`,`image`,`url`,`startTime`,`endTime`,`icon`,`cancelRectF`,`confirmRectF`,`displayTime`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void e(x0.f_2 statement, Object o) {
        DownloadItem downloadItem = (DownloadItem)o;
        // The parameter indexes follow the column order in the SQL above. Adding or reordering a
        // column means renumbering every bind after it.
        statement.m(1, downloadItem.id);
        statement.m(2, downloadItem.popPosition);
        o = downloadItem.title;
        // Each nullable string is bound as SQL NULL when it is null, because a null cannot be
        // passed as a string bind.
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
        // startTime, endTime and displayTime are bound as plain numbers and cannot be null.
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
    }
}
