/*
 * Ranked books come as one Single for each window of num books starting at start. The tabs come as
 * a Flowable, which may emit more than once.
 */
package repository

import app.model2.RankingBookList
import app.model2.RankingTabList
import io.reactivex.Flowable
import io.reactivex.Single

/**
 * The book rankings: the ranking tabs (kept in the cache for a while) and the books of one
 * ranking, page by page. A null category is the reader's chosen section.
 */
interface RankRepository {
    fun listRankingBook(rankId: String, start: Int, num: Int, type: Int?, categoryId: Int?): Single<RankingBookList>

    fun listRankingTabWithCache(categoryId: Int?): Flowable<RankingTabList>
}
