package com.fentalix.app.ui.reader

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.SeekBar
import android.widget.TextView

/**
 * Reader settings panel: font, size, spacing, theme and page mode.
 */
class ReaderSettingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /** Hears the brightness and the other settings that the reader applies. */
    interface SettingListener {
        /** The brightness bar reads [progress]; [followSystem] leaves the brightness to the system. */
        fun onSeekChanged(progress: Int, followSystem: Boolean)

        /** The setting numbered [code] was asked for. */
        fun onSettingChanged(code: Int)
    }

    /** Shows the panel over the page and takes it away. */
    inner class PanelLayer {
        val isShown: Boolean
            get() = visibility == View.VISIBLE

        fun show() {
            visibility = View.VISIBLE
        }

        fun dismiss() {
            visibility = View.GONE
        }
    }

    val layer = PanelLayer()

    var settingListener: SettingListener? = null

    /** Whether the brightness follows the system's. */
    var followSystem = true

    /** The brightness bar. */
    val seekBar = SeekBar(context)

    /** Switches the brightness between following the system and [seekBar]. */
    val followSystemButton = TextView(context)
}
