/*
 * Runs the quick-pay dialog in a bottom-anchored window. initView subscribes to the view model's
 * subjects and keeps channels and packs in fields, and showData pushes them, with store prices
 * added, to PaymentDialogController. The controller's rows call clickListener, and startPurchase
 * asks the view model for an order; onOrder passes the order to the store client, whose
 * PaymentListener callbacks return here. A paid purchase is verified through the view model, and a
 * successful answer closes the dialog.
 */
package com.fentalix.app.ui.payment.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.model2.PaymentChannel
import app.model2.PaymentOrder
import app.model2.PaymentResult
import app.state.DataModel
import app.state.LoadState
import billing.SkuInfo
import com.elritix.domain.model.PurchaseProduct
import com.fentalix.app.BaseBindingDialogFragment
import com.fentalix.app.R
import com.fentalix.app.ui.payment.SkuWrapper
import group.deny.platform_api.PaymentListener
import group.deny.platform_api.PurchaseRecord
import group.deny.platform_google.payment.GooglePlayPayment
import app.platform.PlatformFactory
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * The quick-pay dialog that the reader opens over a locked chapter: the packs of the selected
 * channel in a row, the chosen one with its buy button; buying creates an order and hands it to the
 * store of [currPlatform], as the top-up page does.
 */
class PaymentDialogFragment : BaseBindingDialogFragment<ViewBinding>(), PaymentListener {

    /**
     * The reader is assumed when no source page is given.
     */
    val sourcePage: String by lazy { arguments?.getString(ARG_SOURCE_PAGE) ?: "reader" }

    /** The book that the reader shows, for tracking. */
    val sourceId: Int by lazy { arguments?.getString(ARG_BOOK_ID)?.toIntOrNull() ?: 0 }

    /** Where the dialog was shown from, its id and the packs' text, for tracking. */
    val showSource: String? = null
    val showId: String? = null
    val skuText: String? = null

    val currPlatform = "googleplay"

    var selectedProduct: PurchaseProduct? = null

    var paymentChannels: List<PaymentChannel> = emptyList()

    /**
     * Lazy because requireContext needs the fragment attached; the factory receives the source
     * page and the package name, as on the top-up page.
     */
    val viewModel: PaymentDialogViewModel by lazy {
        ViewModelProvider(this, PaymentDialogViewModel.Factory(sourcePage, requireContext().packageName))
            .get(PaymentDialogViewModel::class.java)
    }

    /**
     * The controller holds this fragment as its host and reads clickListener from it when its rows
     * are tapped.
     */
    val controller = PaymentDialogController(this)
    val clickListener = PaymentItemClickListener(this)

    private val loadingDialog by lazy { PaymentDialog(requireContext()) }

    /**
     * Built on first use with this fragment as listener, so the store's purchase results come to
     * onPurchased and onPurchaseFailed.
     */
    private val payments by lazy {
        PlatformFactory.createPaymentsByPlatform(requireContext(), this, listOf(currPlatform))
    }

    private var products: List<PurchaseProduct> = emptyList()

    /**
     * No generated binding: the inflated root is wrapped as a ViewBinding, and views are found by
     * id.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        val root = inflater.inflate(R.layout.payment_dialog_fragment, container, false)
        return ViewBinding { root }
    }

    /**
     * The window exists only once the dialog is shown, so its bottom gravity and full width are
     * set here rather than at creation.
     */
    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            setGravity(Gravity.BOTTOM)
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    override fun initView() {
        val root = binding?.root ?: return
        root.requireViewById<RecyclerView>(R.id.payment_dialog_list).apply {
            layoutManager = LinearLayoutManager(requireContext())
            addItemDecoration(PaymentItemDecoration())
            adapter = controller.adapter
        }
        // Success replaces the channels, and an Error shows its text but keeps the old ones; every
        // event, Loading included, rebuilds the list.
        disposables.add(viewModel.channelsSubject.observeOn(AndroidSchedulers.mainThread()).subscribe(SwitchingConsumer({
            val model = it as DataModel<List<PaymentChannel>>
            if (model.state == LoadState.Success) paymentChannels = model.data.orEmpty()
            if (model.state is LoadState.Error) showMessage((model.state as LoadState.Error).desc)
            showData()
        }, 0)))
        // A selection change only rebuilds, since showData reads the selection from the subject.
        disposables.add(viewModel.selectedChannelSubject.observeOn(AndroidSchedulers.mainThread()).subscribe(LambdaConsumer { showData() }))
        // Empty and Error show a message but leave products as they were, so the last packs stay
        // listed under it.
        disposables.add(viewModel.productsSubject.observeOn(AndroidSchedulers.mainThread()).subscribe(SwitchingConsumer({
            val model = it as DataModel<List<PurchaseProduct>>
            when (val state = model.state) {
                LoadState.Success -> products = model.data.orEmpty()
                LoadState.Empty -> showMessage(getString(R.string.there_is_nothing))
                is LoadState.Error -> showMessage(state.desc)
                else -> Unit
            }
            showData()
        }, 1)))
        // Orders and results arrive on PublishSubjects, so only those emitted after initView reach
        // the dialog.
        disposables.add(viewModel.orderSubject.observeOn(AndroidSchedulers.mainThread())
            .subscribe(RxConsumerAdapter({ onOrder(it as DataModel<PaymentOrder>) }, 1)))
        disposables.add(viewModel.purchaseSubject.observeOn(AndroidSchedulers.mainThread())
            .subscribe(RxConsumerAdapter({ onPurchaseResult(it as DataModel<PaymentResult>) }, 2)))
    }

