package com.elritix.data

/**
 * The signed-in user's profile over the shared [store].
 */
class ProfileDataRepository(val store: CoreStore)
