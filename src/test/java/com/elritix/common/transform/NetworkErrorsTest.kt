/*
 * Sends requests through the app's network client to StandInRule's server and checks the code each
 * failure is mapped to. The second test first stores a user row and waits for the store to load
 * it, so the expired-login response has a token to clear.
 */
package com.elritix.common.transform

import backend.BackendStandIn
import com.elritix.common.exception.ResolvedErrorException
import com.elritix.common.network.ApiConfig
import com.elritix.data.StandInRule
import com.elritix.data.offMain
import com.norvivan.nsreader.injection.RepositoryInjector
import entity.UserEntity
import io.reactivex.Single
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The backend's failures through the app's own path (ApiConfig, ApiClient, NetworkApi, then
 * transformSingle's ExceptionTransform) against the backend stand-in: each becomes a
 * ResolvedErrorException, and an expired login signs CoreStore's user out.
 */
@RunWith(RobolectricTestRunner::class)
class NetworkErrorsTest {
    @get:Rule
    val rule = StandInRule()

    /** Runs [single] through transformSingle off the main thread, where Room allows queries. */
    private fun <T> failure(single: () -> Single<T>): ResolvedErrorException {
        val observer = offMain { single().transformSingle().test() }
        // Waits at most ten seconds. Without a terminal event, errors() stays empty and single()
        // below fails.
        observer.awaitTerminalEvent(10, TimeUnit.SECONDS)
        // single() also fails on more than one error, and the cast fails for any other exception
        // type.
        return observer.errors().single() as ResolvedErrorException
    }

    @Test
    fun serverErrorBodyAndLostConnectionBecomeTheirCodes() {
        val api = com.elritix.data.network.ApiClient(ApiConfig()).api

        val unknownBook = failure { api.getBook(999) }
        // code carries the backend's error code and desc its message, while exCode holds 400 for
        // this response.
        assertEquals(BackendStandIn.ERROR_BOOK_NONEXISTS, unknownBook.code)
        assertEquals("Book 999 does not exist", unknownBook.desc)
        assertEquals(400, unknownBook.exCode)

        // With the server stopped, the request cannot connect, so it becomes ERROR_NETWORK instead
        // of a code read from a body.
        rule.standIn.stop()
        assertEquals(ResolvedErrorException.ERROR_NETWORK, failure { api.getBook(101) }.code)
    }

    @Test
    fun expiredLoginSignsTheStoredUserOut() {
        val core = RepositoryInjector.store
        offMain { core.database.holder.database.getUserDao().saveProgress(user(token = "stale")) }
        // The stored user row reaches the store, and its token the network client, asynchronously.
        val deadline = System.currentTimeMillis() + 10_000
        // Polls every 20 ms for up to ten seconds. A timeout shows up as the assertion below
        // failing.
        while (!core.loggedIn && System.currentTimeMillis() < deadline) Thread.sleep(20)
        assertEquals("stale", core.token)

        val expired = failure { core.network.api.getUserInfo() }
        assertEquals(ResolvedErrorException.ERROR_LOGIN_EXPIRED, expired.code)
        // The sign-out runs off the main thread, as it writes to the database.
        val signedOut = System.currentTimeMillis() + 10_000
        while (core.loggedIn && System.currentTimeMillis() < signedOut) Thread.sleep(20)
        assertFalse(core.loggedIn)
        assertNull(core.userInfo)
        // With the token cleared the next request is nobody's, which the user info needs.
        assertEquals(ResolvedErrorException.ERROR_LOGIN_REQUIRE, failure { core.network.api.getUserInfo() }.code)
    }

    /**
     * The token is the seventeenth constructor argument. The others are fixed values for a
     * signed-in user.
     */
    private fun user(token: String) = UserEntity(7, "Old", "a.png", "", "old@x.com", 1, 10L, 0, 0L, 0L,
        5, 0, 0, false, false, 1, token, 100L, 0, 2)
}
