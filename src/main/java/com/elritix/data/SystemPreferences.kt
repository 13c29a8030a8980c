package com.elritix.data

import com.tencent.mmkv.MMKV
import com.elritix.common.network.model.MessageModel
import com.elritix.data.network.model.ActOperationModel
import com.elritix.data.network.model.AppVersionNewModel
import app.service.AnalyticsSession
import io.reactivex.Single

/**
 * Preferences facade whose getters and setters map onto cache and MMKV keys.
 */
class SystemPreferences(
    val repository: CoreStore
) : AnalyticsSession {

    /**
     * 1000 * 60 * 30 = 1,800,000 ms, thirty minutes.
     */
    val intervalMillis = 1000 * 60 * 30

    override fun setShowParagraphComments(show: Boolean) {
        repository.cacheStore.putBoolean("show_paragraph_comments", show)
    }

    override fun setSessionTimeout(timeout: Int) {
        // Stores under the same key that getSessionCount reads, so the two stay paired.
        MMKV.g().i(timeout, "reader_text_font_type")
    }

    /**
     * Reads the key written by setAbTestPosition, defaulting to "home" when unset.
     */
    override fun getSessionId(): String {
        return repository.cacheStore.getString("ab_test_position", "home")
    }

    override fun setAbTestPosition(position: String) {
        repository.cacheStore.putString("ab_test_position", position)
    }

    /**
     * Keyed per user, so each account has its own close time.
     */
    override fun getSystemWarnCloseTime(): Long {
        val cacheStore = repository.cacheStore
        val userId = repository.userId()
        return cacheStore.getLong("system_warn_close_time:$userId")
    }

    override fun getRemindLoginTime(): Long {
        return repository.cacheStore.getLong("last_remind_login_time")
    }

    override fun saveRemindLoginTime() {
        // Writes the current time; getRemindLoginTime returns it.
        repository.cacheStore.putLong(System.currentTimeMillis(), "last_remind_login_time")
    }

    override fun getSessionCount(): Int {
        // Returns 0 when nothing was stored.
        return repository.cacheStore.getInt(0, "reader_text_font_type")
    }

    override fun getDistinctId(): String {
        return repository.cacheStore.getString("distinct_id", "")
    }

    override fun setFirstOpenDone() {
        repository.cacheStore.putBoolean("is_first_open", false)
    }

    override fun markLibraryDragGuideShown() {
        repository.cacheStore.putBoolean("show_library_drag_guide", true)
    }

    override fun markLibraryLongClickGuideShown() {
        repository.cacheStore.putBoolean("show_library_long_click_guide", true)
    }

    override fun markReadingModeGuideShown() {
        repository.cacheStore.putBoolean("show_reading_mode_guide", true)
    }

    override fun getPushNoticeTime(): Long {
        return repository.cacheStore.getLong("show_push_notice")
    }

    override fun setDistinctId(id: String) {
        repository.cacheStore.putString("distinct_id", id)
    }

    override fun uploadEvents(): io.reactivex.internal.operators.single.j_2<*, *> {
        val single: Single<AppVersionNewModel> = repository.network.api.checkUpdateNew()
        val resolved = androidx.activity.t_2.c(single)
        val mapper = ModelMapper(`SystemDataRepository$checkUpdateNew$1`.INSTANCE, 14)
        return io.reactivex.internal.operators.single.j_2(resolved, mapper)
    }

    override fun requestSystemWarn(): io.reactivex.internal.operators.single.j_2<*, *> {
        val single: Single<ActOperationModel> = repository.network.api.requestSystemWarn()
        val resolved = androidx.activity.t_2.c(single)
        val mapper = ResultMapper(`SystemDataRepository$requestSystemWarn$1`.INSTANCE, 15)
        return io.reactivex.internal.operators.single.j_2(resolved, mapper)
    }

    override fun isShowParagraphComments(): Boolean {
        return repository.cacheStore.getBoolean("show_paragraph_comments", true)
    }

    override fun isLibraryLongClickGuideShown(): Boolean {
        return repository.cacheStore.getBoolean("show_library_long_click_guide", false)
    }

    override fun isReadingModeGuideShown(): Boolean {
        return repository.cacheStore.getBoolean("show_reading_mode_guide", false)
    }

    override fun isFirstUpdateChannel(): Boolean {
        return repository.cacheStore.getBoolean("is_first_update_channel", true)
    }

    override fun isFirstOpen(): Boolean {
        return repository.cacheStore.getBoolean("is_first_open", true)
    }

    override fun isFirstLaunch(): Boolean {
        // Defaults to true until resetSession writes false to the same key.
        return repository.cacheStore.getBoolean("show_recommend_dialog", true)
    }

    override fun isLibraryDragGuideShown(): Boolean {
        return repository.cacheStore.getBoolean("show_library_drag_guide", false)
    }

    override fun isLoggedIn(): Boolean {
        // Reads the mine-guide flag, false when never written.
        return repository.cacheStore.getBoolean("show_mine_guide", false)
    }

    /**
     * Clears the flag read by isFirstLaunch.
     */
    override fun resetSession() {
        repository.cacheStore.putBoolean("show_recommend_dialog", false)
    }

    fun bindAppId(
        appId: String?,
        distinctId: String,
        initAppId: String?
    ): io.reactivex.internal.operators.single.j_2<*, *> {
        val network = repository.network
        // A null appId is sent as an empty string; the second argument is always empty.
        val single: Single<MessageModel> = network.api.bindAppId(
            appId ?: "",
            "",
            distinctId,
            initAppId
        )
        val resolved = androidx.activity.t_2.c(single)
        val mapper = ValueMapper(`SystemDataRepository$bindAppId$1`.INSTANCE, 14)
        return io.reactivex.internal.operators.single.j_2(resolved, mapper)
    }

    override fun setUserId(userId: String) {
        val cacheStore = repository.cacheStore
        // Blank ids are ignored, leaving both the channel and the first-update flag unchanged.
        if (!userId.isBlank()) {
            cacheStore.putBoolean("is_first_update_channel", false)
            cacheStore.putString("sensors_channel", userId)
        }
    }

    fun markVipRewardsReceived() {
        // Writes 0 under a per-user key rather than the current time.
        repository.cacheStore.putLong(
            0L,
            "last_got_vip_rewards_time:" + repository.userId()
        )
    }
}
