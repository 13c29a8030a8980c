package app.data.dao;

import androidx.room.RoomDatabase;

import com.elritix.data.database.AppDatabase;

import model.DownloadItem;
import io.reactivex.internal.operators.flowable.FlowableFlatMapMaybe;

import java.util.ArrayList;

/**
 * DAO over the popupactentity table, exposed through the DownloadStore interface.
 */
public final class PopupDao implements DownloadStore {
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
    public void saveDownloads(final ArrayList<DownloadItem> items) {
        __db.b();
        __db.c();
        try {
            __insertionAdapterOfDownloadItem.h(items);
            __db.q();
        } finally {
            __db.l();
        }
    }

    @Override
    public void saveDownload(final DownloadItem item) {
        __db.b();
        __db.c();
        try {
            __updateAdapterOfDownloadItem.f(item);
            __db.q();
        } finally {
            __db.l();
        }
    }

    @Override
    public void clearDownloads() {
        __db.b();
        final x0.f_2 _stmt = __preparedStmtOfDeleteAllActs.a();
        __db.c();
        try {
            _stmt.S();
            __db.q();
        } finally {
            __db.l();
            __preparedStmtOfDeleteAllActs.d(_stmt);
        }
    }

    @Override
    public FlowableFlatMapMaybe getDownloadFlow(final int pos) {
        final String _sql = "select * from popupactentity where popPosition=?";
        final androidx.room.x_2 _statement =androidx.room.x_2.a( 1,  _sql);
        int _argIndex = 1;
        _statement.m( _argIndex, pos);
        return androidx.room.c0_2.a(__db, new String[]{
            "popupactentity"
        },new PopupQuery(this, _statement));
    }
}
