/*
 * Insertion adapter that writes one AdsConfig per call into ads_config. createQuery supplies SQL
 * with 17 placeholders in column order, and bind fills them from the entity's fields. Because the
 * SQL is INSERT OR REPLACE, a row that conflicts with an existing key replaces the old row instead
 * of failing.
 */
package app.data.dao;

import androidx.room.EntityInsertionAdapter;

import com.elritix.data.database.AppDatabase;

import entity.AdsConfig;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class InsertAdsConfigStatement extends EntityInsertionAdapter {
    public InsertAdsConfigStatement(AppDatabase appDatabase) {
        super(appDatabase);
    }

    @Override // androidx.room.EntityInsertionAdapter
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `ads_config` (`id`,`userId`,`platform`,`page`,`pageTitle`,`desc`,`reward`,`showNum`,`interval`,`lastShowTime`,`totalNum`,`versionId`,`pageId`,`advertisType`,`nextAdIntervalTime`,`loopUnit`,`loopNum`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override // androidx.room.EntityInsertionAdapter
    public final void bind(SupportSQLiteStatement statement, Object item) {
        // The cast expects only AdsConfig items; any other type throws ClassCastException.
        AdsConfig adsConfig = (AdsConfig) item;
        String id = adsConfig.id;
        // Each nullable string is bound as SQL NULL explicitly because bindString does not accept
        // null. For example, a null id puts NULL at position 1.
        if (id == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, id);
        }
        // Numeric fields go through bindLong, and int values widen to long without loss.
        statement.bindLong(2, adsConfig.userId);
        String platform = adsConfig.platform;
        if (platform == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, platform);
        }
        String page = adsConfig.page;
        if (page == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, page);
        }
        String pageTitle = adsConfig.pageTitle;
        if (pageTitle == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, pageTitle);
        }
        String desc = adsConfig.desc;
        if (desc == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, desc);
        }
        // Positions 7 to 15 follow the column list exactly, from reward through
        // nextAdIntervalTime. Shifting one of them misplaces every later value.
        statement.bindLong(7, adsConfig.reward);
        statement.bindLong(8, adsConfig.showNum);
        statement.bindLong(9, adsConfig.interval);
        statement.bindLong(10, adsConfig.lastShowTime);
        statement.bindLong(11, adsConfig.totalNum);
        statement.bindLong(12, adsConfig.versionId);
        statement.bindLong(13, adsConfig.pageId);
        statement.bindLong(14, adsConfig.advertisType);
        statement.bindLong(15, adsConfig.nextAdIntervalTime);
        String loopUnit = adsConfig.loopUnit;
        if (loopUnit == null) {
            statement.bindNull(16);
        } else {
            statement.bindString(16, loopUnit);
        }
        // loopNum fills the last placeholder, 17, so the bound count matches the 17 listed
        // columns.
        statement.bindLong(17, adsConfig.loopNum);
    }
}
