/*
 * Carries named events over one serialized PublishSubject; each listen filters by name and applies
 * its mapper. The stream is hot, so events posted before subscribing are lost.
 */
package com.elritix.common.transform

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.subjects.PublishSubject

/**
 * App-wide named events: [post] sends an event under a name, [listen] streams the events of one
 * name, each mapped by the caller.
 */
object RxEventBus {

    private class Event(val name: String, val value: Any)

    private val subject = PublishSubject.create<Event>().toSerialized()

    fun post(name: String, value: Any = Unit) {
        subject.onNext(Event(name, value))
    }

    /**
     * A mapper that throws ends that listener's Flowable; LATEST keeps only the newest pending
     * event.
     */
    fun <T : Any> listen(name: String, mapper: (Any) -> T): Flowable<T> =
        subject.filter { it.name == name }
            .map { mapper(it.value) }
            .toFlowable(BackpressureStrategy.LATEST)
}
