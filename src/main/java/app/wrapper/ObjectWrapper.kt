package app.wrapper

import android.content.Context
import android.os.Bundle
import androidx.work.impl.WorkDatabase
import app.analytics.AnalyticsLogger
import app.events.EventReceiver
import com.google.android.gms.ads.internal.overlay.h_2
import com.google.android.gms.internal.ads.zzcop
import com.google.android.gms.internal.ads.zzcqa
import com.elritix.common.network.ApiConfig
import com.elritix.data.commentcache.CacheClient
import java.io.File
import java.util.LinkedHashSet
import okhttp3.Route

/**
 * Holds a single object whose type depends on the constructor that was used.
 */
class ObjectWrapper : zzcqa, EventReceiver {
    @JvmField
    var obj: Any? = null

    constructor(obj: Any?) {
        this.obj = obj
    }

    /**
     * The set is shared, so removal is synchronized; this cast holds only for the no-arg
     * constructor.
     */
    @Synchronized
    fun removeRoute(route: Route) {
        (obj as MutableSet<Route>).remove(route)
    }

    /**
     * Returns the directory inside the files dir, creating it if needed, or null if it can't be created.
     */
    fun prepareDirectory(): File? {
        val file = File((obj as Context).filesDir, ".com.google.firebase.crashlytics")
        // Returns the directory when it already exists or mkdirs succeeds; a failed mkdirs yields
        // null.
        return if (!file.exists() && !file.mkdirs()) null else file
    }

    override fun onEvent(bundle: Bundle) {
        (obj as AnalyticsLogger).logEvent(bundle, "clx", "_ae")
    }

    /**
     * Each override casts obj to the type its matching constructor stored, so a mismatched call
     * throws ClassCastException.
     */
    override fun zza(z: Boolean) {
        val c: zzcop? = (obj as h_2).c
        c?.zzZ()
    }

    constructor(obj: CacheClient) {
        this.obj = obj
    }

    constructor(obj: ApiConfig) {
        this.obj = obj
    }

    constructor() {
        // LinkedHashSet keeps routes in insertion order.
        obj = LinkedHashSet<Route>()
    }

    constructor(workDatabase: WorkDatabase) {
        obj = workDatabase
    }

    /**
     * Leaves obj null; methods that cast obj will fail for this instance.
     */
    constructor(i: Int) {}
}
