/*
 * Describes a downloadable package; pendingUpgrade starts true, and filePath has no default.
 */
package offline

data class OfflinePackageInfo(
    val updateTime: Int,
    val modelName: String,
    val url: String,
    val packageSize: Long,
    var pendingUpgrade: Boolean = true,
    var filePath: String?
)
