package app.data

import entity.ChapterRecord
import io.reactivex.Flowable

/**
 * The search history of the `search_history` table in the search database; the names are scrambled,
 * so each member says what its SQL does.
 */
interface ChapterDao {
    /** The newest keywords first, at most limit of them. */
    fun queryById(limit: Int): Flowable<List<String>>

    /** A keyword searched again replaces its row, so it becomes the newest. */
    fun insert(chapterRecord: ChapterRecord)

    /** Deletes one keyword. */
    fun storeKey(key: String?)

    fun deleteAll()
}
