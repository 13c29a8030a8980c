/*
 * Holds monthly card entries and DownloadDao items; both lists default to empty.
 */
package app.model2

data class MonthCardProduct(
    val list: List<MonthlyCardList> = emptyList(),
    val cardList: List<DownloadDao> = emptyList(),
)
