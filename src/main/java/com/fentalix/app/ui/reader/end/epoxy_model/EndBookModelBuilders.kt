/*
 * Kotlin DSL that builds each end-page row model and adds it to an Epoxy `ModelCollector`, such as
 * a controller building its list. Status, recommended and content rows are built directly. Coupon,
 * share and carousel rows go through small builders that pass `id` and data calls to the generated
 * `_` model's setters, and the function then adds `model`. The functions are inline, so each
 * `init` lambda runs in place at the call site.
 */
package com.fentalix.app.ui.reader.end.epoxy_model

import app.model2.DedicatedData
import app.model2.EndPageBook
import com.airbnb.epoxy.ModelCollector

/** Adds the end page's status row, set up by [init]. */
inline fun ModelCollector.endBookStatusItem(init: EndBookStatusItemModel.() -> Unit) {
    // The model is created, set up by `init`, and only then added, so setters called later don't
    // touch it.
    add(EndBookStatusItemModel().apply(init))
}

/** Adds the end page's coupon row, set up by [init]. */
inline fun ModelCollector.endBookCouponItem(init: EndBookCouponItemBuilder.() -> Unit) {
    add(EndBookCouponItemBuilder().apply(init).model)
}

/** Adds the end page's share row, set up by [init]. */
inline fun ModelCollector.endBookGiftShareItem(init: EndBookGiftShareItemBuilder.() -> Unit) {
    add(EndBookGiftShareItemBuilder().apply(init).model)
}

/** Adds the heading of the recommended books, set up by [init]. */
inline fun ModelCollector.endBookTitleItem(init: EndBookTitleItem_.() -> Unit) {
    add(EndBookTitleItem_().apply(init))
}

/** Adds one recommended book of the carousel, set up by [init]. */
inline fun ModelCollector.endBookRecommendTopItem(init: EndBookRecommendTopItemBuilder.() -> Unit) {
    add(EndBookRecommendTopItemBuilder().apply(init).model)
}

/** Adds the shown recommended book, set up by [init]. */
inline fun ModelCollector.endBookRecommendItem(init: EndBookRecommendItemModel.() -> Unit) {
    add(EndBookRecommendItemModel().apply(init))
}

/** Adds the first chapter of the shown recommended book, set up by [init]. */
inline fun ModelCollector.endBookRecommendContentItem(init: EndBookRecommendContentItemModel.() -> Unit) {
    add(EndBookRecommendContentItemModel().apply(init))
}

/** Sets up an [EndBookCouponItem_]. */
class EndBookCouponItemBuilder {
    /**
     * Every builder, and so every row added through it, gets its own new model.
     */
    val model = EndBookCouponItem_()

    fun id(id: CharSequence) {
        // Epoxy tells models apart by this id when it diffs the list, so each row needs a distinct
        // and stable one.
        model.id(id)
    }

    fun dedicatedData(dedicatedData: DedicatedData) {
        // Passed to the generated model's setter, which fills the protected field the row binds
        // from.
        model.setDedicatedData(dedicatedData)
    }

    fun clickListener(clickListener: () -> Unit) {
        model.setClickListener(clickListener)
    }
}

/** Sets up an [EndBookGiftShareItem_]. */
class EndBookGiftShareItemBuilder {
    val model = EndBookGiftShareItem_()

    fun id(id: CharSequence) {
        model.id(id)
    }

    fun onShareSelected(onShareSelected: (Int) -> Unit) {
        model.setOnShareSelected(onShareSelected)
    }
}

/** Sets up an [EndBookRecommendTopItem_]. */
class EndBookRecommendTopItemBuilder {
    val model = EndBookRecommendTopItem_()

    fun id(id: CharSequence) {
        model.id(id)
    }

    fun endPageBook(endPageBook: EndPageBook) {
        model.setEndPageBook(endPageBook)
    }

    fun clickListener(clickListener: () -> Unit) {
        model.setClickListener(clickListener)
    }
}
