/*
 * Stores each received value in the cache's htmlMap under key.id.
 */
package app.util

import android.webkit.ValueCallback

class HtmlCallback<T>(private val cache: HtmlCache, private val key: HtmlCache.HtmlKey) : ValueCallback<T?> {
    override fun onReceiveValue(value: T?) {
        cache.htmlMap[key.id] = value as String
    }
}
