/*
 * Stateless static helpers, each doing one independent step. They combine four Longs
 * arithmetically, concatenate values through a StringBuilder, wrap one key and value in a
 * JSONObject, build a MutablePropertyReference1Impl, or supply an iterator over a fixed
 * one-element array. No state is shared, so calls can come in any order.
 */
package android.support.v4.media

import java.util.ServiceConfigurationError
import kotlin.jvm.internal.MutablePropertyReference1Impl
import kotlin.jvm.internal.r_2
import kotlinx.coroutines.internal.l_2
import org.json.JSONObject

object a_2 {

    /**
     * Long arithmetic wraps on overflow without error; for example a(3, 4, 5, 6) = 3*4 + 5 + 6 =
     * 23.
     */
    @JvmStatic
    fun a(pos: Long, check: Long, intermediate: Long, correction: Long): Long =
        pos * check + intermediate + correction

    @JvmStatic
    fun b(prefix: String, scheme: String, hierPart: String): String =
        StringBuilder(prefix).append(scheme).append(hierPart).toString()

    @JvmStatic
    fun c(
        prefix: String,
        first: w0.a_2,
        suffix: String,
        last: w0.a_2
    ): String = StringBuilder(prefix).append(first).append(suffix).append(last).toString()

    @JvmStatic
    fun d(prefix: String, shared: Int, suffix: String): StringBuilder =
        StringBuilder(prefix).append(shared).append(suffix)

    @JvmStatic
    fun e(): Iterator<l_2> = try {
        (arrayOf<l_2>(kotlinx.coroutines.android.a_2()).asList()).iterator()
    } catch (e: Throwable) {
        // Any failure while building the iterator surfaces as ServiceConfigurationError, with the
        // original throwable kept as its cause.
        throw ServiceConfigurationError(e.message, e)
    }

    @JvmStatic
    fun f(
        owner: Class<*>,
        name: String,
        signature: String,
        index: Int,
        factory: r_2
    ): MutablePropertyReference1Impl {
        val p = MutablePropertyReference1Impl(owner, name, signature, index)
        factory.javaClass
        return p
    }

    @JvmStatic
    fun g(key: String, value: String): JSONObject = try {
        JSONObject().also { it.put(key, value) }
    } catch (ex: Throwable) {
        throw ex
    }

    @JvmStatic
    fun h(format: Int, args: Int, paramsPtr: Class<*>) {
        throw NullPointerException()
    }
}
