/*
 * Gives c0_2.h0 the page and a SearchDataRepositorySearchByTagsNewLambda1Inner built from that
 * page, so both refer to the same data.
 */
package com.elritix.data

import com.elritix.common.network.model.PaginationModel
import com.elritix.data.network.model.SearchBookModel
import kotlinx.coroutines.c0_2

private val SearchDataRepositorySearchByTagsNewLambda1 = { it: PaginationModel<SearchBookModel> ->
    c0_2.h0(
        it,
        SearchDataRepositorySearchByTagsNewLambda1Inner(
            it
        )
    )
}
