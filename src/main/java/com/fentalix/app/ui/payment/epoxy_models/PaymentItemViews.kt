/*
 * Views and Epoxy models for the top-up page: coin packs, a banner, a footer, payment channels and
 * section titles. The plain views are filled by setting public fields and then calling
 * afterPropsSet. The Epoxy models bind into layouts whose parts they look up by id through
 * rootBinding. Taps and visibility changes go out through listener lambdas that the host sets, and
 * a pack also reports, while being filled, when its limited sale has ended.
 */
package com.fentalix.app.ui.payment.epoxy_models

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.view.Gravity
import android.view.View
import android.view.ViewParent
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import app.model2.PaymentChannel
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.elritix.domain.model.ActOperation
import com.fentalix.app.R
import com.fentalix.app.ui.home.model_helpers.ViewBindingHolder
import com.fentalix.app.ui.payment.SkuWrapper

/** A text line of the payment rows, in [sizeSp] and the page's text colour. */
internal fun LinearLayout.addLine(sizeSp: Float, bold: Boolean = false): TextView =
    TextView(context).also {
        // Text size is in sp, since TextView.setTextSize(float) takes scaled pixels.
        it.textSize = sizeSp
        it.setTextColor(context.getColor(R.color.payment_text_primary))
        // Keeps the current typeface and only adds bold.
        if (bold) it.setTypeface(it.typeface, Typeface.BOLD)
        // Lines stack in the order addLine is called, so the call order in init sets the layout
        // order.
        addView(it)
    }

/**
 * One coin pack of the top-up page: its name, what it brings and its price; a tap on the row
 * chooses the pack ([listener]). [limitFinishListener] is told when a pack that sells only for a
 * limited time ([SkuWrapper.product]'s register time, in seconds) is no longer on sale.
 */
class PaymentSkuItem(context: Context) : LinearLayout(context) {
    @JvmField
    var product: SkuWrapper? = null
    private var listener: ((SkuWrapper) -> Unit)? = null
    private var limitFinishListener: (() -> Unit)? = null
    private val name: TextView
    private val details: TextView
    private val price: TextView

    init {
        orientation = VERTICAL
        setBackgroundResource(R.drawable.payment_sku_background)
        val padding = (12 * resources.displayMetrics.density).toInt()
        setPadding(padding, padding, padding, padding)
        name = addLine(16f, bold = true)
        details = addLine(13f)
        price = addLine(15f, bold = true)
        // With no product, a tap does nothing.
        setOnClickListener { product?.let { listener?.invoke(it) } }
    }

    fun setListener(listener: ((SkuWrapper) -> Unit)?) {
        this.listener = listener
    }

    fun setLimitFinishListener(listener: (() -> Unit)?) {
        limitFinishListener = listener
    }

    /** Shows the pack; the store's price where the store knows the sku, else the server's. */
    fun afterPropsSet() {
        val wrapper = product ?: return
        name.text = wrapper.product.productName
        details.text = wrapper.product.productDetails
        // Same rule as priceOf: the store's sku price when present. Otherwise the non-empty parts
        // of currency and amount are joined by a space, giving an empty text when both are empty.
        price.text = wrapper.sku?.price
            ?: listOf(wrapper.product.productCurrency, wrapper.product.purchase).filter { it.isNotEmpty() }.joinToString(" ")
        // registerTime is read as seconds; 0 or less means no time limit.
        val endTime = wrapper.product.registerTime
        // Seconds become milliseconds before comparing, so registerTime 1,000 is compared as
        // 1,000,000 ms. The listener fires on every afterPropsSet once the time has passed, not
        // just once.
        if (endTime > 0 && endTime * 1000 <= System.currentTimeMillis()) limitFinishListener?.invoke()
    }
}

/** The page's banner: the operation [act]'s title; a tap runs [listener]. */
class PaymentBanner(context: Context) : LinearLayout(context) {
    @JvmField
    var act: ActOperation? = null
    private var listener: (() -> Unit)? = null
    private var visibleChangeListener: ((Boolean) -> Unit)? = null
    /**
     * Created before the init block runs, so it is the banner's only child.
     */
    private val title: TextView = addLine(15f, bold = true)

    init {
        setBackgroundResource(R.drawable.payment_sku_background)
        setOnClickListener { listener?.invoke() }
    }

    fun setListener(listener: (() -> Unit)?) {
        this.listener = listener
    }

    fun setVisibleChangeListener(listener: ((Boolean) -> Unit)?) {
        visibleChangeListener = listener
    }

    fun afterPropsSet() {
        // A null act clears the title.
        title.text = act?.title
    }

