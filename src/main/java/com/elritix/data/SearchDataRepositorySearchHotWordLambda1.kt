/*
 * Zero-argument function object typed to return a list of strings, built from an optional section
 * and a SearchDataRepository.
 */
package com.elritix.data

import com.elritix.data.search.SearchDataRepository

private class SearchDataRepositorySearchHotWordLambda1(private val section: Int?,
                                                       private val repository: SearchDataRepository) : () -> List<String> {
    override fun invoke(): List<String> {
        // Whether section was given chooses between the two paths below.
        if (section != null) {
            throw NullPointerException()
        }
        throw NullPointerException()
    }
}
