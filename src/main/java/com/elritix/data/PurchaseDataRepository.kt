package com.elritix.data

import com.elritix.common.transform.SingleErrorTransform
import com.elritix.common.transform.transformSingle
import com.elritix.data.transform.SingleRefreshBalanceTransformer

import app.model2.PaymentOrder
import entity.PaymentOrderEntity
import repository.PurchaseRepository

import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

class PurchaseDataRepository(val store: CoreStore) : PurchaseRepository {
    private val purchaseCheckInterval = TimeUnit.MINUTES.toMillis(30)

    private val bindRequestTtl = TimeUnit.SECONDS.toMillis(10)

    /**
     * Completes a Google Play purchase, then removes the local purchase row for this sku so it is
     * not retried; the balance is refreshed before mapping and the work runs on the io scheduler.
     */
    override fun completeGooglePlay(
        packageName: String,
        sku: String,
        purchaseToken: String,
        signature: String?,
        userData: String?
    ) = Single.defer(PurchaseVerifyCallable(this, packageName, sku, purchaseToken, signature, userData))
        .doOnSuccess { store.database.holder.database.getPaymentOrderDao().removeValue(sku, "googleplay") }
        .compose(SingleErrorTransform())
        .compose(SingleRefreshBalanceTransformer(store))
        .map { ModelToDataMapper.mapPurchaseData(it) }
        .subscribeOn(Schedulers.io())

    /**
     * Same flow for HuaWei, except the local row is matched by sku and notifyId, no balance
     * refresh is composed, and no scheduler is set here.
     */
    override fun completeHuaWei(
        packageName: String,
        sku: String,
        purchaseToken: String,
        signature: String?,
        userData: String?,
        notifyId: String?
    ) = Single.defer(PurchaseSubmitCallable(this, packageName, sku, purchaseToken, signature, userData, notifyId))
        .doOnSuccess { store.database.holder.database.getPaymentOrderDao().removeValue(sku, notifyId ?: "huawei") }
        .compose(SingleErrorTransform())
        .map { ModelToDataMapper.mapPurchaseData(it) }

    /**
     * The id of the order for this sku and channel created within the last day (order times are
     * in seconds); an empty string when there is none.
     */
    override fun getAccountToken(skuId: String, channel: String): String {
        return store.database.holder.database.getPaymentOrderDao()
            .getValueAt(System.currentTimeMillis() / 1000 - 86400, skuId, channel) ?: ""
    }

    /**
     * Creates an order for the current user (in the reader's section) and keeps it in payment_order
     * by sku, with the channel type as its order type, only after the server succeeds.
     */
    fun createOrder(
        skuId: String,
        channelCode: String,
        channelType: Int,
        bookId: String,
        paymentType: String,
        countryCode: String,
        expectPrice: Int?,
        expectGiveawayBeli: Int?
    ) = store.network.api.createOrder(
        skuId, channelCode,
        channelType, bookId, store.cacheStore.defaultPage(), paymentType, countryCode, expectPrice, expectGiveawayBeli
    )
        .doOnSuccess {
            store.database.holder.database.getPaymentOrderDao().saveValue(
                PaymentOrderEntity(
                    skuId, it.id, it.coin, it.premium, it.price, it.createTime, it.status, it.statusDesc,
                    it.expiryTime, it.channel, channelType, ""
                )
            )
        }
        .compose(SingleErrorTransform())
        .map {
            ModelToDataMapper.mapPurchaseCreationData(it)
        }

    /** Drops the order kept for [skuId] through [channel]. */
    fun removeOrder(skuId: String, channel: String) {
        store.database.holder.database.getPaymentOrderDao().removeValue(skuId, channel)
    }

    /** Remembers [channel] as the one the last order for [skuId] went through. */
    fun saveSkuChannel(skuId: String, channel: String) {
        store.cacheStore.putString("sku_channel_$skuId", channel)
    }

    fun getPaymentChannelsPayList(notInChannel: Int, source: String) =
        store.network.api.getChannelPayList(
            mapOf("not_in_channel" to notInChannel.toString(), "source" to source)
        ).transformSingle().map {
            ModelToDataMapper.mapPaymentList(it)
        }

    fun getProductInfo(skuId: String, channel: String) =
        store.network.api.getProductInfo(mapOf("product_id" to skuId, "channel_code" to channel)).transformSingle().map {
            ModelToDataMapper.mapPurchaseProduct(it)
        }

    fun getProductList(channel: String, source: String) =
        store.network.api.getPurchaseList(mapOf("channel_code" to channel, "source" to source)).transformSingle().map {
            ModelToDataMapper.mapPurchaseProductList(it)
        }

    /**
     * Rebuilds orders from stored rows that hold a purchase token; the constructor gets an empty
     * payment url, and the stored token is set afterwards as the order's extra.
     */
    fun listAllPurchases(): List<PaymentOrder> {
        return store.database.holder.database.getPaymentOrderDao().getAll().map {
            it as PaymentOrderEntity
            PaymentOrder(
                it.id, it.skuId, it.coin, it.premium, it.price, it.createTime,
                it.status, it.statusDesc, it.expiryTime, it.channel, ""
            ).also { record -> record.extra = it.purchaseToken }
        }
    }

    /**
     * Stores a purchase so it can be completed later: the order that createOrder kept for the sku
     * and channel stays whole and gets the purchase token. Only where no order exists is a row
     * written; the payment_order table has no signature column, so the signature is kept as that
     * row's id, a missing one as an empty string.
     */
    fun savePurchaseRecord(
        skuId: String, purchaseToken: String, channel: String, signature: String?
    ) {
        val purchaseDao = store.database.holder.database.getPaymentOrderDao()
        // An existing record (the order that createOrder kept) only gets its token refreshed
        if (purchaseDao.findValue(skuId, channel) != null) {
            // Keeps the existing row's signature and other fields, changing only its token.
            purchaseDao.putValue(skuId, purchaseToken, channel)
        } else {
            purchaseDao.saveValue(
                PaymentOrderEntity(
                    skuId = skuId,
                    id = signature ?: "",
                    coin = 0, premium = 0, price = 0.0, createTime = System.currentTimeMillis() / 1000, status = 0,
                    statusDesc = "", expiryTime = 0, orderType = 0,
                    channel = channel,
                    purchaseToken = purchaseToken
                )
            )
        }
    }
}
