package com.elritix.data

import app.model2.Message
import com.elritix.common.transform.transformSchedule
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
}
