/*
 * Epoxy holder models for the end page's rows. Each one creates its holder with `rowHolder`, whose
 * binding root is the inflated row. `bind` casts back to `ViewBindingHolder`, finds the row's
 * views by id, and fills them from the model's fields, which the generated `_` subclasses set.
 * Click handlers call the model's lambdas, and the share row sends `SHARE`, the click type
 * `EndFragment` matches.
 */
package com.fentalix.app.ui.reader.end.epoxy_model

import android.view.View
import android.view.ViewParent
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import app.model2.DedicatedData
import app.model2.EndPageBook
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.bumptech.glide.Glide
import com.fentalix.app.R
import com.fentalix.app.ui.home.model_helpers.ViewBindingHolder

/**
 * The holder of an end-page row: the inflated row is its own binding. The rows below hold it as an
 * [EpoxyHolder], the type that their generated models' holder methods take.
 */
private fun rowHolder() = ViewBindingHolder { view -> ViewBinding { view } }

/**
 * The premium that the end of the book offers for another book ([dedicatedData]): the book, the
 * premium and a claim button that calls [clickListener] until the prize is claimed.
 */
abstract class EndBookCouponItem : EpoxyModelWithHolder<EpoxyHolder>() {

    @JvmField
    protected var dedicatedData: DedicatedData? = null

    @JvmField
    protected var clickListener: (() -> Unit)? = null

    /**
     * A fresh holder for every view Epoxy creates for this model.
     */
    override fun createNewHolder(parent: ViewParent): EpoxyHolder = rowHolder()

    override fun bind(holder: EpoxyHolder) {
        // The cast holds because `createNewHolder` always makes a `ViewBindingHolder`.
        val root = (holder as ViewBindingHolder).viewBinding.root
        // Without data the row keeps the text and listener from its last bind.
        val data = dedicatedData ?: return
        val cover = root.findViewById<ImageView>(R.id.endBookCoupon_cover)!!
        if (data.book.bookCover.isNotEmpty()) Glide.with(cover).load(data.book.bookCover).into(cover)
        root.findViewById<TextView>(R.id.endBookCoupon_name)!!.text = data.book.bookName
        root.findViewById<TextView>(R.id.endBookCoupon_subclass)!!.text = data.book.subclassName
        // The event's prize value is formatted into the prize string.
        root.findViewById<TextView>(R.id.endBookCoupon_prize)!!.text =
            root.context.getString(R.string.end_coupon_prize, data.event.prizeValue)
        val claim = root.findViewById<TextView>(R.id.endBookCoupon_claim)!!
        // Once `isSelected` is set, the prize shows as claimed and the disabled button ignores
        // taps.
        claim.setText(if (data.isSelected) R.string.end_coupon_claimed else R.string.end_coupon_claim)
        claim.isEnabled = !data.isSelected
        claim.setOnClickListener { clickListener?.invoke() }
    }
}

/** The heading above the recommended books. */
abstract class EndBookTitleItem : EpoxyModelWithHolder<EpoxyHolder>() {
    override fun createNewHolder(parent: ViewParent): EpoxyHolder = rowHolder()
}

/** The row that invites the reader to share the book; its button calls [onShareSelected] with the share click type. */
abstract class EndBookGiftShareItem : EpoxyModelWithHolder<EpoxyHolder>() {

    @JvmField
    protected var onShareSelected: ((Int) -> Unit)? = null

    override fun createNewHolder(parent: ViewParent): EpoxyHolder = rowHolder()

    /**
     * Sends `SHARE` rather than a row-specific value, so `EndFragment` routes it with its other
     * click types.
     */
    override fun bind(holder: EpoxyHolder) {
        (holder as ViewBindingHolder).viewBinding.root.findViewById<View>(R.id.endBookGiftShare_share)!!
            .setOnClickListener { onShareSelected?.invoke(SHARE) }
    }

    companion object {
        /** The click type that a tap on the share button sends. */
        const val SHARE = 20
    }
}

/** One recommended book in the carousel: its cover and name, marked while it is the one shown below. */
abstract class EndBookRecommendTopItem : EpoxyModelWithHolder<EpoxyHolder>() {

    @JvmField
    protected var endPageBook: EndPageBook? = null

    @JvmField
    protected var clickListener: (() -> Unit)? = null

    override fun createNewHolder(parent: ViewParent): EpoxyHolder = rowHolder()

    override fun bind(holder: EpoxyHolder) {
        val root = (holder as ViewBindingHolder).viewBinding.root
        val book = endPageBook ?: return
        val cover = root.findViewById<ImageView>(R.id.endBookRecommendTop_cover)!!
        book.cover?.vert?.takeIf { it.isNotEmpty() }?.let { Glide.with(cover).load(it).into(cover) }
        root.findViewById<TextView>(R.id.endBookRecommendTop_name)!!.text = book.name
        // The selected state lets the row's state-list drawables mark the book `showRecommend`
        // chose.
        root.isSelected = book.selected
        root.setOnClickListener { clickListener?.invoke() }
    }
}
