package sources

import io.reactivex.Single

/**
 * Builds a source for an index; `Single` is used as it stands, so no contract beyond the index is
 * implied.
 */
interface IndexedSingleSource {
    fun create(index: Int): Single<*>
}
