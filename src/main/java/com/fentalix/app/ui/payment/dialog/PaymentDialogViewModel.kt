package com.fentalix.app.ui.payment.dialog

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.elritix.data.PurchaseDataRepository
import com.fentalix.app.ui.payment.PaymentViewModel
import com.norvivan.nsreader.injection.RepositoryInjector

/**
 * The quick-pay dialog's state: the channels and packs, orders and purchases of the top-up page,
 * for the book that the reader shows.
 */
class PaymentDialogViewModel(repository: PurchaseDataRepository, sourcePage: String, packageName: String) :
    PaymentViewModel(repository, sourcePage, packageName) {

    /** Loads the packs of the channel [channelCode], which becomes the selected one. */
    fun getProductList(channelCode: String, channelName: String) = selectChannel(channelCode, channelName, true)

    class Factory(private val sourcePage: String, private val packageName: String) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            PaymentDialogViewModel(RepositoryInjector.getPurchaseRepository(), sourcePage, packageName) as T
    }
}
