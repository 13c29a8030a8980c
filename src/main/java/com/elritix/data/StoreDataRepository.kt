package com.elritix.data

/**
 * The book store's recommendation lists over the shared store, named [core] as the list sources
 * read it.
 */
class StoreDataRepository(val core: CoreStore)
