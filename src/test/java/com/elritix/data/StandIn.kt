/*
 * Shared test support. StandInRule brackets each test with BackendStandIn at NetworkConfig.baseUrl
 * and tears the store down afterwards. The free functions drive Robolectric's main looper, run
 * Room work on a worker thread and walk view trees. The looper helpers alternate idle passes with
 * 20 ms real sleeps, so results posted from background threads get run on a later pass.
 */
package com.elritix.data

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import backend.BackendStandIn
import com.elritix.common.network.NetworkConfig
import com.norvivan.nsreader.injection.RepositoryInjector
import group.deny.snsauth.AuthManager
import java.time.Duration
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertTrue
import org.junit.rules.ExternalResource
import org.robolectric.Shadows.shadowOf

/**
 * The set-up that the screen and repository tests share: starts the backend stand-in at the app's
 * base URL before a test; after it, puts the sign-in answer back, lets go of the store (its
 * subscriptions and its database) and stops the stand-in.
 */
class StandInRule : ExternalResource() {
    /** The stand-in, for a test that reads what it was sent. */
    val standIn: BackendStandIn = BackendStandIn.at(NetworkConfig.baseUrl)
    /**
     * Captured when the rule is built, before the test changes it, so after() can restore it even
     * if a test swapped the answer.
     */
    private val defaultAnswer = AuthManager.answer

    override fun before() = standIn.start()

    override fun after() {
        AuthManager.answer = defaultAnswer
        val store = RepositoryInjector.store
        // The store's subscriptions are disposed before the database is closed, so they stop
        // issuing queries first.
        store.disposables.dispose()
        // An open that the start began on an io thread finishes first: closing during it deadlocks Room.
        store.database.holder.database.openHelper.writableDatabase
        store.database.holder.database.close()
        standIn.stop()
    }
}

/** Runs the main looper until [done], for at most [millis]. */
fun idleUntil(millis: Long = 10_000, done: () -> Boolean) {
    val deadline = System.currentTimeMillis() + millis
    // Each pass runs what is queued on the main looper, then sleeps 20 ms. With the default 10 000
    // ms that is at most about 500 passes.
    while (!done() && System.currentTimeMillis() < deadline) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }
    // A last idle runs anything posted during the final sleep, even when the deadline ended the
    // loop. The caller checks the outcome itself.
    shadowOf(Looper.getMainLooper()).idle()
}

/** Runs the main looper until [condition] holds, for at most ten seconds; the test fails if it does not. */
fun waitUntil(condition: () -> Boolean) {
    idleUntil(done = condition)
    // idleUntil never fails on its own, so this assertion is what turns a timeout into a test
    // failure.
    assertTrue(condition())
}

/** The texts that [view] and the views in it show. */
fun textsOf(view: View): List<String> = when (view) {
    is TextView -> listOf(view.text.toString())
    is ViewGroup -> (0 until view.childCount).flatMap { textsOf(view.getChildAt(it)) }
    else -> emptyList()
}

/** Runs [block] on a worker thread (Room refuses the main thread) and hands back its result. */
fun <T> offMain(block: () -> T): T {
    // A new single-thread executor per call, shut down in finally. get throws TimeoutException
    // after 10 s, and wraps a failure of block in ExecutionException.
    val worker = Executors.newSingleThreadExecutor()
    try {
        return worker.submit<T> { block() }.get(10, TimeUnit.SECONDS)
    } finally {
        worker.shutdown()
    }
}

/**
 * As [waitUntil], but each step moves the main looper's clock on by 50 ms, for what waits on
 * delayed messages.
 */
fun waitUntilMovingClock(condition: () -> Boolean) {
    val deadline = System.currentTimeMillis() + 10_000
    while (!condition() && System.currentTimeMillis() < deadline) {
        // idleFor moves the looper clock on by 50 ms and runs the messages that fall due. Plain
        // idle() runs only messages already due, so delayed posts would never fire.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        Thread.sleep(20)
    }
    assertTrue(condition())
}

/** [view] and every view in it, itself first. */
fun allViews(view: View): List<View> =
    listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { allViews(view.getChildAt(it)) } else emptyList()

/** The views of type [T] in [view]. */
inline fun <reified T : View> views(view: View): List<T> = allViews(view).filterIsInstance<T>()
