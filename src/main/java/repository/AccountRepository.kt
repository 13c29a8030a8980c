/*
 * Every list comes as a Single that emits one page once or fails. The page index is always the
 * first argument, and the cost detail and batch-subscribe lists are also narrowed to one bookId.
 */
package repository

import app.model2.BatchSubscribeDetail
import app.model2.CostBook
import app.model2.CostDetail
import app.model2.PremiumDetail
import app.model2.PurchaseDetail
import io.reactivex.Single

/**
 * The signed-in user's account history: premium log, spending and purchases, by page.
 */
interface AccountRepository {
    fun listPremiumLog(page: Int): Single<List<PremiumDetail>>
    fun listCostBooks(page: Int): Single<List<CostBook>>
    fun listCostBookDetail(page: Int, bookId: Int): Single<List<CostDetail>>
    fun listBatchSubscribeDetail(page: Int, page2: Int, bookId: Int): Single<List<BatchSubscribeDetail>>
    fun listPurchaseDetail(page: Int): Single<List<PurchaseDetail>>
}
