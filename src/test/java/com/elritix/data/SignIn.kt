/*
 * Builds a signed-in session the way the app does. It swaps AuthManager.answer for a success
 * carrying openId, so login resolves at once, and restores the default in finally even if login
 * throws. It then trades the result for a session through AuthDataRepository.loginByThird. Finally
 * it polls until CoreStore's network client holds that session's token.
 */
package com.elritix.data

import com.elritix.data.network.model.AuthModel
import com.norvivan.nsreader.injection.RepositoryInjector
import group.deny.snsauth.AuthManager
import group.deny.snsauth.AuthResult
import group.deny.snsauth.AuthType
import java.util.concurrent.TimeUnit
import org.robolectric.RuntimeEnvironment

/**
 * Signs in as a user does: the Google sign-in answers the account [openId] (a result that the test
 * sets), and AuthDataRepository makes the session with it through user.sns. Returns once CoreStore
 * sends the session's token. "reader-1001" is the seed's user, with its coins and logs.
 */
fun signIn(openId: String = "reader-1001"): AuthModel {
    val default = AuthManager.answer
    val result = try {
        AuthManager.answer = { AuthResult.Success(it, openId, "google-token", "Reader", "") }
        val auth = AuthManager(RuntimeEnvironment.getApplication())
        // The recorder subscribes before login and is read right after it, so the answer must
        // arrive before login returns. single() fails on zero results or several.
        val results = auth.results.test()
        auth.login(AuthType.AUTH_TYPE_GOOGLE)
        results.values().single() as AuthResult.Success
    } finally {
        AuthManager.answer = default
    }
    val session = RepositoryInjector.getAuthRepository()
        .loginByThird("google", result.openId, result.token, result.name, result.avatar)
        .blockingGet()
    // The stored user row reaches the store, and its token the network client, asynchronously: the
    // store takes the token a step before the client does, so it is the client's token that is waited for.
    val store = RepositoryInjector.store
    val deadline = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(10)
    // Polls every 20 ms for at most 10 s. The check below turns a timeout into an
    // IllegalStateException with a message.
    while (store.network.config.token != session.token && System.currentTimeMillis() < deadline) Thread.sleep(20)
    check(store.network.config.token == session.token) { "The session did not reach CoreStore's network client" }
    return session
}
