/*
 * Keeps user rows in the user table behind ReadProgressStore. getProgress reads once, and
 * getLatestProgressFlow streams, the row that has a non-null token and the latest lastLoginTime;
 * getProgressFlow streams every row in login order. Both Flowables run their query again each time
 * Room reports a change to the user table. saveProgress wraps clearProgress and insertProgress in
 * one outer transaction so the two commit or roll back together; every other write runs in its own
 * transaction.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import com.elritix.data.database.AppDatabase;

import entity.UserEntity;
import io.reactivex.Flowable;

public final class UserDao extends ReadProgressStore {
    /**
     * Database shared by every query and transaction here; the callables built for the Flowables
     * receive this DAO to reach it.
     */
    public final RoomDatabase __db;
    /**
     * Insert and update adapters Room reuses for insertProgress and updateProgress.
     */
    public final UserInsertionAdapter __insertionAdapterOfUserEntity;
    public final UserUpdateAdapter __updateAdapterOfUserEntity;
    /**
     * Pooled statement run by clearProgress, and through it by saveProgress.
     */
    public final ClearUserTokenStatement __preparedStmtOfClearUserToken;
    /**
     * The deletion adapter and the delete-all statement are built but not kept, so they serve no
     * method of this class.
     */
    public UserDao(AppDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfUserEntity = new UserInsertionAdapter(__db);
        new UserDeleteAdapter(__db);
        this.__updateAdapterOfUserEntity = new UserUpdateAdapter(__db);
        this.__preparedStmtOfClearUserToken = new ClearUserTokenStatement(__db);
        new DeleteAllUsersStatement(__db);
    }

    
    
    @Override
    public UserEntity getProgress() {
        // Takes no arguments. Rows without a token are skipped and the newest login comes first,
        // so moveToFirst below picks the latest token-holding user; because SQLite sorts NULL
        // below every value, rows with a NULL lastLoginTime come last in descending order.
        final androidx.room.RoomSQLiteQuery _sql =androidx.room.RoomSQLiteQuery.acquire("select * from user where token is not NULL order by lastLoginTime desc", 0);
        // Room's guard against this blocking read running inside a suspending transaction.
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor =androidx.room.util.DBUtil.query( __db, _sql, false, null);
        try {
            // Every column is found by name; if any one is absent the call throws before reading a
            // row.
            final int _cursorIndexOfUid =androidx.room.util.CursorUtil.getColumnIndexOrThrow( _cursor, "uid");
            final int _cursorIndexOfNick =androidx.room.util.CursorUtil.getColumnIndexOrThrow( _cursor, "nick");
            final int _cursorIndexOfAvatar =androidx.room.util.CursorUtil.getColumnIndexOrThrow( _cursor, "avatar");
            final int _cursorIndexOfMobile =androidx.room.util.CursorUtil.getColumnIndexOrThrow( _cursor, "mobile");
            final int _cursorIndexOfEmail =androidx.room.util.CursorUtil.getColumnIndexOrThrow( _cursor, "email");
            final int _cursorIndexOfEmailVerify =androidx.room.util.CursorUtil.getColumnIndexOrThrow( _cursor, "email_verify");
            final int _cursorIndexOfRegTime =androidx.room.util.CursorUtil.getColumnIndexOrThrow( _cursor, "regTime");
            final int _cursorIndexOfVipLevel =androidx.room.util.CursorUtil.getColumnIndexOrThrow( _cursor, "vipLevel");
            final int _cursorIndexOfVipTime =androidx.room.util.CursorUtil.getColumnIndexOrThrow( _cursor, "vipTime");
            final int _cursorIndexOfVipExpiredTime =androidx.room.util.CursorUtil.getColumnIndexOrThrow( _cursor, "vipExpiredTime");
            final int _cursorIndexOfCoin =androidx.room.util.CursorUtil.getColumnIndexOrThrow( _cursor, "coin");
            final int _cursorIndexOfPremium =androidx.room.util.CursorUtil.getColumnIndexOrThrow( _cursor, "premium");
            final int _cursorIndexOfDedicatedPremium =androidx.room.util.CursorUtil.getColumnIndexOrThrow( _cursor, "dedicated_premium");
            final int _cursorIndexOfCheckedIn =androidx.room.util.CursorUtil.getColumnIndexOrThrow( _cursor, "checkedIn");
            final int _cursorIndexOfVipState =androidx.room.util.CursorUtil.getColumnIndexOrThrow( _cursor, "vipState");
            final int _cursorIndexOfLastLoginType =androidx.room.util.CursorUtil.getColumnIndexOrThrow( _cursor, "lastLoginType");
            final int _cursorIndexOfToken =androidx.room.util.CursorUtil.getColumnIndexOrThrow( _cursor, "token");
            final int _cursorIndexOfLastLoginTime =androidx.room.util.CursorUtil.getColumnIndexOrThrow( _cursor, "lastLoginTime");
            final int _cursorIndexOfFollowAuthorNumber =androidx.room.util.CursorUtil.getColumnIndexOrThrow( _cursor, "followAuthorNumber");
            final int _cursorIndexOfUserIdentity =androidx.room.util.CursorUtil.getColumnIndexOrThrow( _cursor, "user_identity");
            final UserEntity _result;
            // Only the first row is mapped, and with no token-holding user the method returns
            // null.
            if(_cursor.moveToFirst()) {
                final int _tmpUid;
                _tmpUid=_cursor.getInt(_cursorIndexOfUid);
                final String _tmpNick;
                // Nullable text columns map SQL NULL to Java null.
                if (_cursor.isNull(_cursorIndexOfNick)) {
                    _tmpNick = null;
                } else {
                    _tmpNick=_cursor.getString(_cursorIndexOfNick);
                }
                final String _tmpAvatar;
                if (_cursor.isNull(_cursorIndexOfAvatar)) {
                    _tmpAvatar = null;
                } else {
                    _tmpAvatar=_cursor.getString(_cursorIndexOfAvatar);
                }
                final String _tmpMobile;
                if (_cursor.isNull(_cursorIndexOfMobile)) {
                    _tmpMobile = null;
                } else {
                    _tmpMobile=_cursor.getString(_cursorIndexOfMobile);
                }
                final String _tmpEmail;
                if (_cursor.isNull(_cursorIndexOfEmail)) {
                    _tmpEmail = null;
                } else {
                    _tmpEmail=_cursor.getString(_cursorIndexOfEmail);
                }
                final int _tmpEmailVerify;
                _tmpEmailVerify=_cursor.getInt(_cursorIndexOfEmailVerify);
                final long _tmpRegTime;
                _tmpRegTime=_cursor.getLong(_cursorIndexOfRegTime);
                final int _tmpVipLevel;
                _tmpVipLevel=_cursor.getInt(_cursorIndexOfVipLevel);
                final long _tmpVipTime;
                _tmpVipTime=_cursor.getLong(_cursorIndexOfVipTime);
                final long _tmpVipExpiredTime;
                _tmpVipExpiredTime=_cursor.getLong(_cursorIndexOfVipExpiredTime);
                final int _tmpCoin;
                _tmpCoin=_cursor.getInt(_cursorIndexOfCoin);
                final int _tmpPremium;
                _tmpPremium=_cursor.getInt(_cursorIndexOfPremium);
                final int _tmpDedicatedPremium;
                _tmpDedicatedPremium=_cursor.getInt(_cursorIndexOfDedicatedPremium);
                final boolean _tmpCheckedIn;
                // SQLite has no boolean type, so checkedIn and vipState are stored as integers and
                // any non-zero value reads as true; for example 2 becomes true and 0 becomes
                // false.
                final int _tmp;
                _tmp=_cursor.getInt(_cursorIndexOfCheckedIn);
                _tmpCheckedIn=_tmp != 0;
                final boolean _tmpVipState;
                final int _tmp_1;
                _tmp_1=_cursor.getInt(_cursorIndexOfVipState);
                _tmpVipState=_tmp_1 != 0;
                final int _tmpLastLoginType;
                _tmpLastLoginType=_cursor.getInt(_cursorIndexOfLastLoginType);
                final String _tmpToken;
                if (_cursor.isNull(_cursorIndexOfToken)) {
                    _tmpToken = null;
                } else {
                    _tmpToken=_cursor.getString(_cursorIndexOfToken);
                }
                // lastLoginTime is a boxed Long so that a NULL column stays null instead of
                // reading as 0.
                final Long _tmpLastLoginTime;
                if (_cursor.isNull(_cursorIndexOfLastLoginTime)) {
                    _tmpLastLoginTime = null;
                } else {
                    _tmpLastLoginTime=_cursor.getLong(_cursorIndexOfLastLoginTime);
                }
                final int _tmpFollowAuthorNumber;
                _tmpFollowAuthorNumber=_cursor.getInt(_cursorIndexOfFollowAuthorNumber);
                final int _tmpUserIdentity;
                _tmpUserIdentity=_cursor.getInt(_cursorIndexOfUserIdentity);
                // Arguments follow the UserEntity constructor order; if a column is added, both
                // this call and the lookups above must change.
                _result=new UserEntity(_tmpUid,_tmpNick,_tmpAvatar,_tmpMobile,_tmpEmail,_tmpEmailVerify,_tmpRegTime,_tmpVipLevel,_tmpVipTime,_tmpVipExpiredTime,_tmpCoin,_tmpPremium,_tmpDedicatedPremium,_tmpCheckedIn,_tmpVipState,_tmpLastLoginType,_tmpToken,_tmpLastLoginTime,_tmpFollowAuthorNumber,_tmpUserIdentity);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // The cursor is closed and the one-off statement goes back to Room's pool, even when
            // mapping throws.
            _cursor.close();
            _sql.release();
        }
    }

    @Override
    public Flowable getProgressFlow() {
        // Every user, newest login first, with no token filter.
        final String _sql = "select * from user order by lastLoginTime desc";
        final androidx.room.RoomSQLiteQuery _statement =androidx.room.RoomSQLiteQuery.acquire(_sql, 0);
        // Room runs the callable again on each change to the user table; the statement stays bound
        // for those runs instead of being released here.
        return androidx.room.RxRoom.createFlowable(__db, new String[]{
            "user"
        },new UserListCallable(this, _statement));
    }

    @Override
    public Flowable getLatestProgressFlow() {
        // limit 1 narrows the stream to the same single row that getProgress returns.
        final String _sql = "select * from user where token is not NULL order by lastLoginTime desc limit 1";
        final androidx.room.RoomSQLiteQuery _statement =androidx.room.RoomSQLiteQuery.acquire(_sql, 0);
        // Each change to the user table emits again, so subscribers see a new token-holding user
        // as soon as one is saved.
        return androidx.room.RxRoom.createFlowable(__db, new String[]{
            "user"
        },new UserSingleCallable( this, _statement));
    }

    @Override
    public void saveProgress(final UserEntity obj) {
        // The outer transaction nests the inner ones that clearProgress and insertProgress begin,
        // and their work is kept only when this outer one commits. If insertProgress throws,
        // setTransactionSuccessful is never reached and the clear rolls back too.
        __db.beginTransaction();
        try {
          clearProgress();
          insertProgress(obj);
          __db.setTransactionSuccessful();
        } finally {
          __db.endTransaction();
        }
    }

    @Override
    public void insertProgress(final UserEntity progress) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // When called from saveProgress this transaction joins the outer one, so it is not
            // committed on its own.
            __insertionAdapterOfUserEntity.insert(progress);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void updateProgress(final UserEntity progress) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // The affected-row count is dropped, so an update that matches no row passes silently.
            __updateAdapterOfUserEntity.handle(progress);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void clearProgress() {
        __db.assertNotSuspendingTransaction();
        // Taken from the pool before the transaction and handed back in finally, so it is returned
        // even if the update throws.
        final androidx.sqlite.db.SupportSQLiteStatement _stmt = __preparedStmtOfClearUserToken.acquire();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfClearUserToken.release(_stmt);
        }
    }
}
