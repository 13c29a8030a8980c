/*
 * Immutable VIP details combining a recharge list, privilege info, an open flag and a Long expiry
 * time.
 */
package app.model2

data class UserVIPInfoDetail(
    val rechargeList: List<UserVIPRecharge>,
    val privilegeInfo: PrivilegeInfo,
    val isOpen: Boolean,
    val expiryTime: Long
)
