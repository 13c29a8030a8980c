/*
 * Sends every incoming page to c0_2.h0 together with a SearchDataRepositorySearchBookLambda3Inner
 * that wraps that page.
 */
package com.elritix.data

import com.elritix.common.network.model.PaginationModel
import com.elritix.data.network.model.SearchBookModel
import kotlinx.coroutines.c0_2

private val SearchDataRepositorySearchBookLambda3 = { it: PaginationModel<SearchBookModel> ->
    c0_2.h0(
        it,
        SearchDataRepositorySearchBookLambda3Inner(
            it
        )
    )
}
