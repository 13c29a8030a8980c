/*
 * Serves the account screens. Paged premium, cost, batch-subscribe and purchase logs come from the
 * network API, are composed with transformSchedule, and are turned into domain lists by
 * ModelToDataMapper. Bookmarks are read and written in the local bookmark table, scoped to the
 * current user. Messages are listed and batch-deleted through the message-center API. The bookmark
 * writes run directly on the calling thread.
 */
package com.elritix.data

import app.model2.NewMessage
import com.elritix.data.network.request.BatchMessageModel
import io.reactivex.Completable
import io.reactivex.Single
import com.elritix.common.transform.transformSchedule
import com.elritix.data.transform.SingleRefreshBalanceTransformer

import repository.AccountRepository

/**
 * The account log pages; each request runs on the io scheduler, so the screens that ask for a page
 * on the main thread get its result after they observe it.
 */
class AccountDataRepository(val store: CoreStore) : AccountRepository {

    /**
     * Pages hold 15 entries here, and only this log passes through SingleRefreshBalanceTransformer
     * before mapping.
     */
    override fun listPremiumLog(page: Int) =
        store.network.api.getPremiumList(page, 15).transformSchedule()
            .compose(SingleRefreshBalanceTransformer(store))
            .map { ModelToDataMapper.mapPremiums(it) }

    /**
     * Cost pages hold 16 entries, as do the cost-detail pages below.
     */
    override fun listCostBooks(page: Int) =
        store.network.api.getCostList(page, 16).transformSchedule()
            .map { ModelToDataMapper.mapCostBooks(it) }

    override fun listCostBookDetail(page: Int, bookId: Int) =
        store.network.api.getCostDetailList(bookId, page, 16).transformSchedule()
            .map { ModelToDataMapper.mapCostDetails(it) }

    /**
     * The api takes bookId, then page2, then page, in that order.
     */
    override fun listBatchSubscribeDetail(page: Int, page2: Int, bookId: Int) =
        store.network.api.getBatchDetails(bookId, page2, page).transformSchedule()
            .map { ModelToDataMapper.mapBatchSubscribeDetails(it) }

    override fun listPurchaseDetail(page: Int) =
        store.network.api.getPurchaseDetails(page, 15).transformSchedule()
            .map { ModelToDataMapper.mapPurchaseDetails(it) }

    fun deleteBookmark(bookmarkId: Int) {
        store.database.holder.database.getBookmarkDao().clearChapters(bookmarkId)
    }

    fun addBookmark(bookId: Int, chapterId: Int, position: Int) {
        val local = store.database.holder.database
        val userId = store.currentUserId()
        // The timestamp is in milliseconds, unlike the second-based order times in payment_order.
        // The 0 and the two empty strings are the same for every new bookmark.
        local.getBookmarkDao().saveChapter(
            entity.BookmarkEntity(bookId, chapterId, position, 0, "", "", System.currentTimeMillis(), userId)
        )
    }

    /**
     * Position is matched in memory after the query. With position 120, only bookmarks whose
     * chapterPosition is 120 remain, so an empty list means there is none at that exact spot.
     */
    fun listBookmarks(bookId: Int, chapterId: Int, position: Int) =
        store.database.holder.database.getBookmarkDao().getChapters(chapterId, bookId, store.currentUserId())
            .map { ModelToDataMapper.mapBookmark(it) }.filter { it.chapterPosition == position }

    /**
     * The flow is queried by book and user only, so each emission is cast to List<*> and narrowed
     * to chapterId here.
     */
    fun rxBookmarks(bookId: Int, chapterId: Int) =
        store.database.holder.database.getBookmarkDao().getChapterFlow(bookId, store.currentUserId())
            .map { bookmarks -> (bookmarks as List<*>).map { ModelToDataMapper.mapBookmark(it) }.filter { it.chapterId == chapterId } }

    /** The user's messages of [type] (0 for every type) from [offset], at most [limit] (v1/messagecenter.listByType). */
    fun listMessages(type: Int, offset: Int, limit: Int): Single<List<NewMessage>> =
        store.network.api.getMessagesByType(type, offset, limit, 0).transformSchedule()
            .map { data ->
                data.list.map {
                    NewMessage(it.id, it.title, it.content, it.statusCode, it.platform, it.addTime, it.type, it.status, it.eventId, it.groupId)
                }
            }

    /** Deletes the user's messages [ids] (v1/messagecenter.batchDelete). */
    fun deleteMessages(ids: List<Int>): Completable =
        store.network.api.deleteMessagesBatch(BatchMessageModel(ids)).transformSchedule().ignoreElement()
}
