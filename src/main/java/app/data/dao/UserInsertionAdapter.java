/*
 * Writes a UserEntity as one INSERT OR REPLACE on the user table. createQuery lists 20 columns,
 * and bind fills their placeholders from the entity's fields in that same order.
 */
package app.data.dao;

import androidx.room.EntityInsertionAdapter;

import com.elritix.data.database.AppDatabase;

import entity.UserEntity;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class UserInsertionAdapter extends EntityInsertionAdapter {
    public UserInsertionAdapter(AppDatabase __db) {
        super(__db);
    }

    @Override
    public final String createQuery() {
        // OR REPLACE removes any row that clashes on a unique key and writes the new one whole.
        // Nothing from the old row is merged in.
        return "INSERT OR REPLACE INTO `user` (`uid`,`nick`,`avatar`,`mobile`,`email`,`email_verify`,`regTime`,`vipLevel`,`vipTime`,`vipExpiredTime`,`coin`,`premium`,`dedicated_premium`,`checkedIn`,`vipState`,`lastLoginType`,`token`,`lastLoginTime`,`followAuthorNumber`,`user_identity`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object item) {
        UserEntity user = (UserEntity) item;
        statement.bindLong(1, user.uid);
        // The four profile strings (nick, avatar, mobile, email) bind NULL when absent, not an
        // empty string.
        if (user.nick == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, user.nick);
        }
        if (user.avatar == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, user.avatar);
        }
        if (user.mobile == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, user.mobile);
        }
        if (user.email == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, user.email);
        }
        // Some column names differ from field names: emailVerify fills email_verify,
        // dedicatedPremium fills dedicated_premium and userIdentity fills user_identity.
        statement.bindLong(6, user.emailVerify);
        statement.bindLong(7, user.regTime);
        statement.bindLong(8, user.vipLevel);
        statement.bindLong(9, user.vipTime);
        statement.bindLong(10, user.vipExpiredTime);
        statement.bindLong(11, user.coin);
        statement.bindLong(12, user.premium);
        statement.bindLong(13, user.dedicatedPremium);
        // checkedIn and vipState are stored as 1 for true and 0 for false.
        statement.bindLong(14, (long) (user.checkedIn ? 1 : 0));
        statement.bindLong(15, (long) (user.vipState ? 1 : 0));
        statement.bindLong(16, user.lastLoginType);
        if (user.token == null) {
            statement.bindNull(17);
        } else {
            statement.bindString(17, user.token);
        }
        // lastLoginTime is a boxed Long, so null is stored as SQL NULL and any other value is
        // unboxed. For example, 1700 binds 1700.
        if (user.lastLoginTime == null) {
            statement.bindNull(18);
        } else {
            statement.bindLong(18, user.lastLoginTime.longValue());
        }
        statement.bindLong(19, user.followAuthorNumber);
        statement.bindLong(20, user.userIdentity);
    }
}
