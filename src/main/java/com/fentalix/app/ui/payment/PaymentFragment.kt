/*
 * Shows the top-up screen from the view model's subjects: each subscription copies the latest
 * channels, selection or packs into fields and asks the Epoxy controller to rebuild from them.
 * Pull-to-refresh and the error retry both call viewModel.refresh. Taps go to
 * PaymentClickListener; orders come back on orderSubject, and onOrder hands each order's sku and
 * id to the store client. The store answers through the PaymentListener callbacks, a paid purchase
 * goes to the view model to be verified, and the answer arrives on purchaseSubject.
 */
package com.fentalix.app.ui.payment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.RecyclerScreenBinding
import app.model2.PaymentChannel
import app.model2.PaymentOrder
import app.model2.PaymentResult
import app.platform.PlatformFactory
import app.state.DataModel
import app.state.LoadState
import billing.SkuInfo
import com.airbnb.epoxy.EpoxyController
import com.elritix.domain.model.PurchaseProduct
import com.fentalix.app.BaseBindingFragment
import com.fentalix.app.R
import com.fentalix.app.ui.payment.epoxy_models.PaymentChannelItem_
import com.fentalix.app.ui.payment.epoxy_models.PaymentChannelTitleItem_
import com.fentalix.app.ui.payment.epoxy_models.PaymentFooterModel
import com.fentalix.app.ui.payment.epoxy_models.PaymentSkuItemModel
import com.fentalix.app.ui.payment.epoxy_models.PaymentSkuListTitleItem_
import com.fentalix.app.widgets.DefaultStateHelper
import group.deny.platform_api.PaymentListener
import group.deny.platform_api.PurchaseRecord
import group.deny.platform_google.payment.GooglePlayPayment
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * The top-up page: the payment channels and the coin packs of the selected one. Choosing a pack
 * creates an order ([PaymentClickListener]) and hands it to the store of [currPlatform] to be paid.
 */
class PaymentFragment : BaseBindingFragment<RecyclerScreenBinding>(), PaymentListener {

    /** The page that opened the top-up page, for tracking and the server's product choice. */
    val sourcePage: String by lazy { arguments?.getString(ARG_SOURCE_PAGE) ?: "other" }

    /**
     * Lazy because requireContext needs the fragment attached. ViewModelProvider keeps one
     * instance for this fragment, so the view model's init load runs once, not once per view.
     */
    val viewModel: PaymentViewModel by lazy {
        ViewModelProvider(this, PaymentViewModel.Factory(sourcePage, requireContext().packageName)).get(PaymentViewModel::class.java)
    }

    /** The store that bills the orders. */
    val currPlatform = "googleplay"

    val loadingDialog: PaymentDialog by lazy { PaymentDialog(requireContext()) }

    /** The store sku of each pack that an order was created for, by the pack's id. */
    val skuMap = mutableMapOf<Int, SkuInfo?>()

    /**
     * Copies of the view model's latest values that buildModels reads; they are only written from
     * subscriptions observed on the main thread.
     */
    var channels: List<PaymentChannel> = emptyList()
    var selectedChannel: PaymentChannel? = null
    var selectedProduct: PurchaseProduct? = null
    private var products: List<PurchaseProduct> = emptyList()

    /** Set when the user asked for the page anew; the next lists replace what is shown. */
    var refreshRequested = false

    /**
     * Store clients by platform name, built for currPlatform only, with this fragment as their
     * listener so that onPurchased and onPurchaseFailed arrive here.
     */
    private val payments by lazy {
        PlatformFactory.createPaymentsByPlatform(requireContext(), this, listOf(currPlatform))
    }

    private val clickListener by lazy { PaymentClickListener(this) }

    /**
     * Set in onViewCreated before any subscription, so the handlers that use it never find it
     * unset.
     */
    private lateinit var stateHelper: DefaultStateHelper

