/*
 * Holds one book of a book set as BookSetPurchaseInfo lists it, with an optional cover, counts,
 * discount texts and whole prices; checked defaults to false.
 */
package bookset

import app.model2.Image

data class BookSetDetail(
    val bookAddonIcon: String,
    val bookCover: Image?,
    val bookId: Int,
    val bookName: String,
    val bookScore: Int,
    val bookStatus: Int,
    val bookTags: String,
    val bookWords: Int,
    val className: String,
    val discount: String,
    val discountRelief: String,
    val discountText: String,
    val sectionId: Int,
    val subclassName: String,
    val totalPv: String,
    val userId: Int,
    val vipBookLabel: Int,
    val volumeNumber: Int,
    val wholeOriginalPrice: Int,
    val wholePrice: Int,
    val checked: Boolean = false
)
