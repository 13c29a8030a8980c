package com.elritix.data

import com.elritix.common.transform.SingleErrorTransform
import com.elritix.data.transform.SingleRefreshBalanceTransformer

import entity.PurchaseEntity
import model.PurchaseRecord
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
    ) = Single.create(GooglePlayPurchaseCompletion(this, packageName, sku, purchaseToken, signature, userData))
        .doOnSuccess { store.local.dataSource.db.purchaseDao().delete(sku) }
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
    ) = Single.create(HuaWeiPurchaseCompletion(this, packageName, sku, purchaseToken, signature, userData, notifyId))
        .doOnSuccess { store.local.dataSource.db.purchaseDao().delete(sku, notifyId) }
        .compose(SingleErrorTransform())
        .map { ModelToDataMapper.mapPurchaseData(it) }

    /**
     * Looks up a token using a cutoff of now minus 86400 in milliseconds, which is 86.4 seconds
     * back, not one day; returns an empty string when none is found.
     */
    override fun getAccountToken(skuId: String, channel: String): String {
        return store.local.dataSource.db.purchaseDao()
            .accountToken(System.currentTimeMillis() - 86400, skuId, channel) ?: ""
    }

    /**
     * Creates an order for the current user and caches it by sku and channel type only after the
     * server succeeds.
     */
    fun createOrder(
        skuId: String,
        channelCode: String?,
        channelType: Int,
        exPayMethod: String?,
        paymentType: String,
        countryCode: String,
        expectPrice: Int?,
        expectGiveawayBeli: Int?
    ) = store.network.api.createOrder(
        skuId, channelCode,
        channelType, exPayMethod, store.cache.userId(), paymentType, countryCode, expectPrice, expectGiveawayBeli
    )
        .doOnSuccess { store.cache.saveOrder(skuId, channelType, it) }
        .compose(SingleErrorTransform())
        .map {
            ModelToDataMapper.mapPurchaseCreationData(it)
        }

    fun getPaymentChannelsPayList(notInChannel: Int, source: String) =
        androidx.activity.t_2.c(
            store.network.api.getPaymentChannelsPayList(
                mapOf("not_in_channel" to notInChannel.toString(), "source" to source)
            )
        ).map {
            ModelToDataMapper.mapPaymentList(it)
        }

    fun getProductInfo(skuId: String, channel: String) =
        androidx.activity.t_2.c(
            store.network.api.getProductInfo(mapOf("product_id" to skuId, "channel_code" to channel))
        ).map {
            ModelToDataMapper.mapPurchaseProduct(it)
        }

    fun getProductList(channel: String, source: String) =
        androidx.appcompat.widget.b_2.b(store.network.getProductList(channel, source)).map {
            ModelToDataMapper.mapPurchaseProductList(it)
        }

    /**
     * Rebuilds records from stored rows; the constructor gets an empty token, and the stored token
     * is set afterwards.
     */
    fun listAllPurchases(): List<PurchaseRecord> {
        return store.local.dataSource.db.purchaseDao().getAll().map {
            PurchaseRecord(
                it.state, it.count, it.price, it.time, it.signature, it.type,
                it.skuId, it.checkTime, it.extra, it.channel, ""
            ).also { record -> record.purchaseToken = it.purchaseToken }
        }
    }

    /**
     * Stores a purchase so it can be completed later; a missing signature is saved as an empty
     * string.
     */
    fun savePurchaseRecord(
        skuId: String, purchaseToken: String, channel: String, signature: String?
    ) {
        val purchaseDao = store.local.dataSource.db.purchaseDao()
        // An existing record only gets its token refreshed unless a signature came with it
        if (purchaseDao.purchase(skuId, channel) != null && signature.isNullOrBlank()) {
            // Keeps the existing row's signature and other fields, changing only its token.
            purchaseDao.updatePurchase(skuId, purchaseToken, channel)
        } else {
            purchaseDao.save(
                PurchaseEntity(
                    skuId = skuId,
                    signature = signature ?: "",
                    channel = channel,
                    purchaseToken = purchaseToken
                )
            )
        }
    }
}
