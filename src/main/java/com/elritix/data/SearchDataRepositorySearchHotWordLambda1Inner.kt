/*
 * Callback over an array of strings, built from a SearchDataRepository and a section that, unlike
 * SearchDataRepositorySearchHotWordLambda1's, cannot be null.
 */
package com.elritix.data

import com.elritix.data.search.SearchDataRepository

private class SearchDataRepositorySearchHotWordLambda1Inner(private val repository: SearchDataRepository,
                                                            private val section: Int) : (Array<String>) -> Unit {
    override fun invoke(ss: Array<String>) {
        throw NullPointerException()
    }
}
