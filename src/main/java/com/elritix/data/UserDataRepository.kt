package com.elritix.data

/**
 * The signed-in user's account data over the shared store, named [core] as its callers read it.
 * Cached menus count as fresh for [expireTime], or [refreshExpireTime] when a refresh is asked.
 */
class UserDataRepository(val core: CoreStore) : repository.UserRepository {

    val expireTime: Long = 30 * 60 * 1000L

    val refreshExpireTime: Long = 60 * 1000L
}
