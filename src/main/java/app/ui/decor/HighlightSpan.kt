package app.ui.decor

/** The span that [SpanTouchListener] highlights while it is pressed and clicks on release. */
typealias HighlightSpan = span.ColoredClickableSpan
