package app.service

import io.reactivex.internal.operators.flowable.q_2
import io.reactivex.internal.operators.single.j_2

/**
 * Remote read record fetch and save; position and progress may be null.
 */
interface ReadApi {
    fun getReadRecord(bookId: Int?): q_2<*>
    fun saveReadRecord(key: String, bookId: Int, chapterId: Int, position: Int?, progress: Int?): j_2<*>
}
