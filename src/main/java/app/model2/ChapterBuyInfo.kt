/*
 * Keeps the chapter ids, discount time and VIP flag; the other discount and price arguments are
 * not stored as properties.
 */
package app.model2

class ChapterBuyInfo(
	val chapterIds: IntArray,
	val discountTime: Long,
	discountStart: Long,
	discountRelief: String,
	val vip: Boolean,
	discount: String,
	originalPrice: String,
	realPrice: String,
	vipPrice: String
) {
	/**
	 * Sets the discount times to zero and the text arguments to empty.
	 */
	constructor(chapterIds: IntArray, vip: Boolean) : this(chapterIds, 0L, 0L, "", vip, "", "", "", "")
}
