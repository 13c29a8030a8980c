/*
 * Maps any throwable to a ResolvedErrorException, choosing the code by exception type, and pushes
 * a login-expired code into a serialized PublishSubject. The transformSingle and
 * transformCompletable extensions route errors through resolveSingle and resolveCompletable.
 * onTokenExpired subscribes to the subject.
 */
package com.elritix.common.transform

import com.elritix.common.exception.ErrorModel
import com.elritix.common.exception.ErrorModelJsonAdapter
import com.elritix.common.exception.ResolvedErrorException
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonEncodingException
import com.squareup.moshi.Moshi
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import retrofit2.HttpException
import java.io.IOException

/**
 * Turns every backend failure into a [ResolvedErrorException]: the server's `{code, desc}` body of
 * an HTTP error, or a client code for network and JSON failures. A login-expired code is also
 * announced to [onTokenExpired] listeners.
 */
object ExceptionTransform {

    /**
     * Serialized so that resolve may emit from several threads at once; as a PublishSubject it
     * gives listeners only the codes emitted after they subscribe.
     */
    private val tokenExpired = PublishSubject.create<Int>().toSerialized()

    private val errorAdapter = ErrorModelJsonAdapter(Moshi.Builder().build())

    fun resolve(error: Throwable): ResolvedErrorException {
        // An already resolved exception is returned as is, so mapping twice does not nest it,
        // though its code is still checked below. Moshi's JsonEncodingException is an IOException,
        // so the JSON branch must stay ahead of the IOException branch.
        val resolved = when (error) {
            is ResolvedErrorException -> error
            is HttpException -> {
                val model = try {
                    error.response()?.errorBody()?.string()?.let { errorAdapter.fromJson(it) }
                } catch (e: Exception) {
                    // When the body is missing or cannot be read or parsed, the HTTP status and
                    // message are used instead; for example, a 502 with an HTML page becomes code
                    // 502.
                    null
                } ?: ErrorModel(error.code(), error.message())
                // The third argument carries the HTTP status; the other branches pass 0.
                ResolvedErrorException(model.code, model.desc, error.code(), error)
            }
            is JsonDataException, is JsonEncodingException ->
                ResolvedErrorException(ResolvedErrorException.ERROR_JSON, error.message ?: "", 0, error)
            is IOException ->
                ResolvedErrorException(ResolvedErrorException.ERROR_NETWORK, error.message ?: "", 0, error)
            else -> ResolvedErrorException(ResolvedErrorException.ERROR_UNKNOWN, error.message ?: "", 0, error)
        }
        if (resolved.code == ResolvedErrorException.ERROR_LOGIN_EXPIRED) {
            tokenExpired.onNext(resolved.code)
        }
        return resolved
    }

    fun <T> resolveSingle(error: Throwable): Single<T> = Single.error(resolve(error))

    fun resolveCompletable(error: Throwable): Completable = Completable.error(resolve(error))

    /** Runs [action] off the main thread (it may touch the database) each time a request reports the session token as expired. */
    fun onTokenExpired(action: () -> Unit): Disposable =
        tokenExpired.observeOn(Schedulers.io()).subscribe { action() }
}
