/*
 * Three RxJava steps that report reading time. ActionReportDisposable1 filters the durations,
 * ActionReportDisposable2 turns each one into a request and turns its error into a failure value,
 * and ActionReportDisposable3 publishes each result on the model's actionSubject. A failed report
 * arrives as a value, not as an error, so it does not end the stream these steps are chained into.
 */
package com.fentalix.app.ui.reader

import app.model2.TaskFinish
import app.state.DataModel
import io.reactivex.SingleSource
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate

/** Lets through only a reading time (seconds) worth reporting. */
class ActionReportDisposable1 : Predicate<Int> {
    /**
     * A duration of zero or less is dropped, so no request is sent for it.
     */
    override fun test(during: Int): Boolean = during > 0
}

/** Reports the reading time through [model]'s repository, as a result that also carries a failure. */
class ActionReportDisposable2(private val model: ReportingViewModel) : Function<Int, SingleSource<DataModel<TaskFinish>>> {
    override fun apply(during: Int): SingleSource<DataModel<TaskFinish>> =
        model.repository.reportReading(during)
            .map { DataModel.success(it) }
            .onErrorReturn { DataModel.failure(it) }
}

/** Hands each report's result to [model]'s actions. */
class ActionReportDisposable3(private val model: ReportingViewModel) : Consumer<DataModel<TaskFinish>> {
    override fun accept(result: DataModel<TaskFinish>) {
        model.actionSubject.onNext(result)
    }
}
