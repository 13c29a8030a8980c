package com.elritix.data

import com.elritix.data.transform.SingleRefreshBalanceTransformer

import repository.AccountRepository

class AccountDataRepository(val store: CoreStore) : AccountRepository {

    /**
     * Premium log pages hold 15 entries, and the balance is refreshed along with them.
     */
    override fun listPremiumLog(page: Int) =
        androidx.activity.t_2.c(store.network.api.listPremiumLog(page, 15))
            .compose(SingleRefreshBalanceTransformer(store))
            .map { ModelToDataMapper.mapPremiums(it) }

    /**
     * Cost book pages hold 16 entries.
     */
    override fun listCostBooks(page: Int) =
        androidx.activity.t_2.c(store.network.api.listCostBooks(page, 16))
            .map { ModelToDataMapper.mapCostBooks(it) }

    override fun listCostBookDetail(page: Int, bookId: Int) =
        androidx.activity.t_2.c(store.network.api.listCostBookDetail(page, bookId, 16))
            .map { ModelToDataMapper.mapCostDetails(it) }

    override fun listBatchSubscribeDetail(page: Int, page2: Int, bookId: Int) =
        androidx.activity.t_2.c(store.network.api.listBatchSubscribeDetail(page, page2, bookId))
            .map { ModelToDataMapper.mapBatchSubscribeDetails(it) }

    override fun listPurchaseDetail(page: Int) =
        androidx.activity.t_2.c(store.network.api.listPurchaseDetail(page, 15))
            .map { ModelToDataMapper.mapPurchaseDetails(it) }

    fun deleteBookmark(bookmarkId: Int) {
        store.local.dataSource.db.bookmarkDao().deleteById(bookmarkId)
    }

    fun addBookmark(bookId: Int, chapterId: Int, position: Int) {
        val local = store.local
        // Bookmarks are tied to the user who is signed in when they are added.
        val userId = store.currentUserId()
        local.dataSource.db.bookmarkDao().insert(bookId, chapterId, position, userId)
    }

    fun listBookmarks(bookId: Int, chapterId: Int, position: Int) =
        store.local.dataSource.db.bookmarkDao().find(bookId, chapterId, position)
            .map { androidx.activity.v_2.g0(it) }

    /**
     * Emits again whenever the stored bookmarks for this chapter change.
     */
    fun rxBookmarks(bookId: Int, chapterId: Int) =
        store.local.dataSource.db.bookmarkDao().observe(bookId, chapterId)
            .map { bookmarks -> bookmarks.map { androidx.activity.v_2.g0(it) } }
}
