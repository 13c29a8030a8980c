/*
 * Converts dp and sp to pixels through the system display metrics, which are read anew on each
 * call.
 */
package app.util

import android.content.res.Resources

/**
 * Converts dp and sp to pixels with the display metrics of the system.
 */
object DensityUtils {
    private val metrics get() = Resources.getSystem().displayMetrics

    /** Pixels for [dp], rounded to the nearest whole pixel. */
    @JvmStatic
    fun dpToPx(dp: Float): Float = (dp * metrics.density + 0.5f).toInt().toFloat()

    /**
     * Example: 10 dp at density 2.625 gives 26.25 + 0.5 = 26.75, truncated to 26.
     */
    @JvmStatic
    fun dpToPx(dp: Int): Int = dpToPx(dp.toFloat()).toInt()

    @JvmStatic
    fun dp(dp: Float): Int = dpToPx(dp).toInt()

    @JvmStatic
    fun dp(dp: Int): Int = dpToPx(dp.toFloat()).toInt()

    /** Pixels for [sp], which also follows the user's font scale. */
    @JvmStatic
    fun spToPx(sp: Float): Float = (sp * metrics.scaledDensity + 0.5f).toInt().toFloat()
}

val Int.dp: Int get() = DensityUtils.dpToPx(this)

/**
 * Unlike Int.dp and dpToPx, the Float forms here are not rounded, and dp2px returns this unrounded
 * value.
 */
val Float.dp: Float get() = this * Resources.getSystem().displayMetrics.density

val Float.sp: Float get() = this * Resources.getSystem().displayMetrics.scaledDensity

fun Float.dp2px(): Float = dp
