/*
 * Builds a SearchHotBook from its model, copying posId and title and converting each listed book
 * with toSearchBook.
 */
package com.elritix.data

import com.elritix.data.network.model.SearchHotBookModel
import app.mapper.toSearchBook
import app.model2.SearchHotBook

private val SearchDataRepositorySearchHotBookLambda2 = { it: SearchHotBookModel
    ->
    SearchHotBook(
        it.posId, it.title, it.books.map { it.toSearchBook() }
    )
}
