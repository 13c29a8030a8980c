/*
 * Extends b_2 with the given context and holds a default Moshi instance that is built once, on the
 * first read of serializer.
 */
package com.elritix.data.searchcache

import android.content.Context
import android.support.v4.media.b_2
import com.squareup.moshi.Moshi

class CacheClient(context: Context) : b_2(context) {

    val serializer by lazy {
        Moshi.Builder().build()
    }

}
