package group.deny.app.reader

import reader.text.TextLayoutPainter

/** The width that the page's margins leave to its text. */
val TextLayoutPainter.availableWidth: Float
    get() = getAvailableWidth()
