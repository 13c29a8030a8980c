/*
 * Declares read record calls: reads take a nullable bookId and stream results, while saves take a
 * nullable position and progress and return a Single.
 */
package app.service

import io.reactivex.Flowable
import io.reactivex.Single

interface ReadApi {
    fun getReadRecord(bookId: Int?): Flowable<*>
    fun saveReadRecord(key: String, bookId: Int, chapterId: Int, position: Int?, progress: Int?): Single<*>
}
