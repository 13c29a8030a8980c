/*
 * Wraps one page of SearchBookModel values; invoking it returns a fresh list with each entry
 * converted by toSearchBook, in order.
 */
package com.elritix.data

import com.elritix.common.network.model.PaginationModel
import com.elritix.data.network.model.SearchBookModel
import app.mapper.toSearchBook
import model.SearchBook

internal class SearchDataRepositorySearchBookLambda3Inner(private val page: PaginationModel<SearchBookModel>) : () -> List<SearchBook> {
    override fun invoke(): List<SearchBook> {
        return page.data.map { it.toSearchBook() }
    }
}
