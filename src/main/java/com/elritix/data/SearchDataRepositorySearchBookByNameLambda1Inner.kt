/*
 * Function object that, on every invoke, maps each SearchBookModel in the held page's data to a
 * SearchBook with toSearchBook, keeping order.
 */
package com.elritix.data

import com.elritix.common.network.model.PaginationModel
import com.elritix.data.network.model.SearchBookModel
import app.mapper.toSearchBook
import model.SearchBook

internal class SearchDataRepositorySearchBookByNameLambda1Inner(private val page: PaginationModel<SearchBookModel>) : () -> List<SearchBook> {
    override fun invoke(): List<SearchBook> {
        return page.data.map { it.toSearchBook() }
    }
}
