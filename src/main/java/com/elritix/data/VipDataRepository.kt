package com.elritix.data

/**
 * Premium membership data over the shared [store]; RepositoryInjector hands it out.
 */
class VipDataRepository(val store: CoreStore)
