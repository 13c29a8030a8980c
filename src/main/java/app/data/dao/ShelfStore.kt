/*
 * Declares ShelfItem storage with single and bulk saves, reordering through move, and a
 * synchronous membership check. Flowables read one item or an offset page.
 */
package app.data.dao

import entity.ShelfItem
import io.reactivex.Flowable

interface ShelfStore {

    fun save(shelf: ShelfItem)

    fun saveAll(list: java.util.ArrayList<ShelfItem>)

    fun move(from: Int, to: Int)

    fun findShelfItem(bookId: Int, shelfId: Int): Flowable<*>

    fun isShelved(bookId: Int, shelfId: Int): Boolean

    fun getShelfFlow(pageSize: Int, offset: Int): Flowable<*>
}
