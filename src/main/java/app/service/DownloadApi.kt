/*
 * Declares download operations that mix Rx types. Task, URL, setting and file calls return
 * Completables; queue, path and status calls return Singles. State and events arrive as Flowables,
 * and chapter and list reads emit typed Observables.
 */
package app.service

import io.reactivex.Completable
import io.reactivex.Observable
import app.model2.ObjectPair
import app.model2.UserFeed
import io.reactivex.Flowable
import io.reactivex.internal.operators.single.SingleSubscribeOn
import io.reactivex.Single
import java.io.File

interface DownloadApi {

    fun getDownloadChapters(id: Int): Observable<List<UserFeed>>

    fun startDownload(name: String, bookId: Int, chapterId: Int, title: String, chapters: java.util.ArrayList<*>): Observable<*>

    fun getDownloadTask(key: String): Completable

    fun getDownloadUrl(path: String): Completable

    fun saveDownloadSetting(key: String, value: String): Completable

    /**
     * Returns the concrete SingleSubscribeOn, so the implementation must build it with
     * subscribeOn.
     */
    fun getDownloadQueue(): SingleSubscribeOn<*>

    fun clearDownloadQueue(): Single<*>
    fun getDownloadPath(): Single<*>
    fun cancelDownloads(): Single<*>
    fun getDownloadList(id: Int): Observable<List<ObjectPair>>
    fun getDownloadFlow(): Single<*>
    fun getDownloadStateFlow(): Flowable<*>
    fun getDownloadEvents(): Flowable<*>
    fun getDownloadStatus(bookId: Int, chapterId: Int): Single<*>
    fun deleteDownloads(ids: IntArray): Single<*>
    /**
     * Returns Unit, unlike deleteDownloads, so callers get no completion signal.
     */
    fun removeDownload(id: Int)
    fun saveDownloadFile(file: File): Completable
}
