/*
 * Holds one chapter's download offer (its pricing fields) plus a mutable selection flag.
 */
package app.model2

data class ChapterDownloadItem(
    val chapterNum: Int,
    val chapterTitle: String,
    val chapterCodeDesc: String,
    val count: Int,
    val discount: Float,
    val discountRelief: String,
    val ifDiscountPrice: Int,
    val originPrice: Int,
    val realPrice: Int,
    val discountReliefZH: String,
    val chapterId: Int
) {
    /**
     * Starts false on every new item, and copy() only passes constructor values, so a copied item
     * starts unselected.
     */
    var selected = false // selection state, not part of equals/hashCode/toString
}
