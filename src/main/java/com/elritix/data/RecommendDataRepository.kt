/*
 * Serves book recommendations. Store, shelf and end-of-book lists come from plain Single requests.
 * Cache-first Flowables are built on NewGenreEmitter and RecommendCacheEmitter, which read this
 * class's store and cacheDuration. Null gender or page arguments fall back to the cache store's
 * default page. initBookLibrary seeds the database with the init_bookshelf books, and the methods
 * at the end map network models to the app's display types.
 */
package com.elritix.data

import app.model2.EndPageBook
import app.model2.EndPageChapterContent
import app.model2.Image
import app.model2.Recommend2
import app.model2.RecommendBook
import com.elritix.common.transform.transformSchedule
import com.elritix.common.transform.transformSingle
import com.elritix.data.network.model.EndPageBookModel
import com.elritix.data.network.model.NewGenreListModel
import com.elritix.data.network.model.RecommendModel
import com.elritix.data.network.model.StoreRecommendModel
import io.reactivex.BackpressureStrategy
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import repository.RecommendRepository
import java.util.concurrent.TimeUnit

class RecommendDataRepository(val repositories: CoreStore) : RecommendRepository {

    override fun getNewGenre(gender: Int?): Flowable<NewGenreListModel> {
       val g =  gender ?: repositories.cacheStore.defaultPage()
        // BUFFER keeps both the cached and the fetched list when the subscriber is slower, since
        // the emitter may emit twice before completing.
        return Flowable.create(
            NewGenreEmitter(this,g),
            BackpressureStrategy.BUFFER
        )
            .map { it }
    }


    override fun getBookStoreMore(tagId: String, pageId: Int?): Single<StoreRecommendModel> {
        return repositories.network.api.getMoreRecommend(tagId, pageId?:repositories.cacheStore.defaultPage())
            .transformSchedule()
            .map { it }
    }

    override fun getRecommend(gender: Int?, limit: Int?): Single<RecommendModel> {
        return repositories.network.api.getRecommend("init_bookshelf", gender ?: repositories.cacheStore.defaultPage(), limit)
            .transformSchedule()
            .map { it }
    }


    override fun getRecommendWithCache(
        key: String,
        gender: Int?,
        limit: Int?
    ): Flowable<RecommendModel> {
        // The key serves as the app page in both the cache keys and the request; the emitter's
        // cache reads run on the IO scheduler.
        return Flowable.create(
            RecommendCacheEmitter(gender, this, key, limit),
            BackpressureStrategy.BUFFER
        )
            .subscribeOn(Schedulers.io())
            .map { it }
    }
     override fun getEndPageBooks(
        key: Int,
        index: Int,
        position: Int?,
        show: Int?
    ): Single<EndPageBookModel> {
        // The arguments are sent in order after "book_end": book id, index, position, show.
        return repositories.network.api.getRecommendWithContent("book_end", key, index, position, show)
            .map { it }
            .transformSingle()
            .map { it }
    }

    /**
     * 30 minutes, or 1,800,000 ms; RecommendCacheEmitter refetches a cached module once it is
     * older than this.
     */
    val cacheDuration: Long = TimeUnit.MINUTES.toMillis(30)

    fun initBookLibrary(): Completable {
        // An empty or missing book list completes without saving anything.
        return repositories.cacheStore.defaultPage().let {
            repositories.network.api.getRecommend("init_bookshelf", it, null)
        }
            .filter { !it.books.isNullOrEmpty() }
            .map { model -> model.books.orEmpty().map { it.toBook() } }
            .flatMapSingle { repositories.database.saveBooks(it) }
            .doOnSuccess {
                // Runs only after the books are saved; an empty reply filtered out above skips it.
                repositories.cacheStore.clearUser()
            }
            .ignoreElement()
    }


    /** The recommendation module [name] (cached as [getRecommendWithCache] keeps it) as the screens show it. */
    fun fetchCategory(name: String, gender: Int?): Flowable<Recommend2> =
        getRecommendWithCache(name, gender, null).map { module ->
            Recommend2(module.name, module.books.map {
                // A missing cover gives a null image, only the vertical cover is kept, and the
                // read count becomes a string.
                RecommendBook(it.id, it.name, it.intro, it.readNumber.toString(), it.cover?.let { cover -> Image(cover.vert) }, it.totalPv)
            }, module.type, module.limitTime, module.id)
        }

    /** The [offset]-th book recommended at the end of [bookId], with its first [chapterLimit] chapters ([getEndPageBooks]). */
    fun getEndPageBook(bookId: Int, offset: Int, limit: Int, chapterLimit: Int): Single<EndPageBook> =
        getEndPageBooks(bookId, offset, limit, chapterLimit).subscribeOn(Schedulers.io()).map {
            // offset goes in as the index, limit as the position and chapterLimit as show; the
            // fields are positional, so their order must match EndPageBook's constructor.
            EndPageBook(
                it.bookId, it.wordCount, it.label, it.status, it.subclassId, it.authorName, it.shortIntro, it.sectionId,
                it.lastChapterId, it.lastChapterTitle, it.name, it.bookAddonIcon, it.intro, it.subclassName, it.readNumber,
                it.cover?.let { cover -> Image(cover.vert) }, it.totalRows, it.posId, it.continueChapterId, it.badgeText,
                it.recommendText, it.chapters.map { c -> EndPageChapterContent(c.id, c.title, c.content) }, it.score, it.totalPv
            )
        }
}
