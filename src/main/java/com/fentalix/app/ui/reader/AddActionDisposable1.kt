/*
 * Two RxJava steps for claiming task rewards. AddActionDisposable1 turns an array of ids into a
 * finishTasks request and turns that request's error into a failure value, so a failed claim
 * doesn't end the stream these steps are chained into. AddActionDisposable2 pushes each result,
 * success or failure, to rewardsSubject.
 */
package com.fentalix.app.ui.reader

import app.model2.Message
import app.state.DataModel
import io.reactivex.SingleSource
import io.reactivex.functions.Function

/** Claims the rewards of the task ids handed to [model], as a result that also carries a failure. */
internal class AddActionDisposable1(private val model: RewardsViewModel) : Function<IntArray, SingleSource<DataModel<Message>>> {
    override fun apply(ids: IntArray): SingleSource<DataModel<Message>> =
        model.repository.finishTasks(ids)
            .map { DataModel.success(it) }
            .onErrorReturn { DataModel.failure(it) }
}

/** Hands each claim's result to [model]'s rewards. */
internal class AddActionDisposable2(private val model: RewardsViewModel) : io.reactivex.functions.Consumer<DataModel<Message>> {
    override fun accept(result: DataModel<Message>) {
        model.rewardsSubject.onNext(result)
    }
}
