/*
 * Holds one day theme and one night theme as shared instances, and maps a stored id back to one of
 * them. textColor and secondaryTextColor() only return style and secondaryColor.
 */
package group.deny.reader.config

import android.graphics.Color

/**
 * A colour theme of the reader's pages: its [id], whether it is a night theme, the colours of its
 * text ([style]), its notes and its page background.
 */
class ReaderTheme(
    val id: String,
    val isNight: Boolean,
    val style: Int,
    val secondaryColor: Int,
    val backgroundColor: Int
) {
    /** The colour of the body text. */
    val textColor: Int
        get() = style

    fun secondaryTextColor(): Int = secondaryColor

    companion object {
        /**
         * In of, only NIGHT's id selects NIGHT. Every other id, null included, falls back to this
         * theme.
         */
        val DEFAULT = ReaderTheme("default.theme", false, Color.parseColor("#FF333333"),
            Color.parseColor("#FF999999"), Color.parseColor("#FFF6F1E7"))
        val NIGHT = ReaderTheme("default.night", true, Color.parseColor("#FF8A8A8A"),
            Color.parseColor("#FF5C5C5C"), Color.parseColor("#FF1B1B1B"))

        /** The theme stored under [id], the day theme for an unknown one. */
        fun of(id: String?): ReaderTheme = if (id == NIGHT.id) NIGHT else DEFAULT
    }
}
