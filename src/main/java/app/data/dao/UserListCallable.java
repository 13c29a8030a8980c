/*
 * Runs a prepared query through the DAO's database and turns every row into a UserEntity,
 * returning the whole list. Being a Callable, it can be run more than once. The query keeps its
 * bound arguments between runs and is released only when this object is finalized.
 */
package app.data.dao;

import android.database.Cursor;

import entity.UserEntity;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class UserListCallable implements Callable {
    /**
     * Only its __db field is read, to reach the database the query runs on.
     */
    public final UserDao userDao;
    public final androidx.room.RoomSQLiteQuery statement;

    public UserListCallable(UserDao userDao, androidx.room.RoomSQLiteQuery query) {
        this.userDao = userDao;
        this.statement = query;
    }

    /**
     * Releasing only at finalization keeps the query and its bound arguments available for
     * repeated calls.
     */
    @Override
    public final void finalize() {
        this.statement.release();
    }

    @Override
    public final Object call() throws Exception {
        ArrayList arrayList;
        // The false argument to this helper is the same in every reader in this package.
        Cursor cursor = androidx.room.util.DBUtil.query(this.userDao.__db, this.statement, false, null);
        try {
            // Columns are found by name, so this throws if the result lacks any of the twenty user
            // columns instead of mapping wrong values.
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
            // Sized to the row count; no rows gives an empty list, not null.
            arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                // Arguments follow the UserEntity constructor's order. Nullable text columns
                // become null through isNull. checkedIn and vipState are read as true for any
                // nonzero integer, so 1 or 2 gives true and 0 gives false. lastLoginTime is boxed,
                // so a NULL column becomes a null Long instead of 0.
                arrayList.add(new UserEntity(cursor.getInt(uidIndex), cursor.isNull(nickIndex) ? null : cursor.getString(nickIndex), cursor.isNull(avatarIndex) ? null : cursor.getString(avatarIndex), cursor.isNull(mobileIndex) ? null : cursor.getString(mobileIndex), cursor.isNull(emailIndex) ? null : cursor.getString(emailIndex), cursor.getInt(emailVerifyIndex), cursor.getLong(regTimeIndex), cursor.getInt(vipLevelIndex), cursor.getLong(vipTimeIndex), cursor.getLong(vipExpiredTimeIndex), cursor.getInt(coinIndex), cursor.getInt(premiumIndex), cursor.getInt(dedicatedPremiumIndex), cursor.getInt(checkedInIndex) != 0, cursor.getInt(vipStateIndex) != 0, cursor.getInt(lastLoginTypeIndex), cursor.isNull(tokenIndex) ? null : cursor.getString(tokenIndex), cursor.isNull(lastLoginTimeIndex) ? null : Long.valueOf(cursor.getLong(lastLoginTimeIndex)), cursor.getInt(followAuthorNumberIndex), cursor.getInt(userIdentityIndex)));
            }
            return arrayList;
        } finally {
            // Only the cursor is closed; the query is kept for later calls.
            cursor.close();
        }
    }
}
