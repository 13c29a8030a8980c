/*
 * Converts a SearchFilterModel into a SearchFilter by mapping its tags, statuses and sorts to item
 * types field by field, keeping each list's order.
 */
package com.elritix.data

import com.elritix.data.network.model.SearchFilterModel
import model.SearchFilter
import app.model2.SortItem
import app.model2.StatusItem
import model.TagItem

private val SearchDataRepositorySearchFilterLambda1 = { it: SearchFilterModel
    ->
    val tags: List<TagItem> = it.tags.map { TagItem(it.tagName, it.bookNum) }
    val statuses: List<StatusItem> = it.statuses.map { StatusItem(it.statusId, it.statusName) }
    val sorts: List<SortItem> = it.sorts.map { SortItem(it.id, it.code, it.name) }
    SearchFilter(tags, statuses, sorts)
}
