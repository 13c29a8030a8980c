package app.service

import rx.FlowableResult

/**
 * Fetches a category list with no page.
 */
fun CategoryApi.fetchCategory(name: String, categoryId: Int? = null): FlowableResult<*> = getCategoryList(name, null, categoryId)
