/*
 * Immutable membership state holding an open flag, Long times, two page strings, and Int
 * pause-status and level codes.
 */
package app.model2

data class VIPInfo(
    val isOpen: Boolean,
    val desc: String,
    val expiryTime: Long,
    val memberH5: String,
    val memberPrivilegeH5: String,
    val memberDesc: String,
    val vipPausedStatus: Int,
    val vipLevel: Int,
    val pausedAutoResumeTime: Long
)
