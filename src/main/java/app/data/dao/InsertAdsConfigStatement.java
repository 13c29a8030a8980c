package app.data.dao;

import androidx.room.h_2;

import com.elritix.data.database.AppDatabase;

import entity.AdsConfig;

import x0.f_2;

/**
 * Binds one AdsConfig to an ads_config row; OR REPLACE swaps out any row with the same key, so a
 * saved config fully overwrites the stored one, including lastShowTime and showNum.
 */
public final class InsertAdsConfigStatement extends h_2 {
    public InsertAdsConfigStatement(AppDatabase appDatabase) {
        super(appDatabase, 1);
    }

    @Override // androidx.room.h_2
    public final String c() {
        return "INSERT OR REPLACE INTO `ads_config` (`id`,`userId`,`platform`,`page`,`pageTitle`,`desc`,`reward`,`showNum`,`interval`,`lastShowTime`,`totalNum`,`versionId`,`pageId`,`advertisType`,`nextAdIntervalTime`,`loopUnit`,`loopNum`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override // androidx.room.h_2
    public final void e(f_2 statement, Object item) {
        AdsConfig adsConfig = (AdsConfig) item;
        // String fields are bound as SQL NULL when null, because the string bind call expects a
        // value; the int and long fields have no null case.
        String id = adsConfig.id;
        if (id == null) {
            statement.q(1);
        } else {
            statement.g(1, id);
        }
        statement.m(2, adsConfig.userId);
        String platform = adsConfig.platform;
        if (platform == null) {
            statement.q(3);
        } else {
            statement.g(3, platform);
        }
        String page = adsConfig.page;
        if (page == null) {
            statement.q(4);
        } else {
            statement.g(4, page);
        }
        String pageTitle = adsConfig.pageTitle;
        if (pageTitle == null) {
            statement.q(5);
        } else {
            statement.g(5, pageTitle);
        }
        String desc = adsConfig.desc;
        if (desc == null) {
            statement.q(6);
        } else {
            statement.g(6, desc);
        }
        statement.m(7, adsConfig.reward);
        statement.m(8, adsConfig.showNum);
        statement.m(9, adsConfig.interval);
        statement.m(10, adsConfig.lastShowTime);
        statement.m(11, adsConfig.totalNum);
        statement.m(12, adsConfig.versionId);
        statement.m(13, adsConfig.pageId);
        statement.m(14, adsConfig.advertisType);
        statement.m(15, adsConfig.nextAdIntervalTime);
        String loopUnit = adsConfig.loopUnit;
        if (loopUnit == null) {
            statement.q(16);
        } else {
            statement.g(16, loopUnit);
        }
        statement.m(17, adsConfig.loopNum);
    }
}