    /**
     * Rebuilt on each requestModelBuild from the fields above; the string ids let Epoxy match
     * channel and pack rows across rebuilds and update only what changed.
     */
    private val controller = object : EpoxyController() {
        override fun buildModels() {
            if (channels.isNotEmpty()) {
                PaymentChannelTitleItem_().stringId("channelTitle").addTo(this)
                channels.forEach { channel ->
                    PaymentChannelItem_().stringId("channel_" + channel.channelCode).apply {
                        paymentChannel_PaymentChannel = channel
                        selected_Boolean = channel.channelCode == selectedChannel?.channelCode
                        onlyOneChannel_Boolean = channels.size == 1
                        onSelect_Action2 = { name -> clickListener.onClick(15, name) }
                    }.addTo(this)
                }
            }
            // Packs, their title and the footer appear only while there are packs; an Empty state
            // clears them, while an Error leaves the previous ones.
            if (products.isNotEmpty()) {
                PaymentSkuListTitleItem_().stringId("skuTitle").apply { first_Boolean = true }.addTo(this)
                // Each pack is shown with the store's sku for it, or null while the store has not
                // listed that product.
                products.forEach { product ->
                    PaymentSkuItemModel().withId("sku_" + product.id)
                        .setProduct(SkuWrapper(product, storeSku(product)))
                        .setListener { clickListener.onClick(13, it) }
                        .addTo(this)
                }
                PaymentFooterModel().paymentFooter().addTo(this)
            }
        }
    }

