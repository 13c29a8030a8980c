/*
 * Deletes user rows by uid. bind puts only the entity's uid into the single placeholder, so the
 * entity's other fields play no part in which rows are removed.
 */
package app.data.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;

import com.elritix.data.database.AppDatabase;

import entity.UserEntity;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class UserDeleteAdapter extends EntityDeletionOrUpdateAdapter {
    public UserDeleteAdapter(AppDatabase __db) {
        super(__db);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM `user` WHERE `uid` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object item) {
        statement.bindLong(1, ((UserEntity) item).uid);
    }
}
