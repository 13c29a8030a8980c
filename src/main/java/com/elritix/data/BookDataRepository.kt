/*
 * Fetches book data through store.network.api and maps the network models into app models. For
 * book.show it also writes the book into the database and into the cache map. getBookCover reads
 * that cached Book back unless asked to refresh, so the end page can reuse what the detail page
 * loaded. Errors are mapped with transformSingle, and some methods also subscribe on io through
 * transformSchedule; steps placed after that mapping throw unmapped errors.
 */
package com.elritix.data

import app.model2.TaskFinish
import bookset.BookSetEndRecommendList
import bookset.BookSetOtherBook
import io.reactivex.Maybe
import com.elritix.common.transform.transformSchedule

import app.model2.Book
import app.model2.BookReward
import app.model2.FanRanksList
import app.model2.RewardTopThree
import app.model2.RewardTopThreeItem
import app.model2.Image
import app.model2.Score
import app.model2.ScoreInfo
import com.elritix.common.transform.transformSingle
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import app.model2.DedicatedBook
import app.model2.DedicatedData
import app.model2.DedicatedEvent
import app.model2.LastPageBookInfo
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit

/**
 * Books and chapters over the shared [store], with an in-memory [cache] of fetched items that is
 * cleared when the reading session ends.
 */
class BookDataRepository(val store: CoreStore) {

    /**
     * A ConcurrentHashMap because io threads write it while other threads read it; it holds no
     * nulls, and here its keys take the form book_<id>.
     */
    val cache: MutableMap<String, Any> = ConcurrentHashMap()

    /** How long the paragraph comment counts kept in the cache stay fresh, in milliseconds. */
    val cacheTtl: Long = TimeUnit.MINUTES.toMillis(10)

    /**
     * The comment counts of [chapterId]'s paragraphs, keyed by paragraph number from 1, from the
     * cache while fresh, else from comment.whatParagraph.
     */
    @Suppress("UNCHECKED_CAST")
    fun getParagraphComments(bookId: Int, chapterId: Int): Single<Map<String, Int>> =
        Single.defer { ParagraphCommentsCallable(this, bookId, chapterId).call() as Single<Map<String, Int>> }
            .subscribeOn(Schedulers.io())

    /**
     * The book of [bookId] as book.show answers it now, for the detail page, stored in the book
     * table for the reader; an unknown book ends in the server's error.
     */
    fun getBookDetail(bookId: Int): Single<Book> =
        store.network.api.getBook(bookId).transformSingle().map { book ->
            store.database.saveBook(book)
            // Built after saveBook, so a failed write fails the Single and leaves the cache
            // untouched; the fetch time is stored in seconds, and each call replaces the cached
            // entry.
            Book(
                book.id, book.sectionId, book.userId, book.name, book.authorName, book.label,
                book.intro, book.shortIntro, book.tags, book.updateTime, book.chapterCount,
                book.lastChapterId, book.lastChapterTitle, book.wordCount, book.status,
                book.className, book.subclassName, book.wholeSubscribe, book.voteNumber,
                book.readNumber, book.badgeText, book.evaluation, book.cover?.let { Image(it.vert) },
                System.currentTimeMillis() / 1000L, false, book.score, book.bookTag,
                book.createTime, book.copyright, book.isOriginal, book.ageClass,
                book.author?.authorHomeLink ?: "", book.totalPv, book.vipBookLabel, book.bookVip,
                book.isVipPreempt, book.rankGroupId, book.rankType, book.dataId
            ).also { cache["book_$bookId"] = it }
        }

    /** The signed-in user's score of [bookId] (book.user_score). */
    fun getUserScore(bookId: Int): Single<Score> =
        store.network.api.getUserScore(bookId).transformSingle().map {
            // Copies the score fields and the three sub-scores into app models; nothing is cached.
            Score(
                it.isScore, it.target, it.time,
                ScoreInfo(it.scoreInfo.translationQuality, it.scoreInfo.storyDevelopment, it.scoreInfo.storyTheme)
            )
        }

