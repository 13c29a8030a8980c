/*
 * Shared statement that uses up one showing for a page. A showNum above zero drops by one and
 * anything else becomes -1, so 3 goes to 2, 1 to 0 and 0 to -1. lastShowTime, page and userId bind
 * to positions 1, 2 and 3.
 */
package app.data.dao;

import androidx.room.SharedSQLiteStatement;

import com.elritix.data.database.AppDatabase;

public final class UpdateAdsShowNumStatement extends SharedSQLiteStatement {
    public UpdateAdsShowNumStatement(AppDatabase appDatabase) {
        super(appDatabase);
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        return "update ads_config set showNum = case when showNum > 0 then showNum - 1 else -1 end, lastShowTime=?  where page=? and userId=?";
    }
}
