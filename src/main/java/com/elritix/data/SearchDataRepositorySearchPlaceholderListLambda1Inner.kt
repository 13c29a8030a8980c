/*
 * Consumer of a PlaceholderListModel, holding the SearchDataRepository and a non-null sectionId,
 * whereas SearchDataRepositorySearchPlaceholderListLambda1 holds a nullable section.
 */
package com.elritix.data

import com.elritix.data.network.model.PlaceholderListModel
import com.elritix.data.search.SearchDataRepository

private class SearchDataRepositorySearchPlaceholderListLambda1Inner(private val repository: SearchDataRepository,
                                                                    private val sectionId: Int) : (PlaceholderListModel) -> Unit {
    override fun invoke(model: PlaceholderListModel) {
        throw NullPointerException()
    }
}
