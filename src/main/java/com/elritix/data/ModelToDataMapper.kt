package com.elritix.data

import app.model2.BatchSubscribeDetail
import app.model2.BookCover
import app.model2.Bookmark
import app.model2.CostBook
import app.model2.CostDetail
import app.model2.PremiumDetail
import app.model2.PurchaseDetail
import com.elritix.data.network.model.BatchSubscribeDetailModel
import com.elritix.data.network.model.CostBookModel
import com.elritix.data.network.model.CostDetailModel
import com.elritix.data.network.model.PremiumModel
import com.elritix.data.network.model.PurchaseDetailModel
import entity.BookmarkEntity

/**
 * Maps the account pages of the network models to the app's models, field for field.
 */
object ModelToDataMapper {

    /** Takes the page untyped, as the balance refresh that runs before it hands it on. */
    fun mapPremiums(page: Any): List<PremiumDetail> = (page as List<*>).map {
        it as PremiumModel
        PremiumDetail(
            it.id, it.coin, it.remain, it.createTime, it.endTime, it.type, it.status, it.desc,
            it.buttonText, it.action, it.bookName
        )
    }

    /** The model carries no premium amount, so it maps to 0. */
    fun mapCostBooks(list: List<CostBookModel>): List<CostBook> = list.map {
        CostBook(
            it.coin, 0, it.costNum, it.bookId, it.bookName, it.authorName, it.isDiscount,
            it.bookCover?.let { cover -> BookCover(cover.vert) }, it.entireSubscription, it.costTime, it.section
        )
    }

    fun mapCostDetails(list: List<CostDetailModel>): List<CostDetail> = list.map {
        CostDetail(
            it.id, it.bookId, it.chapterId, it.coin, it.premium, it.costTime, it.discountCoin,
            it.chapterTitle, it.batch == 1
        )
    }

    fun mapBatchSubscribeDetails(list: List<BatchSubscribeDetailModel>): List<BatchSubscribeDetail> =
        list.map { BatchSubscribeDetail(it.bookId, it.chapterId, it.time, it.chapterTitle) }

    fun mapPurchaseDetails(list: List<PurchaseDetailModel>): List<PurchaseDetail> = list.map {
        PurchaseDetail(
            it.orderFee, it.orderCoin, it.orderPremium, it.orderModify, it.productName, it.channelName,
            it.currencyCode
        )
    }

    /** A stored bookmark row (the DAO hands them out untyped) as the app's bookmark. */
    fun mapBookmark(row: Any?): Bookmark = (row as BookmarkEntity).let {
        Bookmark(
            it.id, it.bookId, it.chapterId, it.chapterPosition, it.indexPosition, it.chapterTitle, it.markDesc,
            it.createTime, it.userId
        )
    }
}
