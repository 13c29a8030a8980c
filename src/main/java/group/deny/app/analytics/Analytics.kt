package group.deny.app.analytics

/**
 * The ad screens name [AnalyticsConfig] so.
 */
typealias Analytics = AnalyticsConfig
