package com.fentalix.app.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.Chronometer

/**
 * Chronometer that counts down the time left on a limited offer.
 */
class LimitChronometer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : Chronometer(context, attrs, defStyleAttr)
