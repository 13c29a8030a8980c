/*
 * Holds the app's cache preferences file and one Moshi instance that the cache code shares.
 */
package com.elritix.data.cache

import android.content.Context
import android.content.SharedPreferences
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

/**
 * The app's key-value cache file and the Moshi instance that turns cached models to and from JSON
 * (by reflection for the models whose generated adapter is not in the app).
 */
class CacheClient(context: Context) {

    /**
     * The file is named after the package plus ".cache" and is private to the app.
     */
    val preferences: SharedPreferences =
        context.getSharedPreferences(context.packageName + ".cache", Context.MODE_PRIVATE)

    /**
     * Built only on first use, then reused.
     */
    private val moshi by lazy { Moshi.Builder().add(KotlinJsonAdapterFactory()).build() }

    fun moshi(): Moshi = moshi
}
