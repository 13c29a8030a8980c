/*
 * Chooses the Random implementation by Android API level, which is read once through reflection.
 */
package app.random

import app.platform.BasePlatform
import app.platform.ModernRandom
import kotlin.random.Random
import kotlin.random.b_2

open class PlatformRandom : BasePlatform() {
    final override fun createRandom(): Random {
        val sdkInt = SdkVersion.sdkInt
        // An unknown level (null) or a level of 34 and up gets ModernRandom; lower levels get b_2.
        return if (sdkInt == null || sdkInt >= 34) ModernRandom() else b_2()
    }

    object SdkVersion {
        // Read reflectively so this also works where android.os.Build is absent
        @JvmField
        val sdkInt: Int? = try {
            val buildVersion = Class.forName("android.os.Build\$VERSION")
            val sdkIntField = buildVersion.getField("SDK_INT")
            (sdkIntField.get(null) as? Int)?.takeIf { it > 0 }
        } catch (ignore: Throwable) {
            // Any failure leaves the level null, as does a non-positive or non-Int value above.
            null
        }
    }
}
