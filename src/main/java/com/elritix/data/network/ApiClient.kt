/*
 * Creates the NetworkApi proxy from the shared config and changes that config's token.
 */
package com.elritix.data.network

import com.elritix.common.network.ApiConfig

/**
 * The app's main backend API, made from the shared [ApiConfig], whose requests carry the session
 * token set here.
 */
class ApiClient(val config: ApiConfig) {

    /**
     * Made once per client, so every caller shares this proxy.
     */
    val api: NetworkApi = config.create(NetworkApi::class.java)

    /** Sends [token] with every later request; an empty token signs the session out. */
    fun updateToken(token: String) {
        config.token = token
    }
}
