package entity

import androidx.room.Entity

/**
 * How often an ad may show on one page for one user, a row of the `ads_config` table.
 */
@Entity(tableName = "ads_config", primaryKeys = ["page", "userId"])
data class AdsConfig(
    @JvmField val id: String,
    @JvmField val userId: Int,
    @JvmField val platform: String,
    @JvmField val page: String,
    @JvmField val pageTitle: String,
    @JvmField val desc: String,
    @JvmField val reward: Int,
    @JvmField val showNum: Int,
    @JvmField val interval: Int,
    @JvmField val lastShowTime: Long,
    @JvmField val totalNum: Int,
    @JvmField val versionId: Int,
    @JvmField val pageId: Int,
    @JvmField val advertisType: Int,
    @JvmField val nextAdIntervalTime: Int,
    @JvmField val loopUnit: String,
    @JvmField val loopNum: Int,
)
