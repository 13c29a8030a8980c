package app.data.dao

import entity.PopupActEntity
import io.reactivex.Flowable

/**
 * Local store of activity popups (PopupActEntity), read back as a stream per popup position.
 */
interface DownloadStore {
    fun getDownloadFlow(bookId: Int): Flowable<*>
    fun saveDownloads(list: java.util.ArrayList<PopupActEntity>)
    fun clearDownloads()
    fun saveDownload(item: PopupActEntity)

}
