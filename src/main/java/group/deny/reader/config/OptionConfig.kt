/*
 * Holds the reader's layout, text and language options and tells registered observers what kind of
 * change happened. Each delegated setter records a change in a bit set, and setLang records a
 * language change. Nothing reaches observers until notifyObservers is called, which reports the
 * bits and clears them in one pass. Callers therefore set the options first and call
 * notifyObservers afterwards.
 */
package group.deny.reader.config

import android.graphics.Typeface

class OptionConfig(theme: ReaderTheme) {

    // Marks the options as changed (flag 2)
    private val changeCallback: () -> Unit = {
        dirtyFlags = dirtyFlags or 2
    }

    /**
     * Every delegate shares changeCallback, so any real change to these fields sets bit 2;
     * assigning an equal value, such as 0 again, sets nothing.
     */
    private val primaryFontSizeDelegate = ChangeNotifyDelegate(changeCallback, 0)
    var primaryFontSize by primaryFontSizeDelegate

    private val secondaryFontSizeDelegate = ChangeNotifyDelegate(changeCallback, 0)
    var secondaryFontSize by secondaryFontSizeDelegate

    private val marginTopDelegate = ChangeNotifyDelegate(changeCallback, 0)
    var marginTop by marginTopDelegate

    private val marginStartDelegate = ChangeNotifyDelegate(changeCallback, 0)
    var marginStart by marginStartDelegate

    private val marginEndDelegate = ChangeNotifyDelegate(changeCallback, 0)
    var marginEnd by marginEndDelegate

    private val marginBottomDelegate = ChangeNotifyDelegate(changeCallback, 0)
    var marginBottom by marginBottomDelegate

    private val lineSpaceExtraDelegate = ChangeNotifyDelegate(changeCallback, 0)
    var lineSpaceExtra by lineSpaceExtraDelegate

    private val paragraphSpaceExtraDelegate = ChangeNotifyDelegate(changeCallback, 0)
    var paragraphSpaceExtra by paragraphSpaceExtraDelegate

    private val marginTopExtraDelegate = ChangeNotifyDelegate(changeCallback, 0)
    var marginTopExtra by marginTopExtraDelegate

    /**
     * Changed only through setLang, which also sets bit 4; themeStyle, themeId and isThemeNight
     * below read the current theme on each call.
     */
    var lang: LANG = LANG.zh_CN
        private set

    private val headerMarginTopDelegate = ChangeNotifyDelegate(changeCallback, 0)
    var headerMarginTop by headerMarginTopDelegate

    private val headerMarginBottomDelegate = ChangeNotifyDelegate(changeCallback, 0)
    var headerMarginBottom by headerMarginBottomDelegate

    private val indentDelegate = ChangeNotifyDelegate(changeCallback, true)
    var indent  by indentDelegate

    val themeStyle: Int
        get() {
            return theme.style
        }

    var theme: ReaderTheme = theme
        private set

    val themeId: String
        get() {
            return theme.id
        }

    val isThemeNight: Boolean
        get() {
            return theme.isNight
        }

    /**
     * A plain field: changing it marks nothing dirty, and observers are not told.
     */
    var restoreTheme: String = ""

    private val justifyDelegate = ChangeNotifyDelegate(changeCallback, true)
    var justify  by justifyDelegate
    private val typefaceDelegate = ChangeNotifyDelegate<Typeface?>(changeCallback, null)
    var typeface by typefaceDelegate
    /**
     * Bit 2 means options changed, bit 4 means the language changed, and bit 8 is read as a reset;
     * bits accumulate until notifyObservers clears them.
     */
    private var dirtyFlags: Int = 0

    private var observers: ArrayList<ChangeObserver>? = null

    fun notifyObservers() {
        val flags = dirtyFlags
        if (flags > 0) {
            // Cleared before observers run, so a change made inside a callback stays pending for
            // the next call instead of being lost. Example: flags 6 gives each observer reset
            // false, update true, lang true.
            dirtyFlags = 0
            observers?.forEach {
                val reset = flags.and(8) > 0
                val update = flags.and(2) > 0
                val lang = flags.and(4) > 0
                it.onOptionsChanged(reset, update, lang)
            }
        }
    }

    /**
     * The list is created on first use; an observer added twice is called twice.
     */
    fun addObserver(observer: ChangeObserver) {
        if (observers == null) {
            observers = ArrayList()
        }
        observers?.add(observer)
    }

    fun setLang(lang: LANG) {
        if (this.lang == lang) {
            return
        }
        this.lang = lang
        // Marks the language as changed (flag 4)
        dirtyFlags = dirtyFlags or 4
    }

    enum class LANG(val value: String) {
        zh_CN("zh_cn"),
        zh_TW("zh_tw"),
        en_US("en_us"),
        es_ES("es_es"),
    }

    fun getMarginStart2(): Int = marginStart

    fun getMarginEnd2(): Int = marginEnd

    fun getMarginBottom2(): Int = marginBottom

    fun getPrimaryFontSize2(): Int = primaryFontSize

    fun getSecondaryFontSize2(): Int = secondaryFontSize

    /** [isThemeNight], for the callers that ask it as a call. */
    @JvmName("themeNight")
    fun isThemeNight(): Boolean = isThemeNight

    /** The space kept above the page's header note. */
    val marginTopExtraSpace: Int
        get() = marginTopExtra

    interface ChangeObserver {

        fun onOptionsChanged(isReset: Boolean, isUpdateOption: Boolean, isUpdateLang: Boolean)
    }
}
