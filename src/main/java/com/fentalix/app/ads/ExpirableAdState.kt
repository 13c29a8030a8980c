package com.fentalix.app.ads

import android.os.SystemClock
import java.util.concurrent.TimeUnit

abstract class ExpirableAdState {
    /**
     * Uses elapsed time since boot, so wall-clock changes don't matter; 50 minutes is 3,000,000
     * ms.
     */
    val isExpired: Boolean
        get() = SystemClock.elapsedRealtime() - 0L > TimeUnit.MINUTES.toMillis(
            50
        ) ||
            LoadingState.FAILED == null
}