    /** The first three fans of [bookId] and what the book was given in all (reward.reward_rank). */
    fun getRewardTopThree(bookId: Int): Single<RewardTopThree> =
        store.network.api.getRewardTopThree(bookId).transformSingle().map { top ->
            RewardTopThree(top.list.map { RewardTopThreeItem(it.num, it.userId, it.avatarUrl, it.name) }, top.rewardNum, top.fuzzyRewardNum)
        }

    /** The fans of [bookId] who gave the most, at most [limit] of them (reward.ranking). */
    fun getFanRanks(bookId: Int, limit: Int): Single<FanRanksList> =
        store.network.api.getFanRanks(bookId, limit).transformSingle().map { ranks ->
            FanRanksList(ranks.list.map {
                // Entries keep the server's order and are handed over as a MutableList.
                BookReward(it.userId, it.num, it.costTime, it.avatarUrl, it.prizeDesc, it.name, it.ranking, it.userVipLevel, it.userVipType)
            }.toMutableList(), ranks.rewardNum, ranks.fuzzyRewardNum)
        }

    /** Reports [during] seconds of reading (`v1/report.reading`); the reply tells of reading tasks it completed. */
    fun reportReading(during: Int): Single<TaskFinish> =
        store.network.api.reportReading(during)
            .transformSchedule()
            .map { TaskFinish(it.timestamp, it.message, it.completed, it.finishIds) }

    /** The books recommended with [bookId] on its detail page (book.extention). */
    fun getBookRecommend(bookId: Int): Single<BookSetEndRecommendList> =
        store.network.api.getBookExtension(bookId).transformSingle().map { extension ->
            val recommend = extension.recommend
            // Keeps the server's order and passes recommend.posId along.
            BookSetEndRecommendList(recommend.list.map {
                // A book without a cover gets a null Image rather than an empty one.
                BookSetOtherBook(it.id, it.sectionId, it.userId, it.name, it.tags, it.status, it.className,
                    it.subclassName, it.cover?.let { cover -> Image(cover.vert) }, it.score, it.bookTag,
                    it.vipBookLabel, it.totalPv, it.bookWords, it.volumeNumber, it.bookInnerLevel)
            }, recommend.posId)
        }

    /**
     * Whether the whole of [bookId] is free to read or only its first chapters (book.free_info);
     * empty when none of it is.
     */
    fun getBookFreeInfo(bookId: Int): Maybe<Boolean> =
        store.network.api.getBookFreeInfo(bookId).transformSingle()
            .filter { it.isFree || it.freeChapters > 0 }
            .map { it.isFree }

    /** The book of [bookId] for its end page: the one the detail page keeps unless [refresh], else book.show. */
    fun getBookCover(bookId: Int, refresh: Boolean): Single<Book> =
        ((cache["book_$bookId"] as? Book)?.takeIf { !refresh }?.let { Single.just(it) } ?: getBookDetail(bookId))
            .subscribeOn(Schedulers.io())

    /** The author of [bookId] as its end page shows them (book.getBookInfoByBookLastPage). */
    fun bookSingle(bookId: Int): Single<LastPageBookInfo> =
        store.network.api.getLastPageBookInfo(bookId).transformSchedule().map { reply ->
            val info = reply.data ?: throw IllegalStateException("No last page info of book $bookId")
            // Thrown inside map, after transformSchedule, so a reply without data reaches
            // subscribers as a plain IllegalStateException, which DataModel.failure turns into
            // ERROR_UNKNOWN.
            LastPageBookInfo(info.userId, info.followStatus, info.bookId, info.isOriginalBook)
        }

    /** The premium that the end of [bookId] offers for another book, if any (event.bookLastPageGetPremiumActivity). */
    fun bookRelatedSingle(bookId: Int): Maybe<DedicatedData> =
        store.network.api.getLastPagePremiumActivity(bookId).transformSchedule()
            .filter { it.book != null && it.event != null }
            .map { reply ->
                val book = reply.book!!
                // The filter above lets through only replies with both book and event set, so
                // these assertions see non-null values.
                val event = reply.event!!
                // A reply that lacks either part ends the Maybe empty instead of with an error.
                DedicatedData(
                    DedicatedBook(book.bookCover, book.bookId, book.bookName, book.subclassName, book.bookScore),
                    DedicatedEvent(event.eventId, event.prizeId, event.prizeValue)
                )
            }
}