    private fun showMessage(text: String) {
        binding?.root?.requireViewById<TextView>(R.id.payment_dialog_message)?.apply {
            this.text = text.ifEmpty { getString(R.string.something_went_wrong) }
            visibility = View.VISIBLE
        }
    }

    private fun showData() {
        // Rebuilt from scratch each time: every pack is wrapped anew with the store's current
        // price, and the selection is passed by its code.
        controller.setData(paymentChannels, viewModel.selectedChannelSubject.value?.first, products.map { productInfoMapper.apply(it) as SkuWrapper })
    }

    /** A pack with the price that the store of [currPlatform] lists for it, where it lists one. */
    private val productInfoMapper = ProductInfoMapper({ product ->
        product as PurchaseProduct
        // Reading payments here builds the store client on the first mapping; the sku stays null
        // until the store has listed the product.
        val payment = payments[currPlatform] as? GooglePlayPayment
        SkuWrapper(product, payment?.skuDetailsMap?.get(product.productId)?.let { SkuInfo(it.sku, it.price, it.priceCurrencyCode) })
    }, 0)

    /** Buys the pack [bizType] (its id) through the selected channel, billed by [platform]. */
    fun startPurchase(bizType: Int, sku: SkuInfo?, platform: String) {
        // The channel is found by the selected code; without one, paymentType and countryCode go
        // as empty strings.
        val channel = paymentChannels.firstOrNull { it.channelCode == viewModel.selectedChannelSubject.value?.first }
        loadingDialog.show()
        // bizType is the pack's id, which the view model matches against its latest packs.
        viewModel.createOrder(bizType, platform, channel?.paymentType ?: "", channel?.countryCode ?: "")
    }

    private fun onOrder(dataModel: DataModel<PaymentOrder>) {
        loadingDialog.dismiss()
        val order = dataModel.data
        val state = dataModel.state
        // A Success without an order counts as a failure and shows the generic text when no desc
        // is given.
        if (state is LoadState.Error || order == null) {
            Toast.makeText(requireContext(), (state as? LoadState.Error)?.desc.orEmpty()
                .ifEmpty { getString(R.string.something_went_wrong) }, Toast.LENGTH_SHORT).show()
            return
        }
        (payments[currPlatform] as? GooglePlayPayment)?.purchase(requireActivity(), order.skuId, order.id)
    }

    override fun onInAppPurchasesQueried(purchases: List<PurchaseRecord>) = Unit

    override fun onSubscriptionsQueried(purchases: List<PurchaseRecord>) = Unit

    /** The store did not take the payment: the order made for it is dropped. */
    override fun onPurchaseFailed(sku: String, responseCode: Int) {
        val channel = viewModel.selectedChannelSubject.value?.first ?: currPlatform
        // Runs SkuChannelAction on an io thread; a failure there is only printed, and the toast
        // shows at once without waiting for it.
        io.reactivex.Completable.fromAction(SkuChannelAction(viewModel, sku, channel))
            .subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe({}, ConsumerFunctionAdapter { (it as Throwable).printStackTrace() })
        Toast.makeText(requireContext(), R.string.payment_unpaid, Toast.LENGTH_SHORT).show()
    }

    override fun onPurchased(purchase: PurchaseRecord) {
        loadingDialog.show()
        // With no selected channel, the store name is recorded as the channel.
        viewModel.completePurchase(purchase, viewModel.selectedChannelSubject.value?.first ?: currPlatform)
    }

    /** The purchase was verified: the dialog closes with the server's message; else why not. */
    private fun onPurchaseResult(dataModel: DataModel<PaymentResult>) {
        loadingDialog.dismiss()
        val state = dataModel.state
        if (state is LoadState.Error) {
            Toast.makeText(requireContext(), state.desc.ifEmpty { getString(R.string.something_went_wrong) }, Toast.LENGTH_SHORT).show()
        } else {
            dataModel.data?.message?.takeIf { it.isNotEmpty() }?.let { Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show() }
            // dismissAllowingStateLoss lets the dialog close even when the result arrives after
            // the activity saved its state.
            dismissAllowingStateLoss()
        }
    }

    companion object {
        private const val ARG_BOOK_ID = "book_id"
        private const val ARG_SOURCE_PAGE = "source_page"

        /**
         * sourceId parses the book id back to an int, and a missing or non-numeric id gives 0.
         */
        fun newInstance(bookId: String, sourcePage: String) = PaymentDialogFragment().apply {
            arguments = Bundle().apply {
                putString(ARG_BOOK_ID, bookId)
                putString(ARG_SOURCE_PAGE, sourcePage)
            }
        }
    }
}
