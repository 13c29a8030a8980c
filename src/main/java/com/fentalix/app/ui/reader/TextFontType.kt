/*
 * Maps each reader font choice to the platform typeface used to draw it.
 */
package com.fentalix.app.ui.reader

import android.graphics.Typeface

/** The reader's text fonts: Lato (a sans-serif), Libre (a serif) and the system's. */
enum class TextFontType(val typeface: Typeface) {
    LATO(Typeface.SANS_SERIF),
    LIBRE(Typeface.SERIF),
    SYSTEM(Typeface.DEFAULT)
}
