/*
 * Builds the Epoxy models for the end-of-book page from data that callers push in through the
 * setters. Only setBook always triggers a rebuild; the other setters skip it while no book is set,
 * and buildModels emits nothing without one, so the first setBook call renders everything stored
 * before it. Clicks from the status, coupon, share and carousel models all reach one external
 * listener through onItemClick, each tagged with an integer type.
 */
package com.fentalix.app.ui.reader.end

import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.group
import com.fentalix.app.R
import com.fentalix.app.ui.home.model_helpers.EpoxyOnItemClickListener
import com.fentalix.app.ui.home.model_helpers.carouselNoSnapBuilder
import com.fentalix.app.ui.reader.end.epoxy_model.endBookCouponItem
import com.fentalix.app.ui.reader.end.epoxy_model.endBookGiftShareItem
import com.fentalix.app.ui.reader.end.epoxy_model.endBookRecommendContentItem
import com.fentalix.app.ui.reader.end.epoxy_model.endBookRecommendItem
import com.fentalix.app.ui.reader.end.epoxy_model.endBookRecommendTopItem
import com.fentalix.app.ui.reader.end.epoxy_model.endBookStatusItem
import com.fentalix.app.ui.reader.end.epoxy_model.endBookTitleItem

import app.model2.Book
import app.model2.DedicatedData
import app.model2.EndPageBook
import app.model2.LastPageBookInfo

class EndController : EpoxyController() {
    /**
     * Receives the visibility changes reported by the recommend content model; while null they are
     * dropped.
     */
    var bottomVisibleListener: ((isVisible: Boolean) -> Unit)? = null

    private var book: Book? = null
    private var lastPageBookInfo: LastPageBookInfo? = null
    private var recommends: List<EndPageBook>? = null
    private var endPageBook: EndPageBook? = null
    private var dedicatedData: DedicatedData? = null
    private var epoxyOnItemClickListener: EpoxyOnItemClickListener? = null

    private fun onItemClick(type: Int, data: Any? = null, id: String? = null) {
        epoxyOnItemClickListener?.onClick(type, data, id)
    }

    override fun buildModels() {
        // Without a book the page stays empty, whatever else has been stored.
        val book = book ?: return
        lastPageBookInfo?.let {
            endBookStatusItem {
                id("endBookStatusItem")
                lastPageBookInfo(it)
                book(book)
                listener {
                    // Passes type 21 with the field as read at click time, so the listener sees a
                    // follow state already changed by updateFollow.
                    onItemClick(21, lastPageBookInfo)
                }
            }
        }
        dedicatedData?.let {
            endBookCouponItem {
                id("endBookCouponItem")
                dedicatedData(it)
                clickListener {
                    // Coupon clicks report type 22, the coupon data and the id claim.
                    onItemClick(22, it, "claim")
                }
            }
        }
        endBookGiftShareItem {
            id("endBookGiftShareItem")
            // The value the share model hands back is forwarded as the click type, with no data or
            // id.
            onShareSelected { holder ->
                onItemClick(holder)
            }
        }
        recommends?.let { recommends ->
            endBookTitleItem {
                id("endBookTitleItem")
            }
            group {
                id("nestedScrollableGroup endBook")
                layout(R.layout.nested_scrollable_group)
                carouselNoSnapBuilder {
                    id("carouselNoSnap")
                    paddingDp(0)
                    itemDecoration(RecommendItemDecoration())
                    recommends.forEachIndexed { index, endPageBook ->
                        endBookRecommendTopItem {
                            // Ids combine book id and position, so a book listed twice still gets
                            // two distinct ids; book 7 at index 2 gives endBookRecommendTopItem 7
                            // 2.
                            id("endBookRecommendTopItem ${endPageBook.bookId} $index")
                            endPageBook(endPageBook)
                            clickListener {
                                // The qualified call reaches the controller's onItemClick from
                                // inside the builder; it reports type 1 with the book and its
                                // position as a string.
                                this@EndController.onItemClick(1, endPageBook, index.toString())
                            }
                        }
                    }
                }
            }
        }
        endPageBook?.let { endPageBook ->
            endBookRecommendItem {
                id("endBookRecommendItem")
                book(endPageBook)
            }
            endBookRecommendContentItem {
                id("endBookRecommendContentItem")
                book(endPageBook)
                visibilityListener { isVisible ->
                    bottomVisibleListener?.invoke(isVisible)
                }
            }
        }
    }

    fun setBook(book: Book) {
        this.book = book
        requestModelBuild()
    }

    fun setOnEpoxyItemClickedListener(listener: EpoxyOnItemClickListener?) {
        epoxyOnItemClickListener = listener
    }

    fun setLastPageBookInfo(lastPageBookInfo: LastPageBookInfo) {
        this.lastPageBookInfo = lastPageBookInfo
        if (this.book == null) return
        requestModelBuild()
    }

    fun setRecommend(recommends: List<EndPageBook>) {
        this.recommends = recommends
        if (this.book == null) return
        requestModelBuild()
    }

    fun setEndPageBook(endPageBook: EndPageBook) {
        this.endPageBook = endPageBook
        if (this.book == null) return
        requestModelBuild()
    }

    fun setDedicatedData(dedicatedData: DedicatedData) {
        this.dedicatedData = dedicatedData
        if (this.book == null) return
        requestModelBuild()
    }

    fun updateFollow(follow: Int) {
        // Copies the info with only the follow value replaced; if no info is stored, it stays
        // null.
        lastPageBookInfo = lastPageBookInfo?.let { LastPageBookInfo(it.userId, follow, it.bookId, it.isOriginalBook) }
        requestModelBuild()
    }

    fun prizeSuccess() {
        // Marks the stored coupon data as selected in place, then rebuilds so the coupon model
        // redraws; without coupon data only the rebuild happens.
        dedicatedData?.isSelected = true
        requestModelBuild()
    }

    fun getRecommend(): List<EndPageBook>? = recommends
    /**
     * Both getters return null until setEndPageBook has been called.
     */
    fun getEndPageBookContinueChapterId(): Int? = endPageBook?.continueChapterId
    fun getEndPageBookId(): Int? = endPageBook?.bookId
}
