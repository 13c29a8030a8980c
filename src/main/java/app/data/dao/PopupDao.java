/*
 * Stores popup activity entries in the popupactentity table behind the DownloadStore interface. It
 * offers a bulk insert, an update of one entry, a shared clear statement, and a Flowable of the
 * entries for one pop position. Each write runs in its own transaction and is committed only if
 * setTransactionSuccessful is reached before endTransaction. The Flowable runs PopupQuery again
 * whenever Room reports a change to the table.
 */
package app.data.dao;

import androidx.room.RoomDatabase;

import com.elritix.data.database.AppDatabase;

import entity.PopupActEntity;
import io.reactivex.Flowable;

import java.util.ArrayList;

public final class PopupDao implements DownloadStore {
    /**
     * Database for every transaction and query here; PopupQuery also reads it directly through
     * this field.
     */
    public final RoomDatabase __db;
    public final PopupActInsertionAdapter __insertionAdapterOfDownloadItem;
    public final PopupActUpdateAdapter __updateAdapterOfDownloadItem;
    public final DeleteAllPopupActsStatement __preparedStmtOfDeleteAllActs;
    public PopupDao(AppDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfDownloadItem = new PopupActInsertionAdapter(__db);
        this.__updateAdapterOfDownloadItem = new PopupActUpdateAdapter(__db);
        this.__preparedStmtOfDeleteAllActs = new DeleteAllPopupActsStatement(__db);
    }

    @Override
    public void saveDownloads(final ArrayList<PopupActEntity> items) {
        // Room's guard against running this blocking write inside a suspending transaction.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Every item goes in under one transaction, so an exception partway through leaves
            // none of them written.
            __insertionAdapterOfDownloadItem.insert(items);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void saveDownload(final PopupActEntity item) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // handle returns the number of rows affected; the count is dropped, so an entry that
            // matches no row passes silently.
            __updateAdapterOfDownloadItem.handle(item);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void clearDownloads() {
        __db.assertNotSuspendingTransaction();
        // Taken from the shared statement pool before the transaction and handed back in finally,
        // so it is released even when the delete throws.
        final androidx.sqlite.db.SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllActs.acquire();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteAllActs.release(_stmt);
        }
    }

    @Override
    public Flowable getDownloadFlow(final int pos) {
        final String _sql = "select * from popupactentity where popPosition=?";
        // One argument slot, filled with pos.
        final androidx.room.RoomSQLiteQuery _statement =androidx.room.RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong( _argIndex, pos);
        // Room re-runs PopupQuery each time popupactentity changes, so subscribers get a fresh
        // list; the statement stays bound for those runs and PopupQuery releases it.
        return androidx.room.RxRoom.createFlowable(__db, new String[]{
            "popupactentity"
        },new PopupQuery(this, _statement));
    }
}
