/*
 * Turns the network models of the account, payment and ranking pages into the app's models. Each
 * item becomes one constructor call, with fields passed by position in the order each app model
 * declares them. The object keeps no state of its own. Lists keep the server's order, and an empty
 * input gives an empty output. Functions that take their input as Any cast it first, so a wrong
 * type surfaces as a ClassCastException inside the stream that calls them.
 */
package com.elritix.data

import app.mapper.toDialogRecommend
import app.model2.BatchSubscribeDetail
import app.model2.BookCover
import app.model2.Bookmark
import app.model2.CostBook
import app.model2.CostDetail
import app.model2.PaymentChannel
import app.model2.PaymentChannelsPayList
import app.model2.PaymentOrder
import app.model2.PaymentResult
import app.model2.PremiumDetail
import app.model2.PurchaseDetail
import com.elritix.data.network.model.BatchSubscribeDetailModel
import com.elritix.data.network.model.CostBookModel
import com.elritix.data.network.model.CostDetailModel
import com.elritix.data.network.model.PaymentChannelModel
import com.elritix.data.network.model.PaymentChannelsPayListModel
import com.elritix.data.network.model.PaymentOrderModel
import com.elritix.data.network.model.PaymentResultModel
import com.elritix.data.network.model.PremiumModel
import com.elritix.data.network.model.PurchaseDetailModel
import com.elritix.data.network.model.PurchaseProductModel
import com.elritix.data.network.model.PurchaseWithBannerModel
import com.elritix.domain.model.PurchaseProduct
import entity.BookmarkEntity
import app.model2.Image
import app.model2.RankBook
import app.model2.RankingBookList
import app.model2.RankingTabList
import com.elritix.data.network.model.RankingBookListModel
import com.elritix.data.network.model.RankingTabListModel
import com.elritix.domain.model.RankingSelect
import com.elritix.domain.model.RankingTab

/**
 * Maps the account pages of the network models to the app's models, field for field.
 */
object ModelToDataMapper {

    /** Takes the page untyped, as the balance refresh that runs before it hands it on. */
    fun mapPremiums(page: Any): List<PremiumDetail> = (page as List<*>).map {
        // The cast throws ClassCastException for any element that is not a PremiumModel. A null
        // element fails here too, since the cast is to a non-null type.
        it as PremiumModel
        PremiumDetail(
            it.id, it.coin, it.remain, it.createTime, it.endTime, it.type, it.status, it.desc,
            it.buttonText, it.action, it.bookName
        )
    }

    fun mapCostBooks(list: List<CostBookModel>): List<CostBook> = list.map {
        // Only the vertical cover is carried over. A missing cover stays null rather than becoming
        // an empty BookCover.
        CostBook(
            it.coin, it.premium, it.costNum, it.bookId, it.bookName, it.authorName, it.isDiscount,
            it.bookCover?.let { cover -> BookCover(cover.vert) }, it.entireSubscription, it.costTime, it.section
        )
    }

    fun mapCostDetails(list: List<CostDetailModel>): List<CostDetail> = list.map {
        // batch is an integer flag on the wire and only the value 1 becomes true. 0, 2 or any
        // other code counts as not batched.
        CostDetail(
            it.id, it.bookId, it.chapterId, it.coin, it.premium, it.costTime, it.discountCoin,
            it.chapterTitle, it.batch == 1
        )
    }

    /**
     * A straight copy of the four fields the app model takes, in the same order.
     */
    fun mapBatchSubscribeDetails(list: List<BatchSubscribeDetailModel>): List<BatchSubscribeDetail> =
        list.map { BatchSubscribeDetail(it.bookId, it.chapterId, it.time, it.chapterTitle) }

    fun mapPurchaseDetails(list: List<PurchaseDetailModel>): List<PurchaseDetail> = list.map {
        // Amounts pass through together with their currencyCode, unconverted.
        PurchaseDetail(
            it.orderFee, it.orderCoin, it.orderPremium, it.orderModify, it.productName, it.channelName,
            it.currencyCode
        )
    }

