package app.service

import io.reactivex.Observable
import app.model2.Message
import io.reactivex.Flowable as q_2
import io.reactivex.Single as j_2

/**
 * Remote shelf endpoints; book ids for adding are passed as one string.
 */
interface ShelfApi {
    fun removeFromShelf(bookId: Int): j_2<*>
    fun addToShelf(bookIds: String): j_2<*>
    fun clearShelf(): j_2<*>
    fun getShelf(): j_2<*>
    /**
     * The book id may be null.
     */
    fun getShelfCount(bookId: Int?): j_2<*>
    fun getShelfFlow(type: Int): q_2<*>
    fun getShelfStatus(bookId: Int): Observable<Message>
    fun syncShelf(list: List<*>): j_2<*>
}
