package com.elritix.data

import app.mapper.toBook as toShownBook
import app.mapper.toStoreRecommend
import app.model2.Book
import app.model2.DiscoverChannel
import app.model2.DiscoverChannelList
import app.model2.SubRecommend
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

    /** The discover tab's channels of [section] (v1/index.channelList). */
    fun getChannelList(section: Int): Single<DiscoverChannelList> =
        core.network.api.getChannelList(section)
            .transformSchedule()
            .map { model -> DiscoverChannelList(model.list.map { DiscoverChannel(it.channelId, it.name) }) }

    /** The page of the channel [channelId] in [section]: its recommendation blocks (v1/channel.index). */
    fun getChannelIndex(channelId: String, section: Int): Single<SubRecommend> =
        core.network.api.getChannelIndex(channelId, section)
            .transformSchedule()
            .map { model -> SubRecommend(model.title, model.recommends.map { it.toStoreRecommend() }) }
}
