/*
 * Callbacks a drag helper uses to report shelf drags, passing along the sort key the helper was
 * given.
 */
package com.fentalix.app.ui.library

/**
 * Told by [LibraryDragCallback] when a shelf item is picked up or put down, and once per gesture of
 * the move from where the item was picked up to where it was dropped.
 */
interface LibrarySortListener {
    fun onDragStateChanged()

    fun onItemMoved(fromPosition: Int, toPosition: Int, sortKey: String)
}
