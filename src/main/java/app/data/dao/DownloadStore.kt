package app.data.dao

import entity.DownloadItem
import io.reactivex.internal.operators.flowable.FlowableFlatMapMaybe

/**
 * Local store of download entries, read back as a stream per book.
 */
interface DownloadStore {
    fun getDownloadFlow(bookId: Int): FlowableFlatMapMaybe<*, *>
    fun saveDownloads(list: java.util.ArrayList<DownloadItem>)
    fun clearDownloads()
    fun saveDownload(item: DownloadItem)

}
