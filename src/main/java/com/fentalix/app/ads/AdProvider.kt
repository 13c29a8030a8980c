/*
 * Answers every content request with nothing: query, insert and getType return null, while update
 * and delete report zero rows affected.
 */
package com.fentalix.app.ads

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri

/**
 * Empty provider: it serves no data and its onCreate only reports success.
 */
class AdProvider : ContentProvider() {

    /**
     * Returning true reports a successful start, so the system keeps the provider even though it
     * sets nothing up.
     */
    override fun onCreate(): Boolean {
        return true
    }

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Cursor? = null

    override fun insert(uri: Uri, values: ContentValues?): Uri? = null

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?): Int = 0

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int = 0

    override fun getType(uri: Uri): String? = null
}
