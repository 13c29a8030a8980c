/*
 * Exposes one id-keyed source both as an immediate untyped list and as a Flowable.
 */
package app.data.dao

import io.reactivex.Flowable

interface FlowSourceStore {

    fun getSourceList(id: Int): java.util.ArrayList<*>

    fun getFlowSource(id: Int): Flowable<*>
}
