/*
 * Loads the top-up data on the io scheduler and publishes it as DataModel values: BehaviorSubjects
 * hold the channels, the selection and the packs, so late subscribers get the latest, and
 * PublishSubjects carry orders and purchase results. refresh fetches the channels with the default
 * channel's packs, selectChannel fetches another channel's packs, createOrder orders a listed
 * pack, and the two purchase methods have the server verify store purchases. All work is held in
 * one CompositeDisposable that onCleared disposes.
 */
package com.fentalix.app.ui.payment

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.model2.PaymentChannel
import app.model2.PaymentOrder
import app.model2.PaymentResult
import app.state.DataModel
import app.state.LoadState
import com.elritix.common.exception.ResolvedErrorException
import com.elritix.data.PurchaseDataRepository
import com.elritix.domain.model.PurchaseProduct
import com.norvivan.nsreader.injection.RepositoryInjector
import group.deny.platform_api.PurchaseRecord
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

/**
 * The top-up page's state: the payment channels and the coin packs that the selected channel sells
 * (charge.channel_pay_list, then charge.list for a channel the user picks), and the orders that a
 * choice of pack creates (order.create).
 */
open class PaymentViewModel(
    val repository: PurchaseDataRepository,
    private val sourcePage: String,
    private val packageName: String
) : ViewModel() {

    private val disposables = CompositeDisposable()

    /** The channels on offer; the page lists them above the packs. */
    val channelsSubject = BehaviorSubject.create<DataModel<List<PaymentChannel>>>()

    /** The packs of the selected channel. */
    val productsSubject = BehaviorSubject.create<DataModel<List<PurchaseProduct>>>()

    /** The code and name of the selected channel. */
    val selectedChannelSubject = BehaviorSubject.create<Pair<String, String>>()

    /** Each order that createOrder made, or the error that kept it from being made. */
    val orderSubject = PublishSubject.create<DataModel<PaymentOrder>>()

    /** Each purchase that the server verified, or the error that kept it from being verified. */
    val purchaseSubject = PublishSubject.create<DataModel<PaymentResult>>()

    /**
     * Both start at construction and run on io threads, so the channel load and the
     * pending-purchase checks can finish in either order.
     */
    init {
        refresh()
        restorePendingPurchases()
    }

    /**
     * Keeps the store's [purchase] with its order (so that it is not lost if the check fails), then
     * has the server verify it; the balance is read anew once it did.
     */
    fun completePurchase(purchase: PurchaseRecord, channel: String) {
        // The save runs first on the io thread, and andThen subscribes to the server check only
        // once it completes; if the save throws, the server is not asked and the error goes to
        // purchaseSubject like a failed check.
        disposables.add(Completable.fromAction {
            repository.savePurchaseRecord(purchase.sku, purchase.purchaseToken, channel, null)
        }
            .andThen(repository.completeGooglePlay(packageName, purchase.sku, purchase.purchaseToken, null, purchase.accountId))
            .subscribeOn(Schedulers.io())
            .subscribe({ purchaseSubject.onNext(DataModel(LoadState.Success, it)) }, { error ->
                purchaseSubject.onNext(ErrorResultMapper(1).apply(error) as DataModel<PaymentResult>)
            })
        )
    }

    /**
     * Has the server verify the purchases that were paid but never verified: the kept orders that
     * hold a purchase token.
     */
    fun restorePendingPurchases() {
        // Reads the kept orders on an io thread and keeps those whose extra, the purchase token,
        // is set; concatMapSingle then checks them one at a time in list order. A failed check
        // becomes an Error value instead of ending the stream, so one bad order does not stop the
        // rest, but only Success values reach purchaseSubject; a failure to read the orders is
        // only printed. Example: three kept orders, one of them without a token, give two checks.
        disposables.add(Observable.fromCallable { repository.listAllPurchases().filter { it.extra.isNotEmpty() } }
            .flatMapIterable { it }
            .concatMapSingle { order ->
                repository.completeGooglePlay(packageName, order.skuId, order.extra, null, order.id)
                    .map { DataModel(LoadState.Success, it) }
                    .onErrorReturn { ErrorResultMapper(1).apply(it) as DataModel<PaymentResult> }
            }
            .subscribeOn(Schedulers.io())
            .subscribe({ if (it.state == LoadState.Success) purchaseSubject.onNext(it) }, { it.printStackTrace() })
        )
    }

    /** Loads the channels and the packs anew; the first channel is selected unless one already is. */
    fun refresh() {
        // Loading is published at once on the caller's thread, before the request starts.
        channelsSubject.onNext(DataModel(LoadState.Loading))
        disposables.add(repository.getPaymentChannelsPayList(0, sourcePage)
            .subscribeOn(Schedulers.io())
            .subscribe({ payList ->
                channelsSubject.onNext(DataModel(LoadState.Success, payList.channels))
                // A previous selection is kept only if its code is among the new channels, and it
                // then reloads its own packs through selectChannel. Otherwise the first channel is
                // selected and the packs that came with the pay list are shown. Example: selected
                // "a" and new channels [b, c] give selection b and the pay list's packs.
                val selected = selectedChannelSubject.value
                    ?.takeIf { (code, _) -> payList.channels.any { it.channelCode == code } }
                if (selected != null) {
                    selectChannel(selected.first, selected.second, true)
                } else {
                    // With no channels, first is null and the selection subject keeps its last
                    // value.
                    val first = payList.channels.firstOrNull()
                    first?.let { selectedChannelSubject.onNext(it.channelCode to it.channelName) }
                    productsSubject.onNext(
                        if (payList.products.isEmpty()) DataModel(LoadState.Empty)
                        else DataModel(LoadState.Success, payList.products)
                    )
                }
            }, { error ->
                channelsSubject.onNext(ErrorResultMapper(1).apply(error) as DataModel<List<PaymentChannel>>)
            })
        )
    }

    /** Selects the channel [channelCode]; with [isRefreshSkus] its packs are loaded. */
    fun selectChannel(channelCode: String, channelName: String, isRefreshSkus: Boolean) {
        // The selection is published before its packs load, and productsSubject gets no Loading
        // state, so the previous packs stay shown until the new ones arrive.
        selectedChannelSubject.onNext(channelCode to channelName)
        if (!isRefreshSkus) return
        disposables.add(repository.getProductList(channelCode, sourcePage)
            .subscribeOn(Schedulers.io())
            .map(PaymentMapFunction { products ->
                if ((products as List<*>).isEmpty()) DataModel(LoadState.Empty) else DataModel(LoadState.Success, products)
            })
            .subscribe({ productsSubject.onNext(it as DataModel<List<PurchaseProduct>>) }, { error ->
                productsSubject.onNext(ErrorResultMapper(1).apply(error) as DataModel<List<PurchaseProduct>>)
            })
        )
    }

    /**
     * Creates an order for the pack [skuId] (the product's id on the page) through the selected
     * channel: [platform] is the store that bills it. The channel is remembered for the sku once the
     * order is made.
     */
    fun createOrder(skuId: Int, platform: String, paymentType: String, countryCode: String) {
        // The pack must be among the latest packs published; with no packs loaded, an Error or
        // Empty value, or an unknown id, nothing is ordered and orderSubject emits nothing.
        val product = productsSubject.value?.data?.firstOrNull { it.id == skuId } ?: return
        // With no selected channel, the platform name is sent as the channel code.
        val channelCode = selectedChannelSubject.value?.first ?: platform
        // SkuChannelRunnable runs on the io thread before the order reaches orderSubject.
        disposables.add(repository.createOrder(
            product.productId, channelCode, 1, "", paymentType, countryCode, null, null
        )
            .subscribeOn(Schedulers.io())
            .doOnSuccess { SkuChannelRunnable(this, product.productId, channelCode).run() }
            .subscribe({ orderSubject.onNext(DataModel(LoadState.Success, it)) }, { error ->
                orderSubject.onNext(ErrorResultMapper(0).apply(error) as DataModel<PaymentOrder>)
            })
        )
    }

    override fun onCleared() {
        disposables.dispose()
    }

    /**
     * Example: a ResolvedErrorException keeps its code and desc; any other failure becomes
     * ERROR_UNKNOWN with its message, or "" when it has none.
     */
    companion object {
        /**
         * The result that an order's failure gives: the server's code and message where it sent
         * them, else the unknown error with the failure's message.
         */
        @JvmStatic
        fun mapOrderError(error: Throwable): DataModel<Any?> = when (error) {
            is ResolvedErrorException -> DataModel(LoadState.Error(error.code, error.desc))
            else -> DataModel(LoadState.Error(ResolvedErrorException.ERROR_UNKNOWN, error.message ?: ""))
        }
    }

    /**
     * Builds the view model over the purchase repository for the page opened from [sourcePage], in
     * the app [packageName] that the store's purchases are made for.
     */
    class Factory(private val sourcePage: String, private val packageName: String) : ViewModelProvider.Factory {
        /**
         * Always builds a PaymentViewModel whatever modelClass asks for, so the unchecked cast
         * only holds when PaymentViewModel is requested.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            PaymentViewModel(RepositoryInjector.getPurchaseRepository(), sourcePage, packageName) as T
    }
}
