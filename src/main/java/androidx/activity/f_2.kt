/*
 * Stateless static helpers that build strings with StringBuilder, fold a float into a running
 * hash, write one value through a Moshi JsonAdapter, and store a wrapped value in a map.
 */
package androidx.activity

import androidx.fragment.app.Fragment
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.q_2
import java.io.IOException
import java.util.HashMap
import kotlinx.coroutines.c0_2
import lf.d_2

object f_2 {
    /**
     * Adds the float's raw IEEE 754 bits to accum and multiplies by prime with wrapping Int
     * arithmetic. For 1.0f (bits 1065353216), accum 0 and prime 31, the product 33025949696 wraps
     * to -1333788672.
     */
    @JvmStatic
    fun a(multiplier: Float, accum: Int, prime: Int): Int =
        (java.lang.Float.floatToIntBits(multiplier) + accum) * prime

    /**
     * sharedSize only sets the builder's initial capacity; it is never appended.
     */
    @JvmStatic
    fun b(sharedSize: Int, prefix: String, suffix: String): String =
        StringBuilder(sharedSize).append(prefix).append(suffix).toString()

    @JvmStatic
    fun c(prefix: String, separator: Int): String =
        StringBuilder(prefix).append(separator).toString()

    @JvmStatic
    fun d(prefix: String, separator: Fragment, suffix: String): String =
        StringBuilder(prefix).append(separator).append(suffix).toString()

    @JvmStatic
    fun e(builder: StringBuilder, index: Int, value: String): String {
        builder.append(index)
        builder.append(value)
        return builder.toString()
    }

    @JvmStatic
    fun f(e: Throwable, sep: String): String =
        c0_2.T(e).desc

    @JvmStatic
    fun g(size: d_2, capacity: d_2, writeIndex: d_2): d_2 =
        size.o().a(capacity).a(writeIndex)

    @JvmStatic
    @Throws(IOException::class)
    fun h(value: Int, adapter: JsonAdapter<Any?>, writer: q_2) {
        adapter.f(writer, value)
        writer.v()
    }

    @JvmStatic
    fun i(value: Any?) {
        // Throws ClassCastException for any non-null value and returns normally only for null.
        if (value != null) throw java.lang.ClassCastException()
    }

    @JvmStatic
    fun j(value: String, map: HashMap<String, Any?>, key: String) {
        // An existing entry under key is replaced.
        map.put(key, org.spongycastle.pqc.crypto.xmss.a_2(value))
    }

    @JvmStatic
    fun k(
        builder: StringBuilder,
        first: String,
        truncationMode: String,
        length: String,
        count: String
    ) {
        builder.append(first)
        builder.append(truncationMode)
        builder.append(length)
        builder.append(count)
    }
}
