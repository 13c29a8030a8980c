package androidx.work.impl

import android.content.Context
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper
import app.sqlite.OpenHelper

/**
 * An [OpenHelper.Factory] that creates helpers whose database is kept in the no backup directory.
 */
internal class y_2(@JvmField val context: Context) :
    OpenHelper.Factory {
    override fun create(configuration: OpenHelper.Configuration): OpenHelper {
        val filename: String? = configuration.name
        val callback: OpenHelper.Callback = configuration.callback
        // A null or empty name would mean an in-memory database, which has no file to place in the
        // no backup directory.
        require(!(filename.isNullOrEmpty())) {
            ("Must set a non-null database name to a configuration that uses the no backup "
                    + "directory.")
        }
        // The two true flags are passed straight to the framework helper; the database file itself
        // must land in the no backup directory.
        return FrameworkSQLiteOpenHelper(context, filename, callback, true, true)
    }
}
