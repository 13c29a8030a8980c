package com.elritix.data

import com.elritix.data.database.DatabaseHolder
import com.elritix.data.network.model.UserVipOwnerModel
import entity.Book
import io.reactivex.Single

/**
 * The local side of the repositories: writes that span the DAOs of the main database in [holder].
 */
class BookShelfRepository(val holder: DatabaseHolder) {

    private val userDao get() = holder.database.getUserDao()

    /** Stores the signed-in user's coins, premium and vouchers (dedicated premium). */
    fun updateUserCounts(coins: Int, premium: Int, vouchers: Int) {
        val user = userDao.getProgress() ?: return
        userDao.updateProgress(user.copy(coin = coins, premium = premium, dedicatedPremium = vouchers))
    }

    /** Stores the signed-in user's membership state and its expiry. */
    fun updateVipInfo(model: UserVipOwnerModel) {
        val user = userDao.getProgress() ?: return
        userDao.updateProgress(user.copy(vipState = model.vipStatus == 1, vipExpiredTime = model.vipExpireTime))
    }

    /**
     * Merges fetched books into the book table (a stored book keeps its local chapter update time)
     * and gives back the books that were saved.
     */
    fun saveBooks(books: List<Book>): Single<List<Book>> = Single.fromCallable {
        holder.database.getBookDao().mergeBooks(ArrayList(books), false)
        books
    }
}
