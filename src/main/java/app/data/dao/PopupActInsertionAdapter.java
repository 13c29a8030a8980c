/*
 * Binds the twelve columns of a PopupActEntity, in declared order, to the insert statement that
 * Room's EntityInsertionAdapter runs. Text fields may be null and are then bound as SQL NULL.
 * Numeric fields are bound as longs.
 */
package app.data.dao;

import com.elritix.data.database.AppDatabase;

import entity.PopupActEntity;

/**
 * Maps a PopupActEntity onto one row of PopupActEntity. The SQL uses INSERT OR ABORT, so inserting a
 * row whose id already exists fails and does not replace it.
 */
public final class PopupActInsertionAdapter extends androidx.room.EntityInsertionAdapter {
    /**
     * Takes the app's AppDatabase rather than a plain RoomDatabase, so this adapter is tied to
     * that database.
     */
    public PopupActInsertionAdapter(AppDatabase appDatabase) {
        super(appDatabase);
    }

    @Override
    public final String createQuery() {
        // Unlike the bookmark insert, id is bound as given with no nullif, so an id of 0 is stored
        // as 0.
        return "INSERT OR ABORT INTO `PopupActEntity` (`id`,`popPosition`,`title`,`desc`,`image`,`url`,`startTime`,`endTime`,`icon`,`cancelRectF`,`confirmRectF`,`displayTime`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object o) {
        // The parameter o is reused below to hold each text field in turn for its null check. The
        // cast assumes Room only passes PopupActEntity objects.
        PopupActEntity downloadItem = (PopupActEntity)o;
        statement.bindLong(1, downloadItem.id);
        statement.bindLong(2, downloadItem.popPosition);
        o = downloadItem.title;
        if (o == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, (String)o);
        }
        o = downloadItem.desc;
        if (o == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, (String)o);
        }
        o = downloadItem.image;
        if (o == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, (String)o);
        }
        o = downloadItem.url;
        if (o == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, (String)o);
        }
        // startTime and endTime are bound as longs with no null case, so those columns always get
        // a number.
        statement.bindLong(7, downloadItem.startTime);
        statement.bindLong(8, downloadItem.endTime);
        o = downloadItem.icon;
        if (o == null) {
            statement.bindNull(9);
        } else {
            statement.bindString(9, (String)o);
        }
        o = downloadItem.cancelRectF;
        if (o == null) {
            statement.bindNull(10);
        } else {
            statement.bindString(10, (String)o);
        }
        o = downloadItem.confirmRectF;
        if (o == null) {
            statement.bindNull(11);
        } else {
            statement.bindString(11, (String)o);
        }
        // displayTime fills the twelfth and last placeholder.
        statement.bindLong(12, downloadItem.displayTime);
    }
}
