package app.service

import io.reactivex.Completable
import io.reactivex.Observable
import app.model2.ObjectPair
import app.model2.UserFeed
import io.reactivex.Completable as e_2
import io.reactivex.Flowable as q_2
import io.reactivex.internal.operators.single.SingleSubscribeOn
import io.reactivex.Single as j_2
import java.io.File

/**
 * Download endpoints covering queues, files, settings and status.
 */
interface DownloadApi {

    fun getDownloadChapters(id: Int): Observable<List<UserFeed>>

    fun startDownload(name: String, bookId: Int, chapterId: Int, title: String, chapters: java.util.ArrayList<*>): Observable<*>

    fun getDownloadTask(key: String): Completable

    fun getDownloadUrl(path: String): Completable

    fun saveDownloadSetting(key: String, value: String): Completable

    fun getDownloadQueue(): SingleSubscribeOn<*>

    fun clearDownloadQueue(): j_2<*>
    fun getDownloadPath(): j_2<*>
    fun cancelDownloads(): j_2<*>
    fun getDownloadList(id: Int): Observable<List<ObjectPair>>
    fun getDownloadFlow(): j_2<*>
    fun getDownloadStateFlow(): q_2<*>
    fun getDownloadEvents(): q_2<*>
    fun getDownloadStatus(bookId: Int, chapterId: Int): j_2<*>
    /**
     * Deletes downloads for all given ids in one call.
     */
    fun deleteDownloads(ids: IntArray): j_2<*>
    fun removeDownload(id: Int)
    /**
     * Saves the given file as a download.
     */
    fun saveDownloadFile(file: File): e_2
}
