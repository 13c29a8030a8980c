/*
 * Holds one page and, each time it is invoked, rebuilds a SearchBook list from that page's data in
 * the original order.
 */
package com.elritix.data

import com.elritix.common.network.model.PaginationModel
import com.elritix.data.network.model.SearchBookModel
import app.mapper.toSearchBook
import model.SearchBook

internal class SearchDataRepositorySearchBookLambda1Inner(private val page: PaginationModel<SearchBookModel>) : () -> List<SearchBook> {
    override fun invoke(): List<SearchBook> {
        return page.data.map { it.toSearchBook() }
    }
}
