package entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A signed-in account in the `user` table; the row with a token and the latest login is the
 * current user.
 */
@Entity(tableName = "user")
data class UserEntity(
    @JvmField @PrimaryKey val uid: Int,
    @JvmField val nick: String,
    @JvmField val avatar: String,
    @JvmField val mobile: String,
    @JvmField val email: String,
    @JvmField @ColumnInfo(name = "email_verify") val emailVerify: Int,
    @JvmField val regTime: Long,
    @JvmField val vipLevel: Int,
    @JvmField val vipTime: Long,
    @JvmField val vipExpiredTime: Long,
    @JvmField val coin: Int,
    @JvmField val premium: Int,
    @JvmField @ColumnInfo(name = "dedicated_premium") val dedicatedPremium: Int,
    @JvmField val checkedIn: Boolean,
    @JvmField val vipState: Boolean,
    @JvmField val lastLoginType: Int,
    @JvmField val token: String?,
    @JvmField val lastLoginTime: Long?,
    @JvmField val followAuthorNumber: Int,
    @JvmField @ColumnInfo(name = "user_identity") val userIdentity: Int,
)
