/*
 * Implements SystemRepository over CoreStore. Most methods read or write one cacheStore key, and
 * the three network methods map an API Single to a domain model with SingleMap after
 * transformSingle. Flag readers supply their own defaults: first-run flags default to true and
 * guide flags to false. The putInt and putLong calls on cacheStore take the value before the key,
 * unlike putBoolean and putString.
 */
package com.elritix.data

import com.tencent.mmkv.MMKV
import com.elritix.common.network.model.MessageModel
import com.elritix.data.network.model.ActOperationModel
import com.elritix.data.network.model.AppVersionNewModel
import repository.SystemRepository
import io.reactivex.Single
import app.model2.AppVersionNew
import app.model2.Message
import com.elritix.domain.model.ActOperation
import com.elritix.common.transform.transformSingle

class SystemPreferences(
    val repository: CoreStore
) : SystemRepository {

    /**
     * 1000 * 60 * 30 is 1,800,000 milliseconds, thirty minutes, held as an Int.
     */
    val intervalMillis = 1000 * 60 * 30

    override fun setShowParagraphComments(show: Boolean) {
        repository.cacheStore.putBoolean("show_paragraph_comments", show)
    }

    override fun setSessionTimeout(timeout: Int) {
        // The value goes first and the key second; getSessionCount reads this same key back.
        repository.cacheStore.putInt(timeout, "reader_text_font_type")
    }

    override fun getSessionId(): String {
        // Reads the key written by setAbTestPosition, returning "home" when it was never set.
        return repository.cacheStore.getString("ab_test_position", "home")
    }

    override fun setAbTestPosition(position: String) {
        repository.cacheStore.putString("ab_test_position", position)
    }

    override fun getSystemWarnCloseTime(): Long {
        val cacheStore = repository.cacheStore
        val userId = repository.userId()
        // The key is suffixed with repository.userId(), so each user has a separate close time.
        return cacheStore.getLong("system_warn_close_time:$userId")
    }

    override fun getRemindLoginTime(): Long {
        return repository.cacheStore.getLong("last_remind_login_time")
    }

    override fun saveRemindLoginTime() {
        // Stores epoch milliseconds, which getRemindLoginTime reads back.
        repository.cacheStore.putLong(System.currentTimeMillis(), "last_remind_login_time")
    }

    override fun getSessionCount(): Int {
        // Shares the reader_text_font_type key with setSessionTimeout; the first argument, 0, is
        // the default.
        return repository.cacheStore.getInt(0, "reader_text_font_type")
    }

    override fun getDistinctId(): String {
        return repository.cacheStore.getString("distinct_id", "")
    }

    override fun setFirstOpenDone() {
        // isFirstOpen defaults to true, so it stays true until this writes false.
        repository.cacheStore.putBoolean("is_first_open", false)
    }

    /**
     * Each mark method sets a flag whose reader defaults to false, so a guide counts as shown only
     * after its mark call.
     */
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

    /**
     * Requests getUpdateTips and copies each AppVersionNewModel field into AppVersionNew; the
     * result is not cached.
     */
    override fun uploadEvents(): io.reactivex.internal.operators.single.SingleMap<*, *> {
        val single: Single<AppVersionNewModel> = repository.network.api.getUpdateTips()
        val resolved = single.transformSingle()
        val mapper = io.reactivex.functions.Function<AppVersionNewModel, AppVersionNew> {
            AppVersionNew(it.content, it.downloadUrl, it.forcedUpdate, it.siteName, it.title, it.updateVersion, it.version, it.versionCode, it.abTest)
        }
        return io.reactivex.internal.operators.single.SingleMap(resolved, mapper)
    }

    /**
     * ActOperationModel fields are copied positionally into ActOperation, so the argument order
     * must match its constructor.
     */
    override fun requestSystemWarn(): io.reactivex.internal.operators.single.SingleMap<*, *> {
        val single: Single<ActOperationModel> = repository.network.api.getSystemWarn()
        val resolved = single.transformSingle()
        val mapper = io.reactivex.functions.Function<ActOperationModel, ActOperation> {
            ActOperation(it.id, it.title, it.desc, it.url, it.groupId, it.startTime, it.endTime, it.updateTime, it.popPosition, it.popType, it.popRelationId, it.image, it.cancelRect, it.confirmRect, it.type)
        }
        return io.reactivex.internal.operators.single.SingleMap(resolved, mapper)
    }

    override fun isShowParagraphComments(): Boolean {
        // Paragraph comments count as shown when the flag was never written.
        return repository.cacheStore.getBoolean("show_paragraph_comments", true)
    }

    override fun isLibraryLongClickGuideShown(): Boolean {
        return repository.cacheStore.getBoolean("show_library_long_click_guide", false)
    }

    override fun isReadingModeGuideShown(): Boolean {
        return repository.cacheStore.getBoolean("show_reading_mode_guide", false)
    }

    override fun isFirstUpdateChannel(): Boolean {
        // setUserId writes false here once it receives a non-blank id.
        return repository.cacheStore.getBoolean("is_first_update_channel", true)
    }

    override fun isFirstOpen(): Boolean {
        return repository.cacheStore.getBoolean("is_first_open", true)
    }

    override fun isFirstLaunch(): Boolean {
        // Reads show_recommend_dialog with a default of true; resetSession writes false to the
        // same key.
        return repository.cacheStore.getBoolean("show_recommend_dialog", true)
    }

    override fun isLibraryDragGuideShown(): Boolean {
        return repository.cacheStore.getBoolean("show_library_drag_guide", false)
    }

    override fun isLoggedIn(): Boolean {
        // Reads show_mine_guide with a default of false.
        return repository.cacheStore.getBoolean("show_mine_guide", false)
    }

    override fun resetSession() {
        repository.cacheStore.putBoolean("show_recommend_dialog", false)
    }

    /**
     * Reports the app ids to the API and maps the MessageModel reply into Message.
     */
    fun bindAppId(
        appId: String?,
        distinctId: String,
        initAppId: String?
    ): io.reactivex.internal.operators.single.SingleMap<*, *> {
        val network = repository.network
        // Null appId and initAppId are sent as empty strings, and the second argument is always
        // empty.
        val single: Single<MessageModel> = network.api.reportAppId(
            appId ?: "",
            "",
            distinctId,
            initAppId ?: ""
        )
        val resolved = single.transformSingle()
        val mapper = io.reactivex.functions.Function<MessageModel, Message> { Message(it.code, it.desc, it.message) }
        return io.reactivex.internal.operators.single.SingleMap(resolved, mapper)
    }

    override fun setUserId(userId: String) {
        val cacheStore = repository.cacheStore
        // A blank id such as "  " writes nothing. Otherwise the first-update-channel flag is
        // cleared and the id is stored under sensors_channel.
        if (!userId.isBlank()) {
            cacheStore.putBoolean("is_first_update_channel", false)
            cacheStore.putString("sensors_channel", userId)
        }
    }

    fun markVipRewardsReceived() {
        // Writes the current time under a per-user key.
        repository.cacheStore.putLong(
            System.currentTimeMillis(),
            "last_got_vip_rewards_time:" + repository.userId()
        )
    }
}
