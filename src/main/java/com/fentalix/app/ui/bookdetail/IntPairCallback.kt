/*
 * Single-method callback delivering two Int values, downloaded and version, together.
 */
package com.fentalix.app.ui.bookdetail

interface IntPairCallback {
    fun onChanged(downloaded: Int, version: Int)
}
