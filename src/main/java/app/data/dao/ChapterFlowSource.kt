package app.data.dao

import io.reactivex.internal.operators.flowable.FlowableFlatMapMaybe

/**
 * Paged access to chapter data, each call returning a reactive stream keyed by an id.
 */
interface ChapterFlowSource {
    fun loadFirstPage(id: Int): FlowableFlatMapMaybe<*, *>
    fun loadNextPage(id: Int): FlowableFlatMapMaybe<*, *>
    fun loadPageRange(id: Int, page: Int): FlowableFlatMapMaybe<*, *>
}
