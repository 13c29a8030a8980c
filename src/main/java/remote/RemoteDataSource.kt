/*
 * Creates SearchApi from client on its first use and reuses that instance afterwards.
 */
package remote

import com.elritix.common.network.ApiConfig
import com.elritix.data.search.network.SearchApi

/**
 * The backend side of the search and user-action stores: the [client] their services are made
 * from.
 */
class RemoteDataSource(val client: ApiConfig) {

    val searchApi: SearchApi by lazy { client.create(SearchApi::class.java) }
}
