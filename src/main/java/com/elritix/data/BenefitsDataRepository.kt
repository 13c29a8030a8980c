package com.elritix.data

import app.mapper.toDialogRecommend
import app.mapper.toWelfareSign
import app.model2.Message
import app.model2.WelfareSign
import com.elritix.common.transform.transformSchedule
import com.elritix.domain.model.DialogRecommend
import io.reactivex.Observable
import io.reactivex.Single

/**
 * Daily benefits and rewards over the shared [store].
 */
class BenefitsDataRepository(val store: CoreStore) {

    /**
     * Claims the rewards of the tasks [ids] (`v1/task.finish`, one each); the reply is the last
     * task's.
     */
    fun finishTasks(ids: IntArray): Single<Message> =
        Observable.fromIterable(ids.toList())
            .concatMapSingle { store.network.api.finishTask(it).transformSchedule() }
            .map { Message(it.code, it.desc, it.message) }
            .lastOrError()

    /** The days of the check-in week, each signed or not (`v1/sign.continued_list`). */
    fun getSignList(): Single<WelfareSign> =
        store.network.api.getWelfareSignList().transformSchedule().map { it.toWelfareSign() }

    /**
     * Checks in today (`v1/sign.continued2`, for the user's preferred section; [ads] 1 when an ad
     * was watched for it): the dialog with the prizes and the recommendation.
     */
    fun signIn(ads: Int): Single<DialogRecommend> =
        store.network.api.getSignDialogRecommend(store.cacheStore.defaultPage(), ads).transformSchedule()
            .map { it.toDialogRecommend() }
}
