/*
 * Loads the packs of one payment channel for the quick-pay dialog and pushes the outcome into
 * productsSubject, which comes from PaymentViewModel. getProductList first records the chosen
 * channel, then fetches on the io scheduler. Every outcome, failures included, arrives as a
 * DataModel through onNext, so the subject only ever carries states. The Factory builds the model
 * with the shared purchase repository, and onCleared ends any fetch still running.
 */
package com.fentalix.app.ui.payment.dialog

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.state.DataModel
import app.state.LoadState
import com.elritix.data.PurchaseDataRepository
import com.elritix.domain.model.PurchaseProduct
import com.fentalix.app.ui.payment.ErrorResultMapper
import com.fentalix.app.ui.payment.PaymentViewModel
import com.norvivan.nsreader.injection.RepositoryInjector
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * The quick-pay dialog's state: the channels and packs, orders and purchases of the top-up page,
 * for the book that the reader shows.
 */
class PaymentDialogViewModel(repository: PurchaseDataRepository, private val sourcePage: String, packageName: String) :
    PaymentViewModel(repository, sourcePage, packageName) {

    /**
     * Holds the product fetches so that onCleared can end them together.
     */
    private val disposables = CompositeDisposable()

    /** Selects the channel [channelCode] and loads its packs (charge.list), or why they could not be loaded. */
    fun getProductList(channelCode: String, channelName: String) {
        selectChannel(channelCode, channelName, false)
        // An empty list becomes LoadState.Empty and a non-empty one becomes LoadState.Success with
        // the packs. An error is turned into a DataModel by ErrorResultMapper(1) rather than
        // passed on as an error.
        disposables.add(repository.getProductList(channelCode, sourcePage)
            .subscribeOn(Schedulers.io())
            .map(ProductListMapper({ products ->
                if ((products as List<*>).isEmpty()) DataModel(LoadState.Empty) else DataModel(LoadState.Success, products)
            }, 0))
            .subscribe(
                RxSwitchAdapter({ productsSubject.onNext(it as DataModel<List<PurchaseProduct>>) }, 1),
                RxSwitchAdapter({ productsSubject.onNext(ErrorResultMapper(1).apply(it as Throwable) as DataModel<List<PurchaseProduct>>) }, 0)
            )
        )
    }

    override fun onCleared() {
        super.onCleared()
        disposables.dispose()
    }

    /**
     * Hands sourcePage and packageName to each new model. The cast is unchecked, so whatever class
     * is asked for, a PaymentDialogViewModel is returned.
     */
    class Factory(private val sourcePage: String, private val packageName: String) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            PaymentDialogViewModel(RepositoryInjector.getPurchaseRepository(), sourcePage, packageName) as T
    }
}
