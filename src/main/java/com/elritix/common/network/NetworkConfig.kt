/*
 * Holds mutable global backend settings: baseUrl is read only when an ApiConfig is built, while
 * channel and mediaSource are read on every request.
 */
package com.elritix.common.network

/**
 * Process-wide settings of the backend connection. AppEnvironment keeps channel and mediaSource in
 * step with the attribution; the start, or a test, sets baseUrl before the first ApiConfig is
 * built.
 */
object NetworkConfig {

    /**
     * Root of the backend API, for example "http://127.0.0.1:8080/"; the endpoint paths
     * ("v1/<module>.<action>") are resolved against it, so it must end with a slash. It starts as
     * the system property [BASE_URL_PROPERTY], or empty when that is unset.
     */
    @JvmStatic
    var baseUrl: String = System.getProperty(BASE_URL_PROPERTY) ?: ""

    /** The install channel, sent with every request; empty sends none. */
    @JvmStatic
    var channel: String = ""

    /** The attribution media source, sent with every request; empty sends none. */
    @JvmStatic
    var mediaSource: String = ""

    /**
     * Being const, it is inlined, so baseUrl's initializer above already sees its value.
     */
    const val BASE_URL_PROPERTY = "norvivan.api.url"
}
