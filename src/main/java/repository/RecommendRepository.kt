/*
 * Calls that go through the cache return a Flowable, which may emit more than once, while the
 * direct calls return a Single with one result. getRecommendWithCache takes the same gender and
 * limit as getRecommend, plus a key. End-page books need a key and an index, with position and
 * show optional.
 */
package repository

import com.elritix.data.network.model.EndPageBookModel
import com.elritix.data.network.model.NewGenreListModel
import com.elritix.data.network.model.RecommendModel
import com.elritix.data.network.model.StoreRecommendModel
import io.reactivex.Flowable
import io.reactivex.Single

/**
 * Recommended books: the tag groups and "more" lists of the store, the recommendation of an app
 * page (also served from the cache) and the books shown on a book's end page. A null gender is the
 * reader's chosen section.
 */
interface RecommendRepository {
    fun getNewGenre(gender: Int?): Flowable<NewGenreListModel>

    fun getBookStoreMore(tagId: String, pageId: Int?): Single<StoreRecommendModel>

    fun getRecommend(gender: Int?, limit: Int?): Single<RecommendModel>

    fun getRecommendWithCache(key: String, gender: Int?, limit: Int?): Flowable<RecommendModel>

    fun getEndPageBooks(key: Int, index: Int, position: Int?, show: Int?): Single<EndPageBookModel>
}
