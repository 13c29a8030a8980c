/*
 * Declares session and tracking controls and queries. Only flushEvents and uploadEvents return Rx
 * Singles; every other member returns a plain value or Unit.
 */
package app.service

import io.reactivex.Single

interface AnalyticsSession {

    fun hasEvents(): Boolean

    fun setUserId(id: String)

    fun isSynced(): Boolean

    fun setTracking(enabled: Boolean)

    fun isLoggedIn(): Boolean

    fun getLastActive(): Long

    fun onAppBackground()

    fun trackPending()

    fun isInBackground(): Boolean

    fun startTracking()

    fun isFirstLaunch(): Boolean

    fun setSessionTimeout(seconds: Int)

    fun setSessionKey(key: String)

    fun getSessionCount(): Int

    fun resetSession()

    fun getSessionDuration(): Long

    fun clearEvents()

    fun isUploading(): Boolean

    /**
     * Pairs with getDistinctId below; setUserId and setSessionKey have no matching getters in this
     * interface.
     */
    fun setDistinctId(id: String)

    fun flushEvents(): Single<*>

    fun getSessionId(): String

    fun stopTracking()

    fun getDistinctId(): String
    fun getSessionStart(): Long

    fun uploadEvents(): Single<*>

    fun isEnabled(): Boolean

    fun isTracking(): Boolean
}
