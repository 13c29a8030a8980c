/*
 * Assembles one Retrofit instance from a base URL, an OkHttp client, Moshi and RxJava 2 adapters,
 * and hands out service proxies through create. Every outgoing call passes through
 * HeaderInterceptor, which reads the current token and NetworkConfig's channel and media source at
 * request time. Changing those values therefore affects the next request without rebuilding
 * anything. The base URL, by contrast, is fixed when the instance is built.
 */
package com.elritix.common.network

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * Builds the backend's Retrofit services (NetworkApi, CommentApi, UserActionApi, PreferenceApi):
 * one OkHttp client that adds the session headers, Moshi for the bodies and RxJava 2 for the
 * results.
 *
 * Moshi finds a model's `<Model>JsonAdapter` by name when the model is annotated
 * `@JsonClass(generateAdapter = true)`; KotlinJsonAdapterFactory does the same and reads by
 * reflection the models whose adapter is not in the app.
 */
class ApiConfig(baseUrl: String = NetworkConfig.baseUrl) {

    /** The session token sent with every request; empty while no user is signed in. */
    @Volatile
    var token: String = ""

    /**
     * Public so that other code can parse with the same adapters the services use.
     */
    val moshi: Moshi = Moshi.Builder()
        .add(KotlinJsonAdapterFactory())
        .build()

    /**
     * Retrofit checks the base URL here, so it must be valid and end with a slash when ApiConfig
     * is constructed. The call adapter is created without a scheduler, so each request runs on the
     * thread that subscribes.
     */
    private val retrofit: Retrofit = Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(OkHttpClient.Builder().addInterceptor(HeaderInterceptor()).build())
        .addConverterFactory(MoshiConverterFactory.create(moshi))
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .build()

    fun <T> create(service: Class<T>): T = retrofit.create(service)

    /**
     * Adds the token, channel and media source headers; one whose value is empty is left out.
     */
    private inner class HeaderInterceptor : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {
            val request = chain.request().newBuilder()
            mapOf(
                HEADER_TOKEN to token,
                HEADER_CHANNEL to NetworkConfig.channel,
                HEADER_MEDIA_SOURCE to NetworkConfig.mediaSource
            ).forEach { (name, value) ->
                if (value.isNotEmpty()) request.header(name, value)
            }
            return chain.proceed(request.build())
        }
    }

    companion object {
        const val HEADER_TOKEN = "token"
        const val HEADER_CHANNEL = "channel"
        const val HEADER_MEDIA_SOURCE = "media-source"
    }
}
