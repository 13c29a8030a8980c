/*
 * Writes every stored option into a preferences editor under the same keys OptionLoader reads. It
 * neither applies nor commits the edit, so the caller must finish it.
 */
package group.deny.reader.config

import android.content.SharedPreferences.Editor

private class OptionSaveEditor(
    private val option: OptionConfig
) : (Editor) -> Unit {

    override fun invoke(editor: Editor) {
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
        // The night variant of the default theme is stored as "default.theme", so the stored
        // theme_id is never "default.night"; other theme ids are stored unchanged.
        if (option.themeId == "default.night") {
            editor.putString("theme_id", "default.theme")
        } else {
            editor.putString("theme_id", option.themeId)
        }
        // Stores the enum's lowercase value, e.g. "zh_tw", not its name.
        editor.putString("lang", option.lang.value)
    }
}
