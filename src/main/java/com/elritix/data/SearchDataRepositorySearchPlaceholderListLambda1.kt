/*
 * Zero-argument function object typed to return Empty, built from an optional section, the
 * SearchDataRepository and an optional num.
 */
package com.elritix.data

import com.elritix.data.search.SearchDataRepository
import app.model2.Empty

private class SearchDataRepositorySearchPlaceholderListLambda1(private val section: Int?,
                                                               private val repository: SearchDataRepository,
                                                               private val num: Int?) : () -> Empty {
    override fun invoke(): Empty {
        // The branch depends only on whether section was given.
        if (section != null) {
            throw NullPointerException()
        }
        throw NullPointerException()
    }
}
