package group.deny.platform_huawei

import android.content.Context
import group.deny.platform_api.AnalyticsClient

/**
 * Stand-in for the Huawei build's analytics over HMS Analytics, which no registry here serves and
 * which can't run without HMS Core: it records no events.
 */
class HwAnalytics(context: Context) : AnalyticsClient
