/*
 * Runnable that saves a new sort score for one shelf entry, either by tid alone or by tid within a
 * named folder. It then checks whether the float score has grown too long. When it has, it
 * renumbers the whole shelf and then the local shelf with whole descending values.
 */
package com.elritix.data.database

class BookSortTask(
    private val useTid: Boolean,
    private val owner: LocalProvider,
    private val score: Float,
    private val tid: String,
    private val userId: Int,
    private val folderName: String
) : Runnable {

    override fun run() {
        val dbHolder = owner.dbHolder
        // useTid picks the update by tid alone; otherwise the update is limited to folderName.
        if (useTid) {
            dbHolder.database.bookShelfDao().updateOrder(score, tid, userId)
        } else {
            dbHolder.database.bookShelfDao().updateOrderInFolder(score, userId, tid, folderName)
        }
        //当排序值超出精度之后，重排书架顺序
        val scoreStr = score.toString()
        val preStr = scoreStr.substring(0, scoreStr.indexOf("."))
        val postStr = scoreStr.substring(scoreStr.indexOf(".") + 1)
        // Float.toString examples: 12345.0 has 5 digits before the dot and triggers a renumber,
        // 1.1234567 has 7 after it and triggers, and any string over 13 characters triggers.
        if (scoreStr.length > 13 || preStr.length > 4 || postStr.length >= 7) {
            val shelf = dbHolder.database.bookShelfDao().getShelf(userId)
            val db = dbHolder.database
            shelf.forEachIndexed { index, bookInfo ->
                //重排书架顺序，最上面的数字最大
                db.bookShelfDao().updateShelfOrder(shelf.size - index.toFloat(), bookInfo.tid, userId)
            }
            // The local shelf is also numbered down from shelf.size, not local.size. Entries with
            // a positive bookId are updated by tid; the others are updated by tid within their
            // folderName.
            val local = dbHolder.database.bookShelfDao().getLocalShelf(userId)
            local.forEachIndexed { index, bookInfo ->
                if (bookInfo.bookId > 0) {
                    db.bookShelfDao().updateOrder(shelf.size - index.toFloat(), bookInfo.tid, userId)
                } else {
                    db.bookShelfDao().updateOrderInFolder(shelf.size - index.toFloat(), userId, bookInfo.tid, bookInfo.folderName)
                }
            }
        }
    }
}