    /** The store's sku for [product], where the store listed it. */
    private fun storeSku(product: PurchaseProduct): SkuInfo? =
        (payments[currPlatform] as? GooglePlayPayment)?.skuDetailsMap?.get(product.productId)
            ?.let { SkuInfo(it.sku, it.price, it.priceCurrencyCode) }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): RecyclerScreenBinding =
        RecyclerScreenBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = requireNotNull(binding)
        binding.toolbar.title = getString(R.string.payment_title)
        binding.toolbar.setNavigationOnClickListener { ActivityCompat.finishAfterTransition(requireActivity()) }
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.addItemDecoration(PaymentItemDecoration())
        binding.recyclerView.adapter = controller.adapter
        // A pull sets refreshRequested so that the Loading state in showChannels leaves the list
        // in place while the pull spinner runs; showProducts or a channel error clears it.
        binding.refreshLayout.setOnRefreshListener {
            refreshRequested = true
            viewModel.refresh()
        }
        stateHelper = DefaultStateHelper(binding.statusLayout).apply {
            bindLifecycle(viewLifecycleOwner)
            setErrorRetry(getString(R.string.something_went_wrong), View.OnClickListener {
                showLoading()
                viewModel.refresh()
            })
            setEmptyState(R.drawable.ic_state_empty, getString(R.string.there_is_nothing))
        }
        // The subjects are fed from io threads, so every handler observes on the main thread; the
        // three BehaviorSubjects replay their latest value, so a new view gets the current state
        // at once.
        disposables.add(viewModel.channelsSubject.observeOn(AndroidSchedulers.mainThread()).subscribe { showChannels(it) })
        // The selection is kept as the channel found by code in the list held now, or null if that
        // list lacks it; the name in the pair is not needed.
        disposables.add(viewModel.selectedChannelSubject.observeOn(AndroidSchedulers.mainThread()).subscribe { (code, _) ->
            selectedChannel = channels.firstOrNull { it.channelCode == code }
            controller.requestModelBuild()
        })
        disposables.add(viewModel.productsSubject.observeOn(AndroidSchedulers.mainThread()).subscribe { showProducts(it) })
        // Orders and purchase results come from PublishSubjects, which only deliver what is
        // emitted while this view is subscribed.
        disposables.add(viewModel.orderSubject.observeOn(AndroidSchedulers.mainThread()).subscribe { onOrder(it) })
        disposables.add(viewModel.purchaseSubject.observeOn(AndroidSchedulers.mainThread()).subscribe { onPurchaseResult(it) })
    }

    private fun showChannels(dataModel: DataModel<List<PaymentChannel>>) {
        when (dataModel.state) {
            LoadState.Loading -> if (!refreshRequested) stateHelper.showLoading()
            LoadState.Success -> {
                channels = dataModel.data.orEmpty()
                // The selection is looked up again here because the selection handler only
                // searched the channels held when it ran, which this new list replaces.
                selectedChannel = channels.firstOrNull { it.channelCode == viewModel.selectedChannelSubject.value?.first }
                controller.requestModelBuild()
            }
            is LoadState.Error -> {
                // A channel error ends a pull and shows the error view, whose retry reloads
                // everything.
                binding?.refreshLayout?.isRefreshing = false
                refreshRequested = false
                stateHelper.showError()
            }
            else -> Unit
        }
    }

    private fun showProducts(dataModel: DataModel<List<PurchaseProduct>>) {
        binding?.refreshLayout?.isRefreshing = false
        refreshRequested = false
        when (dataModel.state) {
            LoadState.Success -> {
                products = dataModel.data.orEmpty()
                stateHelper.showContent()
            }
            LoadState.Empty -> {
                products = emptyList()
                stateHelper.showEmpty()
            }
            is LoadState.Error -> stateHelper.showError()
            else -> Unit
        }
        controller.requestModelBuild()
    }

    /** An order was created: the store of [currPlatform] is asked to bill it; else the error shows. */
    private fun onOrder(dataModel: DataModel<PaymentOrder>) {
        // Dismissed before the outcome is checked, so it closes on success and failure alike.
        loadingDialog.dismiss()
        val state = dataModel.state
        val order = dataModel.data
        // A Success without an order counts as a failure. Example: an Error with desc "" and a
        // Success with a null order both show the generic something-went-wrong text.
        if (state is LoadState.Error || order == null) {
            val desc = (state as? LoadState.Error)?.desc.orEmpty()
            Toast.makeText(requireContext(), desc.ifEmpty { getString(R.string.something_went_wrong) }, Toast.LENGTH_SHORT).show()
            return
        }
        (payments[currPlatform] as? GooglePlayPayment)?.purchase(requireActivity(), order.skuId, order.id)
    }

    override fun onInAppPurchasesQueried(purchases: List<PurchaseRecord>) = Unit

    override fun onSubscriptionsQueried(purchases: List<PurchaseRecord>) = Unit

    /** The store did not take the payment: the order stays unpaid. */
    override fun onPurchaseFailed(sku: String, responseCode: Int) {
        Toast.makeText(requireContext(), R.string.payment_unpaid, Toast.LENGTH_SHORT).show()
    }

    /** The store took the payment: the server is asked to verify it while the progress shows. */
    override fun onPurchased(purchase: PurchaseRecord) {
        loadingDialog.message = null
        loadingDialog.show()
        // The selected channel's code goes with the purchase; with none selected, the store name
        // stands in for it.
        viewModel.completePurchase(purchase, selectedChannel?.channelCode ?: currPlatform)
    }

    /** The server's answer to a purchase: its message, or why it could not be verified. */
    private fun onPurchaseResult(dataModel: DataModel<PaymentResult>) {
        loadingDialog.dismiss()
        val state = dataModel.state
        // An Error uses its desc or the generic text; otherwise the server's message is used.
        // Example: a Success whose message is "" gives an empty text, and no toast shows.
        val text = when {
            state is LoadState.Error -> state.desc.ifEmpty { getString(R.string.something_went_wrong) }
            else -> dataModel.data?.message.orEmpty()
        }
        if (text.isNotEmpty()) Toast.makeText(requireContext(), text, Toast.LENGTH_SHORT).show()
    }

    override fun onDestroyView() {
        // Dismissed with the view so that the dialog does not stay attached to a window that is
        // going away.
        loadingDialog.dismiss()
        super.onDestroyView()
    }

    companion object {
        const val ARG_SOURCE_PAGE = "source_page"

        fun newInstance(sourcePage: String) = PaymentFragment().apply {
            arguments = Bundle().apply { putString(ARG_SOURCE_PAGE, sourcePage) }
        }
    }
}