    /** A stored bookmark row (the DAO hands them out untyped) as the app's bookmark. */
    fun mapBookmark(row: Any?): Bookmark = (row as BookmarkEntity).let {
        // The cast throws if the row is null or not a BookmarkEntity, so callers must pass only a
        // row that was found.
        Bookmark(
            it.id, it.bookId, it.chapterId, it.chapterPosition, it.indexPosition, it.chapterTitle, it.markDesc,
            it.createTime, it.userId
        )
    }

    /** isRecommend "recommend" and "activity" (exactly) give their badge; anything else none. */
    fun mapPurchaseProduct(it: PurchaseProductModel): PurchaseProduct = PurchaseProduct(
        it.productId, it.purchase, it.productType, it.isSelected, it.productName, it.productDetails,
        when (it.isRecommend) {
            "recommend" -> PurchaseProduct.ProductType.RECOMMEND
            "activity" -> PurchaseProduct.ProductType.ACTIVITY
            else -> PurchaseProduct.ProductType.NONE
        },
        it.monthPrice, it.validStr, it.welfare, it.subLink, it.subText, it.discount, it.needValidate,
        it.productLabel, it.productBasePrice, it.country, it.registerTime, it.taskId, it.id, it.activityName,
        it.productCurrency, it.statusText, it.pointCash, it.pointPresent, it.price
    )

    /** The products of the top-up page, in the server's order. */
    fun mapPurchaseProductList(it: PurchaseWithBannerModel): List<PurchaseProduct> = it.products.map(::mapPurchaseProduct)

    /**
     * Copies the created order as it comes, including expiryTime and paypalUrl, with no check on
     * its status.
     */
    fun mapPurchaseCreationData(it: PaymentOrderModel): PaymentOrder = PaymentOrder(
        it.id, it.skuId, it.coin, it.premium, it.price, it.createTime, it.status, it.statusDesc, it.expiryTime,
        it.channel, it.paypalUrl
    )

    /**
     * Channels are copied field for field. Products reuse mapPurchaseProduct, so their badge
     * follows the same isRecommend rule as the top-up page: "activity" gives ACTIVITY, while
     * "Activity" gives NONE.
     */
    fun mapPaymentList(it: PaymentChannelsPayListModel): PaymentChannelsPayList = PaymentChannelsPayList(
        it.channels.map { channel: PaymentChannelModel ->
            PaymentChannel(
                channel.badgeColor, channel.badgeText, channel.channelCode, channel.channelId, channel.channelName,
                channel.channelScale, channel.currencyCode, channel.paymentType, channel.paymentLogo,
                channel.countryCode, channel.opcId
            )
        },
        it.products.map(::mapPurchaseProduct), it.isReview, it.userPrizeNumber
    )

    /** Takes the reply untyped, as the balance refresh that may run before it hands it on. */
    fun mapPurchaseData(reply: Any): PaymentResult = (reply as PaymentResultModel).let {
        // Only the data part is converted, through toDialogRecommend. code, message, purchaseToken
        // and skuId are copied unchanged.
        PaymentResult(
            it.code, it.message,
            it.data.toDialogRecommend(),
            it.purchaseToken, it.skuId
        )
    }

    /** The books of one ranking (v1/bookRank.book_list), each with its place. */
    fun mapRankingBooks(model: RankingBookListModel): RankingBookList = RankingBookList(
        model.list.map {
            // ranking and rankingValue come from the server and are not recomputed here. A book
            // without a cover gets a null Image.
            RankBook(
                it.ranking, it.rankingValue, it.authorName, it.className, it.bookId, it.name, it.shortIntro,
                it.cover?.let { c -> Image(c.vert) }, it.tags, it.subclassName, it.updateTime, it.giftSwitch,
                it.authorId, it.authorPortrait, it.bookTag, it.badgeText, it.hint, it.wordCount
            )
        },
        model.title
    )

    /** The ranking tabs (v1/bookRank.list) with the rankings that each offers. */
    fun mapRankingTabList(model: RankingTabListModel): RankingTabList = RankingTabList(
        model.tabs.map { tab ->
            RankingTab(
                tab.zone, tab.name,
                tab.filter.map { RankingSelect(it.id, it.name, it.titleTips, it.titleDefault, it.recommend, it.nameImg) },
                tab.tabId, tab.isSelected, tab.type, tab.icon
            )
        }
    )
}
