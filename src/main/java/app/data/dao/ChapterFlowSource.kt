/*
 * Declares three paged chapter loaders, each returning an untyped Flowable keyed by id.
 */
package app.data.dao

import io.reactivex.Flowable

interface ChapterFlowSource {
    fun loadFirstPage(id: Int): Flowable<*>
    fun loadNextPage(id: Int): Flowable<*>
    fun loadPageRange(id: Int, page: Int): Flowable<*>
}
