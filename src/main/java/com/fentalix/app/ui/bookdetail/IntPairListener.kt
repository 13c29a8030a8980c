/*
 * Single-method listener delivering a chapterId and its status as Ints together.
 */
package com.fentalix.app.ui.bookdetail

interface IntPairListener {
    fun onChanged(chapterId: Int, status: Int)
}
