/*
 * Action that clears the stored user through the repository's core store.
 */
package com.elritix.data

import io.reactivex.functions.Action

class AuthClearAction(
    private val repository: AuthDataRepository
) : Action {
    override fun run() {
        repository.repositories.clearUser()
    }
}
