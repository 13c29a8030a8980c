package app.data.dao;

import androidx.room.h_2;

import com.elritix.data.database.AppDatabase;

import entity.UserEntity;
import x0.f_2;

/**
 * Binds a UserEntity into an update that finds the stored row by its uid.
 */
public final class UserUpdateAdapter extends h_2 {
    public UserUpdateAdapter(AppDatabase __db) {
        // The second constructor argument is 0 here, while the insert adapter passes 1.
        super(__db, 0);
    }

    @Override
    public final String c() {
        // "OR ABORT" makes a constraint clash fail the statement; an unknown uid updates no rows.
        return "UPDATE OR ABORT `user` SET `uid` = ?,`nick` = ?,`avatar` = ?,`mobile` = ?,`email` = ?,`email_verify` = ?,`regTime` = ?,`vipLevel` = ?,`vipTime` = ?,`vipExpiredTime` = ?,`coin` = ?,`premium` = ?,`dedicated_premium` = ?,`checkedIn` = ?,`vipState` = ?,`lastLoginType` = ?,`token` = ?,`lastLoginTime` = ?,`followAuthorNumber` = ?,`user_identity` = ? WHERE `uid` = ?";
    }

    @Override
    public final void e(f_2 statement, Object item) {
        UserEntity user = (UserEntity) item;
        // uid fills both the SET value (1) and the WHERE key (21), so the key itself never
        // changes.
        statement.m(1, user.uid);
        if (user.nick == null) {
            statement.q(2);
        } else {
            statement.g(2, user.nick);
        }
        if (user.avatar == null) {
            statement.q(3);
        } else {
            statement.g(3, user.avatar);
        }
        if (user.mobile == null) {
            statement.q(4);
        } else {
            statement.g(4, user.mobile);
        }
        if (user.email == null) {
            statement.q(5);
        } else {
            statement.g(5, user.email);
        }
        statement.m(6, user.emailVerify);
        statement.m(7, user.regTime);
        statement.m(8, user.vipLevel);
        statement.m(9, user.vipTime);
        statement.m(10, user.vipExpiredTime);
        statement.m(11, user.coin);
        statement.m(12, user.premium);
        statement.m(13, user.dedicatedPremium);
        // Booleans are stored as 1 or 0.
        statement.m(14, (long) (user.checkedIn ? 1 : 0));
        statement.m(15, (long) (user.vipState ? 1 : 0));
        statement.m(16, user.lastLoginType);
        if (user.token == null) {
            statement.q(17);
        } else {
            statement.g(17, user.token);
        }
        // A missing lastLoginTime is stored as NULL.
        if (user.lastLoginTime == null) {
            statement.q(18);
        } else {
            statement.m(18, user.lastLoginTime.longValue());
        }
        statement.m(19, user.followAuthorNumber);
        statement.m(20, user.userIdentity);
        // Placeholder 21 belongs to the WHERE clause.
        statement.m(21, user.uid);
    }
}
