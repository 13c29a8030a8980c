/*
 * Builds the reader's two-page settings panel from two inflated layouts shown in a pager with a
 * tab indicator, and wires every control to a listener object that takes this view. `bind` pushes
 * the reader's current values into the controls, `setAutoUnlock` sets the check box, and
 * `applyTheme` recolours the panel. All view fields are looked up from the two pages while
 * properties initialise, in declaration order, so everything exists before `init` attaches the
 * listeners. `PanelLayer` shows and hides the whole panel by changing this view's visibility.
 */
package com.fentalix.app.ui.reader

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RadioGroup
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import com.fentalix.app.R
import com.fentalix.app.widgets.SegmentSeekBar
import elritix.io.component.widget.RadioGroupLayout
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

/**
 * Reader settings panel: font size (a step bar with smaller and larger), line spacing, theme and
 * font on its first page; brightness, night mode, auto unlock and the place in the book on its
 * second. Each choice goes to [fontListener], [actionListener] or [settingListener].
 */
class ReaderSettingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /** Hears the choices that change how the text is laid out. */
    interface FontListener {
        /** The line spacing numbered [index] was chosen. */
        fun onIndexSelected(index: Int)

        /** The brightness bar reads [progress]. */
        fun onProgressChanged(progress: Int, followSystem: Boolean)

        /** The theme [theme] was chosen. */
        fun onThemeSelected(theme: String?)

        /**
         * The font numbered by its `TextFontType` was chosen in `fontGroup`.
         */
        fun onFontTypeSelected(type: TextFontType)

        /** The font size [size] (sp) was chosen. */
        fun onFontTypeChanged(size: Int)
    }

    /** Hears the panel's actions on the book. */
    interface ActionListener {
        /**
         * Every action has an empty default body, so an implementer overrides only the ones it
         * handles.
         */
        fun onMoreClicked() {}
        fun onNightModeChanged(night: Boolean) {}
        fun onIncreaseClicked() {}

        /** The place bar was moved to chapter [progress]. */
        fun onProgressChanged(progress: Int) {}
        fun onToggle(checked: Boolean) {}
        fun onSecondaryAction() {}
        fun onPrimaryAction() {}
    }

    /** Hears the brightness and the other settings that the reader applies. */
    interface SettingListener {
        /** The brightness bar reads [progress]; [followSystem] leaves the brightness to the system. */
        fun onSeekChanged(progress: Int, followSystem: Boolean)

        /** The setting numbered [code] was asked for. */
        fun onSettingChanged(code: Int)
    }

    /** Shows the panel over the page and takes it away. */
    inner class PanelLayer {
        /**
         * Only `VISIBLE` counts as shown. A panel made `INVISIBLE` elsewhere reads as not shown.
         */
        val isShown: Boolean
            get() = visibility == View.VISIBLE

        fun show() {
            visibility = View.VISIBLE
        }

        fun dismiss() {
            // `GONE` rather than `INVISIBLE`, so the hidden panel takes no layout space.
            visibility = View.GONE
        }
    }

    /**
     * Reads and writes the visibility of this settings view, not of a separate window.
     */
    val layer = PanelLayer()

    /**
     * Each of the three listeners is null until the host sets it, and calls meant for a null
     * listener reach no one.
     */
    var fontListener: FontListener? = null

    var actionListener: ActionListener? = null

    var settingListener: SettingListener? = null

    /** The font sizes (sp) of the step bar's steps. */
    val fontTypes = listOf(14, 16, 18, 20, 22, 24, 26)

    /** The keys of the theme choices, in the order of their views. */
    val themeKeys = listOf("day_theme", "night_theme")

    /** The ids of the line spacing choices, smallest first. */
    val optionIds = listOf(R.id.reader_spacing_small, R.id.reader_spacing_normal, R.id.reader_spacing_large)

    /** Whether the brightness follows the system's. */
    var followSystem = true

    /**
     * Inflated with this view as parent only for layout params, and not attached. The pager places
     * it as a page, so it must not be added anywhere else.
     */
    private val displayPage: View = LayoutInflater.from(context).inflate(R.layout.reader_setting_display, this, false)

    private val morePage: View = LayoutInflater.from(context).inflate(R.layout.reader_setting_more, this, false)

    /**
     * Same order as `titles`: index 0 is the display page and index 1 the more page, one title per
     * page.
     */
    val pages: List<View> = listOf(displayPage, morePage)

    val titles: List<String> = listOf(context.getString(R.string.reader_setting_display), context.getString(R.string.reader_setting_more))

    /**
     * `requireViewById` throws if the id is missing from the display layout, so a layout change
     * fails here, while the view is built.
     */
    val segmentSeekBar: SegmentSeekBar = displayPage.requireViewById(R.id.reader_setting_size)
    val spacingGroup: RadioGroupLayout = displayPage.requireViewById(R.id.reader_setting_spacing)
    val themeGroup: RadioGroupLayout = displayPage.requireViewById(R.id.reader_setting_theme)
    val fontGroup: RadioGroup = displayPage.requireViewById(R.id.reader_setting_font)
    val themeImage1: ImageView = displayPage.requireViewById(R.id.reader_theme_image_day)
    val themeImage2: ImageView = displayPage.requireViewById(R.id.reader_theme_image_night)

    /** The brightness bar. */
    val seekBar: SeekBar = morePage.requireViewById(R.id.reader_setting_brightness)

    /** Switches the brightness between following the system and [seekBar]. */
    val followSystemButton: TextView = morePage.requireViewById(R.id.reader_setting_follow_system)
    val nightModeSwitch: SwitchCompat = morePage.requireViewById(R.id.reader_setting_night)

    /** Auto unlock of the next locked chapter. */
    val checkBox: CheckBox = morePage.requireViewById(R.id.reader_setting_auto_unlock)

    /** The place in the book, one step a chapter. */
    val progressBar: SeekBar = morePage.requireViewById(R.id.reader_setting_progress)
    val progressText: TextView = morePage.requireViewById(R.id.reader_setting_progress_text)

    /** The views whose look follows the night theme (selected in it). */
    private val themed: List<View> = listOf(displayPage, morePage, segmentSeekBar, spacingGroup, themeGroup,
        fontGroup, seekBar, followSystemButton, nightModeSwitch, checkBox, progressBar, progressText,
        displayPage.requireViewById(R.id.reader_setting_smaller), displayPage.requireViewById(R.id.reader_setting_larger),
        themeImage1, themeImage2)
    /**
     * `themeViewN` returns `themed[N - 1]`, so reordering `themed` silently changes what each of
     * these getters returns.
     */
    val themeView1: View get() = themed[0]
    val themeView2: View get() = themed[1]
    val themeView3: View get() = themed[2]
    val themeView4: View get() = themed[3]
    val themeView5: View get() = themed[4]
    val themeView6: View get() = themed[5]
    val themeView7: View get() = themed[6]
    val themeView8: View get() = themed[7]
    val themeView9: View get() = themed[8]
    val themeView10: View get() = themed[9]
    val themeView11: View get() = themed[10]
    val themeView12: View get() = themed[11]
    val themeView13: View get() = themed[12]
    val themeView14: View get() = themed[13]
    val themeView15: View get() = themed[14]
    val themeView16: View get() = themed[15]

    init {
        // With attach set to true, `inflate` returns this view itself, so the lookups below search
        // the whole panel.
        val root = LayoutInflater.from(context).inflate(R.layout.reader_setting_view, this, true)
        val pager: ViewPager = root.requireViewById(R.id.reader_setting_pager)
        pager.adapter = ReaderSettingPagerAdapter(this)
        val indicator: MagicIndicator = root.requireViewById(R.id.reader_setting_tabs)
        indicator.navigator = CommonNavigator(context).apply { setAdapter(ReaderIndicatorAdapter(this@ReaderSettingView, pager)) }
        // Links the tabs to the pager in both directions, so swiping moves the tab marker and tab
        // taps change the page.
        ViewPagerHelper.bind(indicator, pager)
        // The theme choices are checked by their place in themeKeys.
        for (i in 0 until themeGroup.childCount) themeGroup.getChildAt(i).id = i
        // One step for each entry of `fontTypes`, seven in all. `bind` sets positions 1 to 7.
        segmentSeekBar.setProgressMax(fontTypes.size)
        segmentSeekBar.listener = SegmentSeekBarCallback(this)
        displayPage.requireViewById<View>(R.id.reader_setting_smaller).setOnClickListener(ReaderSettingDecreaseListener(this, 0))
        displayPage.requireViewById<View>(R.id.reader_setting_larger).setOnClickListener(ReaderSettingIncreaseListener(this, 0))
        spacingGroup.setOnCheckedChangeListener(ReaderSettingIndexListener(this))
        themeGroup.setOnCheckedChangeListener(ReaderSettingThemeListener(this))
        fontGroup.setOnCheckedChangeListener(FontTypeCheckListener(this))
        seekBar.setOnSeekBarChangeListener(ReaderSettingProgressListener(this))
        // `followSystem` starts true, so the brightness bar starts disabled until the
        // follow-system state is switched off.
        seekBar.isEnabled = !followSystem
        followSystemButton.setOnClickListener(ReaderClickListener(this, 3))
        nightModeSwitch.setOnClickListener(ReaderSettingDecreaseListener(this, 1))
        checkBox.setOnClickListener(SettingViewClickListener(this, 0))
        progressBar.setOnSeekBarChangeListener(ReaderSettingSeekBarListener(this))
    }

    /**
     * Shows the choices in force: the font size [sizeSp], the line spacing numbered [spacing], the
     * theme [themeKey], the place [chapterIndex] of [chapterCount], the [font] and the
     * [brightness] (0 to 100); the listeners hear nothing.
     */
    fun bind(sizeSp: Int, spacing: Int, themeKey: String, chapterIndex: Int, chapterCount: Int, font: TextFontType, brightness: Int) {
        // Takes `fontListener` off while the controls are set from code, so callbacks sent through
        // it reach no one. It is put back at the end, so every setter must stay between these
        // lines.
        val fonts = fontListener
        fontListener = null
        // The step is 1-based: the first size at or above `sizeSp`, plus one. For example, 18
        // gives index 2 and step 3, 15 rounds up to 16 and step 2, and 30 matches nothing and
        // gives step 7.
        segmentSeekBar.setProgress(fontTypes.indexOfFirst { it >= sizeSp }.let { if (it < 0) fontTypes.size else it + 1 })
        // Clamped to 0..2, so a stored spacing of 5 shows as large and -1 as small.
        spacingGroup.check(optionIds[spacing.coerceIn(0, optionIds.size - 1)])
        // The theme children got ids 0 and 1 in `init`, so the key's list position is the id. An
        // unknown key gives -1, which is clamped to 0, the day theme.
        themeGroup.check(themeKeys.indexOf(themeKey).coerceAtLeast(0))
        nightModeSwitch.isChecked = themeKey == "night_theme"
        // Chapters run from 0 to `chapterCount - 1`. For example, 10 chapters give a maximum of 9,
        // and 0 chapters give a maximum of 0.
        progressBar.max = (chapterCount - 1).coerceAtLeast(0)
        progressBar.progress = chapterIndex.coerceAtLeast(0)
        // Indexed by the enum's ordinal, so this list must stay in the order LATO, LIBRE, SYSTEM
        // of `TextFontType`.
        fontGroup.check(listOf(R.id.rb_font_lato, R.id.rb_font_libre, R.id.rb_font_system)[font.ordinal])
        seekBar.progress = brightness
        fontListener = fonts
    }

    /** Auto unlock is on or off. */
    fun setAutoUnlock(autoUnlock: Boolean) {
        // Setting `isChecked` from code doesn't fire the check box's click listener, so no setting
        // change is sent.
        checkBox.isChecked = autoUnlock
    }

    /** Colours the panel for [theme]: dark for "night_theme", light for the others. */
    fun applyTheme(theme: String?) {
        // Only the exact key "night_theme" is dark. Null or any other key gives the light colours.
        val night = theme == "night_theme"
        setBackgroundColor(ContextCompat.getColor(context, if (night) R.color.reader_setting_night else R.color.reader_menu_background))
        val text = ContextCompat.getColor(context, if (night) R.color.reader_index_unread_night else R.color.reader_index_unread)
        // `filterIsInstance` also catches `SwitchCompat`, `CheckBox` and the other `TextView`
        // subclasses in `themed`, so their labels are recoloured too.
        themed.filterIsInstance<TextView>().forEach { it.setTextColor(text) }
        // The selected state lets state-list drawables in the layouts choose their night look. It
        // is cleared again on every non-night call.
        themed.forEach { it.isSelected = night }
    }
}
