/*
 * Shared Room statement that deletes every ads_config row for one user. The caller binds the
 * userId to the single placeholder before executing it.
 */
package app.data.dao;

import androidx.room.SharedSQLiteStatement;

import com.elritix.data.database.AppDatabase;

public final class DeleteAdsConfigStatement extends SharedSQLiteStatement {
    public DeleteAdsConfigStatement(AppDatabase appDatabase) {
        super(appDatabase);
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        return "delete from ads_config where userId=?";
    }
}
