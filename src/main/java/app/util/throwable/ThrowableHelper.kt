/*
 * Attaches a suppressed exception through a Throwable method found by reflection, and does nothing
 * when that lookup found none. It also supplies a Random from b_2.
 */
package app.util.throwable

import java.lang.reflect.Method
import kotlin.random.Random
import kotlin.random.b_2

open class ThrowableHelper {

    open fun addSuppressed(cause: Throwable, exception: Throwable) {
        val fn = ThrowableMethods.addSuppressed
        if (fn != null) {
            // Exceptions thrown by the reflective call itself propagate to the caller.
            fn.invoke(cause, exception)
        }
    }

    open fun createRandom(): Random = b_2()

    // Looked up reflectively; null when the runtime's Throwable has no such method.
    object ThrowableMethods {
        val addSuppressed: Method? = Throwable::class.java.methods.find { m ->
            m.name == "addSuppressed" && m.parameterTypes.size == 1 &&
                m.parameterTypes[0] == Throwable::class.java
        }

        val getSuppressed: Method? = Throwable::class.java.methods.find { m -> m.name == "getSuppressed" }
    }
}
