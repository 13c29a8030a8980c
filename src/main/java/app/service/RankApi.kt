package app.service

import rx.ObservableResult
import app.model2.Message

/**
 * Remote ranking list by type, value and page.
 */
interface RankApi {
    fun getRankList(type: Int, value: Int, page: Int, first: String, second: String): ObservableResult<Message>
}
