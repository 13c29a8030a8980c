package com.elritix.data.search.network

import com.elritix.common.network.model.PaginationModel
import com.elritix.data.network.model.SearchBookModel
import com.elritix.data.network.model.SearchHotModel
import com.elritix.data.search.network.model.request.SearchByBookNameModel
import com.elritix.data.search.network.model.request.SearchModel
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The search service, made from the search store's ApiConfig. The code names none of its paths, so
 * they follow the v1/<module>.<action> form, named after SearchDataRepository's calls; the request
 * bodies are the search request models, pages counted from 0.
 */
interface SearchApi {

    /** The books that match the keyword and the filters, one page of them. */
    @POST("v1/search.book")
    fun searchBook(@Body search: SearchModel): Single<PaginationModel<SearchBookModel>>

    /** The books that match the filters alone (the keyword may be empty), one page of them. */
    @POST("v1/search.filter")
    fun searchFilter(@Body search: SearchModel): Single<PaginationModel<SearchBookModel>>

    /** The words searched most and the books read most. */
    @GET("v1/search.hot")
    fun searchHotBook(@Query("country_id") countryId: Int): Single<SearchHotModel>

    /** The books whose name holds book_name, one page of them. */
    @POST("v1/search.book_name")
    fun searchBookByName(@Body search: SearchByBookNameModel): Single<PaginationModel<SearchBookModel>>
}
