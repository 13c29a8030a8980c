/*
 * Hands a page of search results to c0_2.h0 along with a
 * SearchDataRepositorySearchBookLambda1Inner wrapping the same page.
 */
package com.elritix.data

import com.elritix.common.network.model.PaginationModel
import com.elritix.data.network.model.SearchBookModel
import kotlinx.coroutines.c0_2

private val SearchDataRepositorySearchBookLambda1 = { it: PaginationModel<SearchBookModel> ->
    c0_2.h0(
        it,
        SearchDataRepositorySearchBookLambda1Inner(
            it
        )
    )
}
