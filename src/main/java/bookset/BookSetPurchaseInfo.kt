/*
 * Groups coin, premium and total amounts with the listed BookSetDetail entries.
 */
package bookset

data class BookSetPurchaseInfo(
    val coin: Int,
    val dedicated_premium: Int,
    val list: List<BookSetDetail>,
    val premium: Int,
    val total: Int
)
