/*
 * Groups the chapter download items with three integer settings returned alongside them.
 */
package app.model2

data class ChapterDownloadList(
    val data: List<ChapterDownloadItem>,
    val wholeSubscribe: Int,
    val dedicatedPremium: Int,
    val defaultSelected: Int
)
