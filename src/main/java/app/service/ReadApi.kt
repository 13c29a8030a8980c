package app.service

import io.reactivex.Flowable as q_2
import io.reactivex.Single as j_2

/**
 * Remote read record fetch and save; position and progress may be null.
 */
interface ReadApi {
    fun getReadRecord(bookId: Int?): q_2<*>
    fun saveReadRecord(key: String, bookId: Int, chapterId: Int, position: Int?, progress: Int?): j_2<*>
}
