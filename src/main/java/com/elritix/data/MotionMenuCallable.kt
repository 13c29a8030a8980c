/*
 * Produces the motion-menu list as a Single, either from a Moshi-parsed JSON cache in cacheStore
 * or from the user-center API. The cache is read first. If it is not served, the remote Single
 * gets a success callback, a mapper and an error handler. The handler holds the cached list and is
 * called by SingleResumeNext on failure.
 */
package com.elritix.data

import com.squareup.moshi.Types
import com.elritix.data.network.model.MotionMenuModel
import io.reactivex.Single
import io.reactivex.internal.operators.single.SingleResumeNext
import mapper.ModelConverter
import java.util.concurrent.Callable

class MotionMenuCallable(val repository: UserDataRepository) :
    Callable<Any> {
    /**
     * With checkExpiry true, the expiry window in call() is 0 and longExpiry is not read.
     */
    val checkExpiry = true
    val longExpiry = true
    override fun call(): Any {
        val core = repository.core
        val delegate = core.cacheStore
        val cacheKey = "motion_menu"
        val value = delegate.getString(cacheKey, "")
        // A blank stored string yields time 0 and no data, which forces the remote path.
        val cached: Pair<Long, List<MotionMenuModel>?> = if (value.isBlank()) {
            Pair(0L, null)
        } else {
            val adapter = delegate.storage.getMoshi()
                .adapter<List<MotionMenuModel>>(
                    Types.newParameterizedType(List::class.java, MotionMenuModel::class.java)
                )
            // The timestamp comes from its own key, motion_menu_time, not from the JSON.
            Pair(delegate.getLong("motion_menu_time"), adapter.fromJson(value))
        }
        val (lastRequestTime, data) = cached
        // Example: checkExpiry true gives 0, so the cache is served only when the stored time is
        // not before now. If checkExpiry were false, longExpiry would choose refreshExpireTime
        // over expireTime.
        val expiredTime =
            if (!checkExpiry) (if (longExpiry) repository.refreshExpireTime else repository.expireTime) else 0L

        return if (androidx.room.v_2.T(lastRequestTime) && lastRequestTime + expiredTime >= System.currentTimeMillis() && data != null) {
            // Cached network models are converted with ModelConverter.toMotionMenu before they are
            // emitted.
            Single.just(data.map { ModelConverter.toMotionMenu(it) })
        } else {
            val remoteSingle: Single<List<MotionMenuModel>> = core.network.api.getUserCenterMotionMenu()
            val resolved = androidx.activity.t_2.c(remoteSingle)
            val onSuccess = `UserDataRepository$getUserCenterMotionMenu$1$1`(repository)
            val successConsumer = com.fentalix.app.ui.profile.nickname.NicknameCallbackConsumer(onSuccess, 25)
            val withSuccess = io.reactivex.internal.operators.single.d_2(resolved, successConsumer)
            val mapper = com.fentalix.app.ads.AdsCallbackFunction(
                `UserDataRepository$getUserCenterMotionMenu$1$2`.INSTANCE,
                29
            )
            val mapped = io.reactivex.internal.operators.single.j_2(withSuccess, mapper)
            val onError = `UserDataRepository$getUserCenterMotionMenu$1$3`(data, checkExpiry)
            val resumeFunction = com.fentalix.app.AppCallbackFunction(onError, 23)
            // SingleResumeNext subscribes to the Single that resumeFunction returns when mapped
            // fails; onError receives the cached data and checkExpiry.
            SingleResumeNext(mapped, resumeFunction)
        }
    }

}
