/*
 * Keeps weakly held BookDetailViewPagerInfo objects by id in insertion order, and registering an
 * existing id replaces its entry.
 */
package com.fentalix.app.ui.bookdetail

import app.model2.BookDetailViewPagerInfo
import java.lang.ref.WeakReference

object WeakListenerRegistry {
    @JvmField
    val registry = LinkedHashMap<String, WeakReference<BookDetailViewPagerInfo>>()

    @JvmStatic
    fun register(id: String, listener: BookDetailViewPagerInfo) {
        registry[id] = WeakReference(listener)
    }
}
