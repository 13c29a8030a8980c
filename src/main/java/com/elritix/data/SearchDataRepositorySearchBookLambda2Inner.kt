/*
 * Function object over a single page whose invoke maps each entry of page.data through
 * toSearchBook; an empty page gives an empty list.
 */
package com.elritix.data

import com.elritix.common.network.model.PaginationModel
import com.elritix.data.network.model.SearchBookModel
import app.mapper.toSearchBook
import model.SearchBook

internal class SearchDataRepositorySearchBookLambda2Inner(private val page: PaginationModel<SearchBookModel>) : () -> List<SearchBook> {
    override fun invoke(): List<SearchBook> {
        return page.data.map { it.toSearchBook() }
    }
}
