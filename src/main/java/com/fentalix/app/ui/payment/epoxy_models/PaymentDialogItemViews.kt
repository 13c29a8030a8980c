/*
 * Views for the quick-pay dialog's row of packs and for its chosen pack, filled from SkuWrapper
 * fields that the caller sets before calling applyProps. Both views price a pack through priceOf,
 * which prefers the store sku's price and otherwise joins the server's currency and amount. The
 * row items report taps as their realIndex, the scroller moves to selectPos, and the chosen pack's
 * buy button forwards clicks to whatever listener was set.
 */
package com.fentalix.app.ui.payment.epoxy_models

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.airbnb.epoxy.Carousel
import com.fentalix.app.R
import com.fentalix.app.ui.payment.SkuWrapper

/** The price of [wrapper]: the store's where the store knows the sku, else the server's. */
internal fun priceOf(wrapper: SkuWrapper): String = wrapper.sku?.price
    ?: listOf(wrapper.product.productCurrency, wrapper.product.purchase).filter { it.isNotEmpty() }.joinToString(" ")

/**
 * One pack of the quick-pay dialog's row: its name and price, marked when it is the chosen one
 * ([realIndex] is [selectPos]); a tap chooses it through [setListener] with its index.
 */
class PaymentSkuDialogItem(context: Context) : LinearLayout(context) {
    // Must be set before applyProps; while it is null, applyProps leaves the old texts in place.
    @JvmField
    var product: SkuWrapper? = null
    @JvmField
    var realIndex = 0
    @JvmField
    var selectPos = 0
    private var listener: ((Int) -> Unit)? = null
    private val name: TextView
    private val price: TextView

    init {
        orientation = VERTICAL
        setBackgroundResource(R.drawable.payment_sku_background)
        // Twelve density-independent pixels converted to pixels, for example 24 at density 2.0.
        val padding = (12 * resources.displayMetrics.density).toInt()
        setPadding(padding, padding, padding, padding)
        name = addLine(15f, bold = true)
        price = addLine(13f)
        // Reports realIndex, not the adapter position, so the caller must keep realIndex in step
        // with the list.
        setOnClickListener { listener?.invoke(realIndex) }
    }

    fun setListener(listener: ((Int) -> Unit)?) {
        this.listener = listener
    }

    fun applyProps() {
        val wrapper = product ?: return
        name.text = wrapper.product.productName
        price.text = priceOf(wrapper)
        // Selected only when realIndex equals selectPos: with selectPos 2, only the item whose
        // realIndex is 2 is marked.
        isSelected = realIndex == selectPos
    }
}

/** The row of packs of the quick-pay dialog, scrolled sideways to the chosen one ([selectPos]). */
class PaymentHorizontalScroller(context: Context) : Carousel(context) {
    @JvmField
    var selectPos = 0

    fun applyProps() {
        // Scrolls only when selectPos is a valid adapter position. With 5 items, 0 to 4 scroll,
        // while 5, -1 or a missing adapter do nothing.
        if (selectPos in 0 until (adapter?.itemCount ?: 0)) scrollToPosition(selectPos)
    }
}

/**
 * The chosen pack of the quick-pay dialog, with what it brings and a button that buys it
 * ([setListener]).
 */
class PaymentFuelBagSkuItem(context: Context) : LinearLayout(context) {
    @JvmField
    var product: SkuWrapper? = null
    private val name: TextView
    private val details: TextView
    private val buy: TextView

    init {
        orientation = VERTICAL
        val padding = (12 * resources.displayMetrics.density).toInt()
        setPadding(padding, padding, padding, padding)
        name = addLine(16f, bold = true)
        details = addLine(13f)
        buy = addLine(16f, bold = true).apply {
            id = R.id.payment_dialog_buy
            setBackgroundResource(R.drawable.payment_sku_background)
            // Always selected, so the button always draws the selected look of its background.
            isSelected = true
            // Half the padding at top and bottom, so 24 px sides give 12 px vertically.
            setPadding(padding, padding / 2, padding, padding / 2)
        }
    }

    fun setListener(listener: View.OnClickListener?) {
        buy.setOnClickListener(listener)
    }

    fun applyProps() {
        val wrapper = product ?: return
        name.text = wrapper.product.productName
        details.text = wrapper.product.productDetails
        // The price from priceOf fills the button's format string. For example, no sku, currency
        // "USD" and purchase "4.99" give "USD 4.99", and an empty currency leaves "4.99".
        buy.text = context.getString(R.string.payment_dialog_buy, priceOf(wrapper))
    }
}