    /** Tells [visibleChangeListener] whether the banner is on screen. */
    fun handleVisibilityChanged() {
        // isShown is true only while this view and all its ancestors are visible and it is
        // attached to a window.
        visibleChangeListener?.invoke(isShown)
    }

    fun handleVisibilityStateChanged(visibilityState: Int) {
        // Uses Epoxy's visibility state, where anything but VISIBLE reports false, so the listener
        // may hear the same value from both methods.
        visibleChangeListener?.invoke(visibilityState == com.airbnb.epoxy.VisibilityState.VISIBLE)
    }
}

/** The notes at the end of the top-up page. */
class PaymentFooter(context: Context) : LinearLayout(context) {
    private val text: TextView = addLine(12f)

    init {
        gravity = Gravity.CENTER_HORIZONTAL
        val padding = (16 * resources.displayMetrics.density).toInt()
        setPadding(padding, padding, padding, padding)
    }

    fun afterPropsSet() {
        // The text is a fixed resource, set again on every call.
        text.text = context.getString(R.string.payment_footer_tips)
    }
}

/** A view binding over an item view whose parts are found by id. */
private fun rootBinding(view: View) = ViewBinding { view }

/**
 * One payment channel of the top-up page (payment_channel_item): its name, marked when it is the
 * selected one; a tap selects it through [onSelect_Action2] with the channel's name.
 */
abstract class PaymentChannelItem : EpoxyModelWithHolder<ViewBindingHolder>() {
    /**
     * Receives the channel name, not a code.
     */
    @JvmField
    var onSelect_Action2: ((String) -> Unit)? = null
    @JvmField
    var paymentChannel_PaymentChannel: PaymentChannel? = null
    @JvmField
    var orderType_Int: Int = 0
    @JvmField
    var selected_Boolean: Boolean = false
    @JvmField
    var onlyOneChannel_Boolean: Boolean = false

    /**
     * The holder's binding root is the item view itself, so bind looks parts up with
     * requireViewById, which throws when an id is missing from the layout.
     */
    override fun createNewHolder(parent: ViewParent): ViewBindingHolder = ViewBindingHolder(::rootBinding)

    override fun bind(holder: ViewBindingHolder) {
        val root = holder.viewBinding.root
        // Without a channel, bind changes nothing and sets no click listener.
        val channel = paymentChannel_PaymentChannel ?: return
        root.requireViewById<TextView>(R.id.payment_channel_name).text = channel.channelName
        root.requireViewById<TextView>(R.id.payment_channel_badge).apply {
            text = channel.badgeText
            // The badge is hidden when it has no text.
            visibility = if (channel.badgeText.isEmpty()) View.GONE else View.VISIBLE
            // Color.parseColor throws on a colour text it cannot read, and runCatching then keeps
            // the earlier colour.
            runCatching { setTextColor(Color.parseColor(channel.badgeColor)) }
        }
        // Drawn as selected when chosen, or when it is the only channel.
        root.isSelected = selected_Boolean || onlyOneChannel_Boolean
        root.setOnClickListener { onSelect_Action2?.invoke(channel.channelName) }
    }

    override fun unbind(holder: ViewBindingHolder) {
        // Clears the listener so that a recycled view does not call back with this model's
        // channel.
        holder.viewBinding.root.setOnClickListener(null)
    }
}

/** The title above the payment channels (payment_channel_title_item). */
abstract class PaymentChannelTitleItem : EpoxyModelWithHolder<ViewBindingHolder>() {
    /**
     * Binds nothing; the layout's own content is shown as it is.
     */
    override fun createNewHolder(parent: ViewParent): ViewBindingHolder = ViewBindingHolder(::rootBinding)
}

/**
 * The title above the coin packs (payment_sku_list_title_item); [upPercent_Int] is the extra the
 * packs give, shown where there is one.
 */
abstract class PaymentSkuListTitleItem : EpoxyModelWithHolder<ViewBindingHolder>() {
    @JvmField
    var upPercent_Int: Int = 0
    @JvmField
    var first_Boolean: Boolean = false

    override fun createNewHolder(parent: ViewParent): ViewBindingHolder = ViewBindingHolder(::rootBinding)

    override fun bind(holder: ViewBindingHolder) {
        holder.viewBinding.root.requireViewById<TextView>(R.id.payment_sku_list_up_percent).apply {
            // upPercent_Int fills the format string; the line is shown only above zero, so 0 or a
            // negative extra hides it.
            text = context.getString(R.string.payment_sku_up_percent, upPercent_Int)
            visibility = if (upPercent_Int > 0) View.VISIBLE else View.GONE
        }
    }
}
