/*
 * Updates one PopupActEntity row in place, matched by id, through Room's
 * EntityDeletionOrUpdateAdapter, which calls createQuery for the SQL and bind for each entity. The
 * first twelve placeholders set every column, with text fields bound as a string or SQL NULL. The
 * thirteenth placeholder selects the row to change.
 */
package app.data.dao;

import com.elritix.data.database.AppDatabase;

import entity.PopupActEntity;

public final class PopupActUpdateAdapter extends androidx.room.EntityDeletionOrUpdateAdapter {
    public PopupActUpdateAdapter(AppDatabase appDatabase) {
        super(appDatabase);
    }

    @Override
    public final String createQuery() {
        // OR ABORT makes a constraint conflict fail the statement, and an id with no matching row
        // updates nothing. id is both set and matched with the same value, so the key itself does
        // not change.
        return "UPDATE OR ABORT `PopupActEntity` SET `id` = ?,`popPosition` = ?,`title` = ?,`desc` = ?,`image` = ?,`url` = ?,`startTime` = ?,`endTime` = ?,`icon` = ?,`cancelRectF` = ?,`confirmRectF` = ?,`displayTime` = ? WHERE `id` = ?";
    }

    @Override
    public final void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object o) {
        // Placeholders 1 to 12 are bound in the same order and with the same null handling as in
        // PopupActInsertionAdapter.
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
        statement.bindLong(12, downloadItem.displayTime);
        // This is the WHERE key: binding the entity's own id here means the row updated is the one
        // that already carries that id.
        statement.bindLong(13, downloadItem.id);
    }
}
