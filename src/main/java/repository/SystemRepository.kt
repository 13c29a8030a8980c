/*
 * Most members are plain reads and writes of stored values and return at once. Only uploadEvents
 * and requestSystemWarn return a Single, and their element type is left open, so callers learn
 * only success or failure.
 */
package repository

import io.reactivex.Single

/**
 * The app's stored settings and flags (guides shown, first open, A/B position, reminders), plus the
 * version and system-warning checks.
 */
interface SystemRepository {
    fun setShowParagraphComments(show: Boolean)
    fun setSessionTimeout(timeout: Int)
    fun getSessionId(): String
    fun setAbTestPosition(position: String)
    fun getSystemWarnCloseTime(): Long
    fun getRemindLoginTime(): Long
    /**
     * saveRemindLoginTime takes no argument, so the implementation chooses the time it records,
     * and getRemindLoginTime reads it back.
     */
    fun saveRemindLoginTime()
    fun getSessionCount(): Int
    fun getDistinctId(): String
    fun setFirstOpenDone()
    fun markLibraryDragGuideShown()
    fun markLibraryLongClickGuideShown()
    fun markReadingModeGuideShown()
    fun getPushNoticeTime(): Long
    fun setDistinctId(id: String)
    fun uploadEvents(): Single<*>
    fun requestSystemWarn(): Single<*>
    fun isShowParagraphComments(): Boolean
    fun isLibraryLongClickGuideShown(): Boolean
    fun isReadingModeGuideShown(): Boolean
    fun isFirstUpdateChannel(): Boolean
    fun isFirstOpen(): Boolean
    fun isFirstLaunch(): Boolean
    fun isLibraryDragGuideShown(): Boolean
    fun isLoggedIn(): Boolean
    fun resetSession()
    fun setUserId(userId: String)
}
