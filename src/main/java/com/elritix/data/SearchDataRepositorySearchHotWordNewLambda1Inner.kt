/*
 * Consumer of a SearchHotModel, built with only the SearchDataRepository; unlike the HotWord
 * classes it takes no section.
 */
package com.elritix.data

import com.elritix.data.search.SearchDataRepository
import com.elritix.data.network.model.SearchHotModel

private class SearchDataRepositorySearchHotWordNewLambda1Inner(private val repository: SearchDataRepository) : (SearchHotModel) -> Unit {
    override fun invoke(model: SearchHotModel) {
        throw NullPointerException()
    }
}
