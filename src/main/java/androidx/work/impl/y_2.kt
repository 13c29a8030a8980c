/*
 * Creates framework SQLite open helpers by copying the given configuration's name and callback
 * into a new configuration that uses this class's context. The two trailing true flags turn on the
 * no-backup directory and allow data loss on recovery.
 */
package androidx.work.impl

import android.content.Context
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory

/**
 * A [SupportSQLiteOpenHelper.Factory] that creates helpers whose database is kept in the no
 * backup directory.
 */
internal class y_2(@JvmField val context: Context) :
    SupportSQLiteOpenHelper.Factory {
    override fun create(configuration: SupportSQLiteOpenHelper.Configuration): SupportSQLiteOpenHelper {
        val filename: String? = configuration.name
        val callback: SupportSQLiteOpenHelper.Callback = configuration.callback
        // A null or empty name fails require with IllegalArgumentException, so in-memory
        // databases, which have no name, are rejected.
        require(!(filename.isNullOrEmpty())) {
            ("Must set a non-null database name to a configuration that uses the no backup "
                    + "directory.")
        }
        return FrameworkSQLiteOpenHelperFactory()
            .create(SupportSQLiteOpenHelper.Configuration(context, filename, callback, true, true))
    }
}
