package sources

import io.reactivex.Single as j_2

/**
 * Builds a source for an index; `j_2` is used as it stands, so no contract beyond the index is
 * implied.
 */
interface IndexedSingleSource {
    fun create(index: Int): j_2<*>
}
