/*
 * Converts each SearchBookModel in the list with toSearchBook, keeping order; an empty list maps
 * to an empty list.
 */
package com.elritix.data

import com.elritix.data.network.model.SearchBookModel
import app.mapper.toSearchBook

private val SearchDataRepositoryGetAuthorOtherBookLambda1 = { it: List<SearchBookModel> ->
    it.map { it.toSearchBook() }
}
