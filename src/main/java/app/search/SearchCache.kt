/*
 * A holder whose three untyped fields mean different things depending on the constructor used. The
 * no-argument constructor makes them three parallel lists that the insertion method keeps sorted.
 * The two-argument constructor makes them a cache store, a remote source and a search database,
 * which the getters cast back. The insertion method needs an instance from the first constructor,
 * and the getters need one from the second, or their casts throw.
 */
package app.search

import android.content.Context
import app.search2.SearchDatabaseHolder
import com.elritix.common.network.ApiConfig
import com.elritix.data.cache.CacheClient
import com.elritix.data.cache.CacheStore
import remote.RemoteDataSource

class SearchCache {
    val searchId: Any
    val name: Any
    val authorName: Any

    constructor() {
        searchId = ArrayList<String>()
        name = ArrayList<Double>()
        authorName = ArrayList<Double>()
    }

    // Inserts the label so the lists stay ordered by the first value, then by the second
    @Suppress("UNCHECKED_CAST")
    fun calculateMaxHeightCursorPositioning(primary: Double, secondary: Double, label: String) {
        // With primaries [1,3] and secondaries [5,2], inserting (3,1) stops at index 1, giving
        // primaries [1,3,3] and secondaries [5,1,2].
        var i = 0
        while (i < (searchId as MutableList<String>).size) {
            val primaryAt = (authorName as List<Double>)[i]
            val secondaryAt = (name as List<Double>)[i]
            // It stops only at an entry that is strictly greater, so an entry equal in both values
            // goes after the existing equal ones.
            if (primary < primaryAt || primaryAt == primary && secondary < secondaryAt) break
            i++
        }
        (searchId as MutableList<String>).add(i, label)
        (authorName as MutableList<Double>).add(i, primary)
        (name as MutableList<Double>).add(i, secondary)
    }

    constructor(context: Context, apiConfig: ApiConfig?) {
        searchId = CacheStore(CacheClient(context))
        name = RemoteDataSource(apiConfig ?: ApiConfig())
        authorName = SearchDatabaseHolder(context)
    }

    /** The parts of the search store, as the two-argument constructor set them. */
    val keyValueStorage get() = searchId as CacheStore
    val remoteDataSource get() = name as RemoteDataSource
    val localDataStore get() = authorName as SearchDatabaseHolder
}
