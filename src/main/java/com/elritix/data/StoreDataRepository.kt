package com.elritix.data

import app.mapper.toBook as toShownBook
import app.mapper.toStoreRecommend
import app.model2.Book
import app.model2.StoreRecommend
import com.elritix.common.transform.transformSchedule
import io.reactivex.Single

/**
 * The book store's recommendation lists over the shared store, named [core] as the list sources
 * read it.
 */
class StoreDataRepository(val core: CoreStore) {

    /** The home feed's recommendation blocks of [section] (v1/recommend.index2). */
    fun getIndexRecommend(section: Int, newUser: Int): Single<List<StoreRecommend>> =
        core.network.api.getIndexRecommend(section, newUser)
            .transformSchedule()
            .map { blocks -> blocks.map { it.toStoreRecommend() } }

    /** The "guess you like" books of [section] from [offset], at most [limit] (v1/index.guessyoulike). */
    fun getGuessYouLike(section: Int, offset: Int, limit: Int, channelId: String): Single<List<Book>> =
        core.network.api.getGuessYouLike(section, offset, limit, channelId)
            .transformSchedule()
            .map { books -> books.map { it.toShownBook() } }
}
