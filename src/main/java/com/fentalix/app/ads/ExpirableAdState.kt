package com.fentalix.app.ads

import android.os.SystemClock
import java.util.concurrent.TimeUnit

abstract class ExpirableAdState {
    /** When the ad was loaded, on the elapsed-time clock. */
    var loadTime = 0L
    var state: LoadingState? = null

    /**
     * Uses elapsed time since boot, so wall-clock changes don't matter; 50 minutes is 3,000,000
     * ms.
     */
    val isExpired: Boolean
        get() = SystemClock.elapsedRealtime() - loadTime > TimeUnit.MINUTES.toMillis(
            50
        ) ||
            state == LoadingState.FAILED
}
