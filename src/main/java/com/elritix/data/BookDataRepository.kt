package com.elritix.data

import java.util.concurrent.ConcurrentHashMap

/**
 * Books and chapters over the shared [store], with an in-memory [cache] of fetched items that is
 * cleared when the reading session ends.
 */
class BookDataRepository(val store: CoreStore) {

    val cache: MutableMap<String, Any> = ConcurrentHashMap()
}
