/*
 * Builds reader options from device defaults and stores them in the private "reader_option"
 * preferences. createDefault converts fixed dp and sp sizes to pixels with the system display
 * metrics and picks a language from the default locale. load starts from those defaults and
 * overrides each field found in the preferences, and save writes the fields back under the same
 * keys.
 */
package group.deny.reader.config

import android.content.Context
import android.content.SharedPreferences
import android.content.res.Resources
import android.util.TypedValue
import java.util.Locale

object OptionLoader {

    private var sharedConfig : OptionConfig? = null

    fun createDefault(theme: ReaderTheme): OptionConfig {
        val option = OptionConfig(theme)
        // Sizes are in pixels: the sp value follows the system font scale, and adding 0.5 before
        // toInt rounds to the nearest pixel, e.g. 18sp at scale 2.625 gives 47.25 + 0.5 = 47.75,
        // then 47.
        option.primaryFontSize =
            (TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP,
                18f,
                Resources.getSystem().displayMetrics
            ) + 0.5f).toInt()
        option.secondaryFontSize = (TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP,
            12f,
            Resources.getSystem().displayMetrics
        ) + 0.5f).toInt()
        // dpToPx already adds 0.5, so these toInt calls round; at density 2.0, 8dp becomes 16.5
        // and stores 16. Because the values go through the delegates, a new option leaves flag 2
        // set.
        option.marginTop = dpToPx(8f).toInt()
        option.marginStart = dpToPx(16f).toInt()
        option.marginEnd = dpToPx(16f).toInt()
        option.marginBottom = dpToPx(8f).toInt()
        option.lineSpaceExtra = dpToPx(12f).toInt()
        option.paragraphSpaceExtra = dpToPx(8f).toInt()
        option.headerMarginTop = dpToPx(32f).toInt()
        option.headerMarginBottom = dpToPx(32f).toInt()
        option.marginTopExtra = dpToPx(24f).toInt()
        option.indent = true
        option.justify = true
        val country = Locale.getDefault().country
        // English gives en_US and Spanish gives es_ES; any other language falls through to the
        // country, so CN, MY and SG give zh_CN and every other country, e.g. fr_FR, gives zh_TW.
        val lang = when (Locale.getDefault().language) {
            Locale.ENGLISH.language -> {
                OptionConfig.LANG.en_US
            }
            "es" -> {
                OptionConfig.LANG.es_ES
            }
            else -> {
                when (country) {
                    "CN", "MY", "SG" -> {
                        OptionConfig.LANG.zh_CN
                    }
                    else -> {
                        OptionConfig.LANG.zh_TW
                    }
                }
            }
        }
        // A new OptionConfig starts as zh_CN, so only another language here sets the language
        // flag.
        option.setLang(lang)
        return option
    }

    private fun dpToPx(dp: Float): Float {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dp,
            Resources.getSystem().displayMetrics
        ) + 0.5f
    }


    /**
     * The options kept by [save] over the defaults of [createDefault], in [theme] when one is given
     * and else in the theme kept.
     */
    fun load(context: Context, theme: ReaderTheme? = null): OptionConfig {
        val sp = getPreferences(context)
        // An explicit theme wins; otherwise the stored theme_id is used.
        val option = createDefault(theme ?: ReaderTheme.of(sp.getString("theme_id", null)))
        // Each read falls back to the default just computed, so keys that were never saved keep
        // the device defaults. The saved lang key is not read here, so the language still comes
        // from the locale.
        option.primaryFontSize = sp.getInt("primary_font_size", option.primaryFontSize)
        option.secondaryFontSize = sp.getInt("secondary_font_size", option.secondaryFontSize)
        option.marginTop = sp.getInt("margin_top", option.marginTop)
        option.marginStart = sp.getInt("margin_start", option.marginStart)
        option.marginEnd = sp.getInt("margin_end", option.marginEnd)
        option.marginBottom = sp.getInt("margin_bottom", option.marginBottom)
        option.lineSpaceExtra = sp.getInt("line_space_extra", option.lineSpaceExtra)
        option.paragraphSpaceExtra = sp.getInt("paragraph_space_extra", option.paragraphSpaceExtra)
        option.headerMarginTop = sp.getInt("header_margin_top", option.headerMarginTop)
        option.headerMarginBottom = sp.getInt("header_margin_bottom", option.headerMarginBottom)
        option.marginTopExtra = sp.getInt("margin_top_extra", option.marginTopExtra)
        option.indent = sp.getBoolean("indent", option.indent)
        option.justify = sp.getBoolean("justify", option.justify)
        // A missing entry becomes an empty string rather than null.
        option.restoreTheme = sp.getString("restoreTheme", null).orEmpty()
        return option
    }

    private fun getPreferences(context: Context): SharedPreferences {
        return context.getSharedPreferences("reader_option", Context.MODE_PRIVATE)
    }

    fun save(context: Context, option: OptionConfig) {
        val sp = getPreferences(context)
        val editor = sp.edit()
        editor.putInt("primary_font_size", option.primaryFontSize)
        editor.putInt("secondary_font_size", option.secondaryFontSize)
        editor.putInt("margin_top", option.marginTop)
        editor.putInt("margin_start", option.marginStart)
        editor.putInt("margin_end", option.marginEnd)
        editor.putInt("margin_bottom", option.marginBottom)
        editor.putInt("line_space_extra", option.lineSpaceExtra)
        editor.putInt("paragraph_space_extra", option.paragraphSpaceExtra)
        editor.putInt("header_margin_top", option.headerMarginTop)
        editor.putInt("header_margin_bottom", option.headerMarginBottom)
        editor.putInt("margin_top_extra", option.marginTopExtra)
        editor.putBoolean("indent", option.indent)
        editor.putBoolean("justify", option.justify)
        editor.putString("restoreTheme", option.restoreTheme)
        editor.putString("theme_id", option.themeId)
        editor.putString("lang", option.lang.value)
        // apply updates the in-memory preferences at once and writes to disk in the background,
        // reporting no failure to the caller.
        editor.apply()
    }
}
