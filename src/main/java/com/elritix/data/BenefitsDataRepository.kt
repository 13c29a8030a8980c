package com.elritix.data

/**
 * Daily benefits and rewards over the shared [store].
 */
class BenefitsDataRepository(val store: CoreStore)
