/*
 * Runs a prepared query through the DAO's database and maps the first row into a UserEntity, or
 * returns null when there are no rows. Any further rows are ignored. As with UserListCallable, the
 * query is released only when this object is finalized, so call can be repeated with the same
 * bound arguments.
 */
package app.data.dao;

import android.database.Cursor;

import entity.UserEntity;

import java.util.concurrent.Callable;

public final class UserSingleCallable implements Callable {
    /**
     * Only its __db field is read, to reach the database the query runs on.
     */
    public final UserDao userDao;
    public final androidx.room.RoomSQLiteQuery statement;

    public UserSingleCallable(UserDao userDao, androidx.room.RoomSQLiteQuery query) {
        this.userDao = userDao;
        this.statement = query;
    }

    @Override
    public final void finalize() {
        this.statement.release();
    }

    @Override
    public final Object call() throws Exception {
        UserEntity userEntity;
        Cursor cursor = androidx.room.util.DBUtil.query(this.userDao.__db, this.statement, false, null);
        try {
            // Columns are found by name, so a result missing any of the twenty user columns throws
            // here, before any row is read.
            int uidIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "uid");
            int nickIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "nick");
            int avatarIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "avatar");
            int mobileIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "mobile");
            int emailIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "email");
            int emailVerifyIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "email_verify");
            int regTimeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "regTime");
            int vipLevelIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "vipLevel");
            int vipTimeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "vipTime");
            int vipExpiredTimeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "vipExpiredTime");
            int coinIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "coin");
            int premiumIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "premium");
            int dedicatedPremiumIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "dedicated_premium");
            int checkedInIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "checkedIn");
            int vipStateIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "vipState");
            int lastLoginTypeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "lastLoginType");
            int tokenIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "token");
            int lastLoginTimeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "lastLoginTime");
            int followAuthorNumberIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "followAuthorNumber");
            int userIdentityIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "user_identity");
            // moveToFirst returns false on an empty cursor, which is the only path to a null
            // result. If several rows match, only the first one in the query's order is read.
            if (cursor.moveToFirst()) {
                // Mapping matches UserListCallable: a NULL text column becomes null, a nonzero
                // checkedIn or vipState becomes true, and a NULL lastLoginTime becomes a null Long
                // rather than 0.
                userEntity = new UserEntity(cursor.getInt(uidIndex), cursor.isNull(nickIndex) ? null : cursor.getString(nickIndex), cursor.isNull(avatarIndex) ? null : cursor.getString(avatarIndex), cursor.isNull(mobileIndex) ? null : cursor.getString(mobileIndex), cursor.isNull(emailIndex) ? null : cursor.getString(emailIndex), cursor.getInt(emailVerifyIndex), cursor.getLong(regTimeIndex), cursor.getInt(vipLevelIndex), cursor.getLong(vipTimeIndex), cursor.getLong(vipExpiredTimeIndex), cursor.getInt(coinIndex), cursor.getInt(premiumIndex), cursor.getInt(dedicatedPremiumIndex), cursor.getInt(checkedInIndex) != 0, cursor.getInt(vipStateIndex) != 0, cursor.getInt(lastLoginTypeIndex), cursor.isNull(tokenIndex) ? null : cursor.getString(tokenIndex), cursor.isNull(lastLoginTimeIndex) ? null : Long.valueOf(cursor.getLong(lastLoginTimeIndex)), cursor.getInt(followAuthorNumberIndex), cursor.getInt(userIdentityIndex));
            } else {
                userEntity = null;
            }
            return userEntity;
        } finally {
            // Only the cursor is closed, on both the found and the empty path; the query stays
            // bound for the next call.
            cursor.close();
        }
    }
}
