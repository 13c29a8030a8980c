package app.data.dao;

import androidx.room.h_2;

import com.elritix.data.database.AppDatabase;

import entity.UserEntity;
import x0.f_2;

/**
 * Deletes one user row, matched only by its uid.
 */
public final class UserDeleteAdapter extends h_2 {
    public UserDeleteAdapter(AppDatabase __db) {
        super(__db, 0);
    }

    @Override
    public final String c() {
        return "DELETE FROM `user` WHERE `uid` = ?";
    }

    @Override
    public final void e(f_2 statement, Object item) {
        // Only placeholder 1 is bound, because the WHERE clause is the only one with a
        // placeholder.
        statement.m(1, ((UserEntity) item).uid);
    }
}
