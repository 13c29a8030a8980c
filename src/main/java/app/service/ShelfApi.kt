/*
 * Declares shelf calls that return Singles, except the Message status Observable and a Flowable by
 * type. addToShelf takes its book ids as one String, while syncShelf takes a list.
 */
package app.service

import io.reactivex.Observable
import app.model2.Message
import io.reactivex.Flowable
import io.reactivex.Single

interface ShelfApi {
    fun removeFromShelf(bookId: Int): Single<*>
    fun addToShelf(bookIds: String): Single<*>
    fun clearShelf(): Single<*>
    fun getShelf(): Single<*>
    fun getShelfCount(bookId: Int?): Single<*>
    fun getShelfFlow(type: Int): Flowable<*>
    fun getShelfStatus(bookId: Int): Observable<Message>
    fun syncShelf(list: List<*>): Single<*>
}
