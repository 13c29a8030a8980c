/*
 * Emits each answer synchronously inside login through a PublishSubject. So only observers
 * subscribed before the call receive it, and nothing is replayed to later ones.
 */
package group.deny.snsauth

import android.content.Context
import androidx.annotation.VisibleForTesting
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * Signs in with a Google, Facebook or LINE account and reports each outcome on [results].
 *
 * None of the three sign-in services can run here (Google sign-in and Facebook login are not in
 * the build, and no registry serves the LINE SDK), so every sign-in answers [AuthResult.Cancelled]
 * unless a test has set [answer].
 */
class AuthManager(context: Context) {
    val context: Context = context.applicationContext

    private val subject = PublishSubject.create<AuthResult>()

    /** One outcome for each [login]. */
    val results: Observable<AuthResult> = subject

    /** Starts signing in with [type]; the outcome arrives on [results]. */
    fun login(type: AuthType) {
        // answer is read on every call, so a test that changes it affects the next login.
        subject.onNext(answer(type))
    }

    /**
     * answer lives in the companion, so one setting applies to every AuthManager until it is set
     * again.
     */
    companion object {
        /** What a sign-in answers: cancelled, unless a test sets another answer. */
        @VisibleForTesting
        @JvmStatic
        var answer: (AuthType) -> AuthResult = { AuthResult.Cancelled(it) }
    }
}

/**
 * How a sign-in ended.
 */
sealed class AuthResult {
    /**
     * Each outcome names the account type it was for, so one results stream can carry sign-ins of
     * every type.
     */
    abstract val type: AuthType

    /** Signed in: the account's id, its token, and the name and avatar it shows. */
    data class Success(
        override val type: AuthType,
        val openId: String,
        val token: String,
        val name: String,
        val avatar: String
    ) : AuthResult()

    /** The user, or the service, gave up. */
    data class Cancelled(override val type: AuthType) : AuthResult()
}
