/*
 * Holds one of two unrelated states, chosen by the constructor: either a context with a receiver
 * built from this object and a listener, which e() unregisters, or a plain lock object guarding a
 * map from Key to v_2. The map methods a, b, c and d each run inside synchronized(a), so lookups,
 * removals and inserts from different threads never interleave.
 */
package androidx.work.impl

import android.content.Context
import app.workmodel.Key
import com.google.android.gms.internal.play_billing.zzb

/**
 * Depending on the constructor, holds either a lock with a map of keys to their tokens,
 * or a context with the billing broadcast receiver registered on it.
 */
internal class w_2 {
    @JvmField
    val a: Any

    @JvmField
    val b: Any

    constructor(context: Context, listener: com.android.billingclient.api.j_2) {
        this.a = context
        this.b = com.android.billingclient.api.y_2(this, listener)
    }

    constructor() {
        this.a = Any()
        this.b = mutableMapOf<Key, v_2>()
    }

    fun e() {
        val billingClientReceiver = b as com.android.billingclient.api.y_2
        // The receiver's b flag records registration and is cleared after unregistering, so a
        // second call only logs instead of calling unregisterReceiver again, which would throw.
        if (billingClientReceiver.b) {
            (a as Context).unregisterReceiver(billingClientReceiver.c.b as com.android.billingclient.api.y_2)
            billingClientReceiver.b = false
        } else {
            zzb.zzo("BillingBroadcastManager", "Receiver is not registered.")
        }
    }


    fun a(id: Key): Boolean = synchronized(a) {
        (b as MutableMap<Key, v_2>).containsKey(id)
    }

    fun b(id: Key): v_2? = synchronized(a) {
        (b as MutableMap<Key, v_2>).remove(id)
    }

    fun c(workSpecId: String): List<v_2> {
        synchronized(a) {
            val registry = b as MutableMap<Key, v_2>
            // Matches are gathered first and removed after the loop, because removing from
            // registry while iterating it would throw ConcurrentModificationException.
            val toRemove: MutableMap<Key, v_2> = mutableMapOf()
            for ((key, value) in registry) {
                if (key.workSpecId == workSpecId) {
                    toRemove[key] = value
                }
            }
            for (key in toRemove.keys) {
                registry.remove(key)
            }
            return toRemove.values.toList()
        }
    }

    /**
     * Returns the stored value for id, or creates, stores and returns a new v_2(id), so repeated
     * calls with one id yield the same instance.
     */
    fun d(id: Key): v_2 = synchronized(a) {
        val registry = b as MutableMap<Key, v_2>
        registry[id] ?: v_2(id).also { registry[id] = it }
    }
}
