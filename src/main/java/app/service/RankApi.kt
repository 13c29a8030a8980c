/*
 * Declares one ranking query emitting Message values for a type, a value, a page and two strings.
 */
package app.service

import io.reactivex.Observable
import app.model2.Message

interface RankApi {
    fun getRankList(type: Int, value: Int, page: Int, first: String, second: String): Observable<Message>
}
