/*
 * Zero-argument function object over a SearchDataRepository, typed to return a list of strings.
 */
package com.elritix.data

import com.elritix.data.search.SearchDataRepository

private class SearchDataRepositorySearchHotWordNewLambda1(private val repository: SearchDataRepository) : () -> List<String> {
    override fun invoke(): List<String> {
        throw NullPointerException()
    }
}
